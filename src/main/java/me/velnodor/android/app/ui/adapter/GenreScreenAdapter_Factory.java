/*
 * Supplies GenreScreenAdapter objects, each built from a settings interactor fetched from the
 * stored provider at the moment get() is called.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class GenreScreenAdapter_Factory implements Factory<GenreScreenAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public GenreScreenAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public GenreScreenAdapter get() {
    // Constructs a new adapter on every call after asking the provider again.
    return new GenreScreenAdapter(settingsInteractorProvider.get());
  }
}
