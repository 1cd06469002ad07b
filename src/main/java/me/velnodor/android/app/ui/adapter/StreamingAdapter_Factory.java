/*
 * Supplies StreamingAdapter objects, each built from a settings interactor requested from the
 * stored provider when get() runs.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class StreamingAdapter_Factory implements Factory<StreamingAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public StreamingAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public StreamingAdapter get() {
    // Builds a new adapter on every call and asks the provider again each time.
    return new StreamingAdapter(settingsInteractorProvider.get());
  }
}
