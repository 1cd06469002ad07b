/*
 * Supplies SeasonAdapter objects built from a settings interactor fetched on each get() call. The
 * static create method is an alternative way to build the factory.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class SeasonAdapter_Factory implements Factory<SeasonAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public SeasonAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static SeasonAdapter_Factory create(
      Provider<ISettingsInteractor> settingsInteractorProvider) {
    // Equivalent to the constructor. A new factory wrapping the given provider comes back from
    // every call.
    return new SeasonAdapter_Factory(settingsInteractorProvider);
  }

  @Override
  public SeasonAdapter get() {
    // Queries the provider anew and constructs a new adapter on every call.
    return new SeasonAdapter(settingsInteractorProvider.get());
  }
}
