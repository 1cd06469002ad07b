/*
 * Supplies RelatedPosterAdapter objects, each built from a settings interactor requested from the
 * stored provider when get() is called.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class RelatedPosterAdapter_Factory implements Factory<RelatedPosterAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public RelatedPosterAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public RelatedPosterAdapter get() {
    // Each call queries the provider again and returns a distinct adapter.
    return new RelatedPosterAdapter(settingsInteractorProvider.get());
  }
}
