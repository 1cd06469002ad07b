/*
 * Supplies PersonScreenAdapter objects by passing a freshly requested settings interactor to the
 * adapter constructor on each get() call.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class PersonScreenAdapter_Factory implements Factory<PersonScreenAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public PersonScreenAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public PersonScreenAdapter get() {
    // A new adapter is returned every time, and the provider is asked again on each call.
    return new PersonScreenAdapter(settingsInteractorProvider.get());
  }
}
