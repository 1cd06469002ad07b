/*
 * Builds ReviewScreenAdapter objects for Dagger by taking a settings interactor, an account
 * interactor and a SeasonAdapter from three providers stored at construction and passing them to
 * the adapter's constructor. Each call to get() creates a separate ReviewScreenAdapter. Whether
 * its three dependencies are shared depends on how the providers are bound.
 */
package me.velnodor.android.app.ui.adapter.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.ui.adapter.SeasonAdapter;

public final class ReviewScreenAdapter_Factory implements Factory<ReviewScreenAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<SeasonAdapter> seasonAdapterProvider;

  public ReviewScreenAdapter_Factory(
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<SeasonAdapter> seasonAdapterProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.seasonAdapterProvider = seasonAdapterProvider;
  }

  @Override
  public ReviewScreenAdapter get() {
    // Java evaluates arguments left to right, so the settings provider is asked first and the
    // season provider last. The argument order must match the ReviewScreenAdapter constructor's
    // parameter order.
    return new ReviewScreenAdapter(
        settingsInteractorProvider.get(),
        accountInteractorProvider.get(),
        seasonAdapterProvider.get());
  }
}
