/*
 * Supplies CastCrewAdapter objects, each built from a settings interactor requested from the
 * stored provider when get() is called.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class CastCrewAdapter_Factory implements Factory<CastCrewAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public CastCrewAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public CastCrewAdapter get() {
    // Asks the provider on every call and returns a new adapter each time.
    return new CastCrewAdapter(settingsInteractorProvider.get());
  }
}
