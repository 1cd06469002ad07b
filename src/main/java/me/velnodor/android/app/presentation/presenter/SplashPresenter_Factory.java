/*
 * Builds SplashPresenter objects from five providers, including two analytics sources:
 * IMustAnalytics from a separate analytic package and the app's own IAnalyticManager. Each get()
 * call resolves all five and returns a new presenter; the constructor just stores them.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.analytic.IMustAnalytics;
import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private Provider<IAuthInteractor> authInteractorProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  /**
   * Provider for the IMustAnalytics type, kept apart from analyticManagerProvider; the presenter
   * receives both as separate arguments.
   */
  private Provider<IMustAnalytics> mustAnalyticsProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  /**
   * Nothing is resolved here; the providers are only kept.
   */
  public SplashPresenter_Factory(
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IMustAnalytics> mustAnalyticsProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.mustAnalyticsProvider = mustAnalyticsProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Arguments follow SplashPresenter's constructor order, with the router before both analytics
    // dependencies.
    return new SplashPresenter(
        authInteractorProvider.get(),
        settingsInteractorProvider.get(),
        appRouterProvider.get(),
        mustAnalyticsProvider.get(),
        analyticManagerProvider.get());
  }
}
