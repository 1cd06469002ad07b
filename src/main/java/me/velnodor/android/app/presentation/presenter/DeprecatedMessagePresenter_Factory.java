/*
 * Creates a DeprecatedMessagePresenter on each get() from a settings interactor and the app
 * router, both fetched from providers stored at construction.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class DeprecatedMessagePresenter_Factory implements Factory<DeprecatedMessagePresenter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  public DeprecatedMessagePresenter_Factory(
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<AppRouter> appRouterProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public DeprecatedMessagePresenter get() {
    // The settings interactor is resolved first, then the router; a fresh presenter is returned on
    // every call.
    return new DeprecatedMessagePresenter(settingsInteractorProvider.get(), appRouterProvider.get());
  }
}
