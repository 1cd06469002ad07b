/*
 * Builds a LanguageSettingsPresenter on each get() from settings and account interactors and the
 * app router, resolving the three stored providers only at that point.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class LanguageSettingsPresenter_Factory implements Factory<LanguageSettingsPresenter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  public LanguageSettingsPresenter_Factory(
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<AppRouter> appRouterProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public LanguageSettingsPresenter get() {
    // Lookup order is settings, account, router; a separate presenter is returned per call, so any
    // state it holds is not shared between callers through this factory.
    return new LanguageSettingsPresenter(settingsInteractorProvider.get(), accountInteractorProvider.get(), appRouterProvider.get());
  }
}
