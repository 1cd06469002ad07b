/*
 * Builds a MainPresenter by resolving a router, a local router, an error handler and a settings
 * interactor from four providers and passing them to MainModule.createMainPresenter. The factory
 * holds only the module and the providers, and create takes the same arguments in the same order
 * as the constructor.
 */
package me.velnodor.android.app.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.IErrorHandler;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.presenter.MainPresenter;

public final class MainModule_ProvidePresenterFactory implements Factory<MainPresenter> {
  private MainModule module;

  private Provider<AppRouter> routerProvider;

  /**
   * Same type as routerProvider, so only the position in the constructor tells the two apart;
   * swapping them still compiles but hands the presenter the other router.
   */
  private Provider<AppRouter> localRouterProvider;

  private Provider<IErrorHandler> errorHandlerProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public MainModule_ProvidePresenterFactory(
      MainModule module,
      Provider<AppRouter> routerProvider,
      Provider<AppRouter> localRouterProvider,
      Provider<IErrorHandler> errorHandlerProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.localRouterProvider = localRouterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static MainModule_ProvidePresenterFactory create(
      MainModule module,
      Provider<AppRouter> routerProvider,
      Provider<AppRouter> localRouterProvider,
      Provider<IErrorHandler> errorHandlerProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider) {
    return new MainModule_ProvidePresenterFactory(
        module, routerProvider, localRouterProvider, errorHandlerProvider, settingsInteractorProvider);
  }

  @Override
  public MainPresenter get() {
    // The four providers are asked in argument order, left to right, on every call; a null
    // presenter from the module ends in NullPointerException.
    return Preconditions.checkNotNull(
        module.createMainPresenter(routerProvider.get(), localRouterProvider.get(), errorHandlerProvider.get(), settingsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
