/*
 * Builds an OnboardingPresenter by feeding an analytics manager and a router, each pulled from its
 * provider, into OnboardingModule.provideOnboardingPresenter. Only the module and the two
 * providers are kept, and create passes its arguments to the constructor unchanged.
 */
package me.velnodor.android.app.di.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.presenter.OnboardingPresenter;

public final class OnboardingModule_ProvidePresenterFactory implements Factory<OnboardingPresenter> {
  private final OnboardingModule module;

  private final Provider<IAnalyticManager> analyticManagerProvider;

  private final Provider<AppRouter> routerProvider;

  public OnboardingModule_ProvidePresenterFactory(
      OnboardingModule module,
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<AppRouter> routerProvider) {
    this.module = module;
    this.analyticManagerProvider = analyticManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // The analytics manager is resolved before the router, matching the module method's parameter
    // order; each call repeats both lookups, and a null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOnboardingPresenter(analyticManagerProvider.get(), routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnboardingPresenter> create(
      OnboardingModule module,
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<AppRouter> routerProvider) {
    return new OnboardingModule_ProvidePresenterFactory(
        module, analyticManagerProvider, routerProvider);
  }
}
