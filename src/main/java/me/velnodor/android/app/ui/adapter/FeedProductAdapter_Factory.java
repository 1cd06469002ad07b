/*
 * Supplies FeedProductAdapter objects built from a settings interactor fetched on each get() call.
 * A static create method offers a second way to build the factory itself.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class FeedProductAdapter_Factory implements Factory<FeedProductAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public FeedProductAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static FeedProductAdapter_Factory create(
      Provider<ISettingsInteractor> settingsInteractorProvider) {
    // Same as calling the constructor. Each call returns a new factory around the given provider.
    return new FeedProductAdapter_Factory(settingsInteractorProvider);
  }

  @Override
  public FeedProductAdapter get() {
    // Queries the provider again every time and constructs a new adapter.
    return new FeedProductAdapter(settingsInteractorProvider.get());
  }
}
