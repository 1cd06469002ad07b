/*
 * Supplies a StoreSettingsPresenter. Three raw providers are stored at construction, and each
 * get() reads the settings interactor, account interactor and router, casts them and passes them
 * to provideStoreSettingsPresenter. checkNotNull reports a null result as a NullPointerException.
 */
package me.velnodor.android.app.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.presenter.StoreSettingsPresenter;

public final class SettingsModule_ProvideStoresPresenterFactory implements Factory<StoreSettingsPresenter> {
    private SettingsModule module;
  private Provider settingsInteractorProvider;

  private Provider accountInteractorProvider;

  private Provider appRouterProvider;

  public SettingsModule_ProvideStoresPresenterFactory(
      Provider settingsInteractorProvider,
      Provider accountInteractorProvider,
      Provider appRouterProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public StoreSettingsPresenter get() {
    // This takes the same dependency set as the language settings factory but calls
    // provideStoreSettingsPresenter. The casts are the only run-time type check on the raw
    // providers.
    return Preconditions.checkNotNull(module.provideStoreSettingsPresenter((ISettingsInteractor) settingsInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (AppRouter) appRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
