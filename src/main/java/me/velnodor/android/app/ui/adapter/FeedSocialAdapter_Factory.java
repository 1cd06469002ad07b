/*
 * Supplies FeedSocialAdapter objects, each built from a settings interactor requested from the
 * stored provider when get() runs.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class FeedSocialAdapter_Factory implements Factory<FeedSocialAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public FeedSocialAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public FeedSocialAdapter get() {
    // Each call asks the provider anew and returns a distinct adapter.
    return new FeedSocialAdapter(settingsInteractorProvider.get());
  }
}
