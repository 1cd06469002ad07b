/*
 * Supplies ExploreAdapter objects by passing a freshly requested settings interactor to the
 * adapter constructor on every get() call.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class ExploreAdapter_Factory implements Factory<ExploreAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public ExploreAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public ExploreAdapter get() {
    // A new adapter comes back from each call. The interactor is shared only if the provider
    // returns one object.
    return new ExploreAdapter(settingsInteractorProvider.get());
  }
}
