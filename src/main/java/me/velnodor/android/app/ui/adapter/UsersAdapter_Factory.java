/*
 * Supplies UsersAdapter objects, each built from a settings interactor fetched from the stored
 * provider when get() is called.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class UsersAdapter_Factory implements Factory<UsersAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public UsersAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public UsersAdapter get() {
    // Each call constructs a distinct adapter after asking the provider anew.
    return new UsersAdapter(settingsInteractorProvider.get());
  }
}
