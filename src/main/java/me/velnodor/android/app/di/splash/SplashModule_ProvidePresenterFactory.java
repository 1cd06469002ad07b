/*
 * Supplies a SplashPresenter. The module and five providers are fixed in final fields at
 * construction, either directly or through create. Each get() reads the auth interactor, settings
 * interactor, router, IMustAnalytics and analytic manager providers, casts their values and passes
 * them to provideSplashPresenter. checkNotNull turns a null result into a NullPointerException.
 */
package me.velnodor.android.app.di.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.analytic.IMustAnalytics;
import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.presenter.SplashPresenter;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashPresenter> {
  /**
   * Final fields mean the module and providers cannot change after construction, so every get()
   * uses the same set.
   */
  private final SplashModule module;

  private final Provider authInteractorProvider;

  private final Provider settingsInteractorProvider;

  private final Provider appRouterProvider;

  private final Provider mustAnalyticsProvider;

  private final Provider analyticManagerProvider;

  public SplashModule_ProvidePresenterFactory(SplashModule module, Provider authInteractorProvider, Provider settingsInteractorProvider, Provider appRouterProvider, Provider mustAnalyticsProvider, Provider analyticManagerProvider) {
    this.module = module;
    this.authInteractorProvider = authInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.mustAnalyticsProvider = mustAnalyticsProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  /**
   * Returns the raw Factory type and forwards the arguments to the constructor in the same order.
   */
  public static Factory create(SplashModule module, Provider authInteractorProvider, Provider settingsInteractorProvider, Provider appRouterProvider, Provider mustAnalyticsProvider, Provider analyticManagerProvider) {
    return new SplashModule_ProvidePresenterFactory(module, authInteractorProvider, settingsInteractorProvider, appRouterProvider, mustAnalyticsProvider, analyticManagerProvider);
  }

  @Override
  public SplashPresenter get() {
    // Two analytics dependencies are passed separately, IMustAnalytics before IAnalyticManager,
    // matching the module method's parameters.
    return Preconditions.checkNotNull(module.provideSplashPresenter((IAuthInteractor) authInteractorProvider.get(), (ISettingsInteractor) settingsInteractorProvider.get(), (AppRouter) appRouterProvider.get(), (IMustAnalytics) mustAnalyticsProvider.get(), (IAnalyticManager) analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
