/*
 * Builds PosterAdapter objects from a settings interactor and an account interactor taken from two
 * stored providers during each get() call. The constructor only stores the providers, so nothing
 * is resolved until get().
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class PosterAdapter_Factory implements Factory<PosterAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  public PosterAdapter_Factory(
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public PosterAdapter get() {
    // The settings interactor is requested before the account interactor. If the first provider
    // throws, the second is never asked.
    return new PosterAdapter(settingsInteractorProvider.get(), accountInteractorProvider.get());
  }
}
