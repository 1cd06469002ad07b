/*
 * Supplies PersonAdapter objects built from a settings interactor fetched on each get() call. The
 * static create method offers another way to build the factory.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class PersonAdapter_Factory implements Factory<PersonAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public PersonAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static PersonAdapter_Factory create(
      Provider<ISettingsInteractor> settingsInteractorProvider) {
    // Behaves exactly like the constructor and returns a new factory on each call.
    return new PersonAdapter_Factory(settingsInteractorProvider);
  }

  @Override
  public PersonAdapter get() {
    // Queries the provider again each time and builds a new adapter.
    return new PersonAdapter(settingsInteractorProvider.get());
  }
}
