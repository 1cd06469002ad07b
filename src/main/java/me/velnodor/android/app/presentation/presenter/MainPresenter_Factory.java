/*
 * Supplies the main presenter with two routers, an error handler and settings; all four lookups
 * are deferred to get().
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.IErrorHandler;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

/**
 * Builds a MainPresenter on each get() from the app router, tab-local router, error handler and
 * settings interactor providers.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * appRouterProvider and localRouterProvider have the same type, so the compiler cannot catch
   * them being swapped in the constructor call or in get(); only their position keeps them apart,
   * first the app router, then the local one.
   */
  private Provider<AppRouter> appRouterProvider;

  private Provider<AppRouter> localRouterProvider;

  private Provider<IErrorHandler> errorHandlerProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public MainPresenter_Factory(
      Provider<AppRouter> appRouterProvider,
      Provider<AppRouter> localRouterProvider,
      Provider<IErrorHandler> errorHandlerProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.appRouterProvider = appRouterProvider;
    this.localRouterProvider = localRouterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public MainPresenter get() {
    // The routers go in first and second, matching the field order.
    return new MainPresenter(appRouterProvider.get(), localRouterProvider.get(), errorHandlerProvider.get(), settingsInteractorProvider.get());
  }
}
