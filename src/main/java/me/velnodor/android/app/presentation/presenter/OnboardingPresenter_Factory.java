/*
 * Builds an OnboardingPresenter on each get() from the analytics manager and the app router, in
 * that order, which is the reverse of several sibling factories that list the router before
 * analytics.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private Provider<IAnalyticManager> analyticManagerProvider;

  private Provider<AppRouter> appRouterProvider;

  public OnboardingPresenter_Factory(
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<AppRouter> appRouterProvider) {
    this.analyticManagerProvider = analyticManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // Both providers are queried on every call.
    return new OnboardingPresenter(analyticManagerProvider.get(), appRouterProvider.get());
  }
}
