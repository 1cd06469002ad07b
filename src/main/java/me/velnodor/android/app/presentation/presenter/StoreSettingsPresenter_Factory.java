/*
 * Creates StoreSettingsPresenter instances from three providers, for settings, account and
 * routing, resolving them only when get() is called.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class StoreSettingsPresenter_Factory implements Factory<StoreSettingsPresenter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  /**
   * Stores the providers as given; no provider is invoked or checked for null at this point.
   */
  public StoreSettingsPresenter_Factory(
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<AppRouter> appRouterProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public StoreSettingsPresenter get() {
    // Each call yields a new presenter built from freshly requested provider values, passed in
    // constructor order.
    return new StoreSettingsPresenter(
        settingsInteractorProvider.get(), accountInteractorProvider.get(), appRouterProvider.get());
  }
}
