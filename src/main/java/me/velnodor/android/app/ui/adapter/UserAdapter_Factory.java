/*
 * Supplies UserAdapter objects by passing a freshly requested settings interactor to the adapter
 * constructor on each get() call.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class UserAdapter_Factory implements Factory<UserAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public UserAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public UserAdapter get() {
    // Returns a new adapter every time, after querying the provider again.
    return new UserAdapter(settingsInteractorProvider.get());
  }
}
