/*
 * Supplies ReviewAdapter objects by passing a freshly requested settings interactor to the adapter
 * constructor on every get() call.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class ReviewAdapter_Factory implements Factory<ReviewAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public ReviewAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public ReviewAdapter get() {
    // Returns a new adapter each time after asking the provider again.
    return new ReviewAdapter(settingsInteractorProvider.get());
  }
}
