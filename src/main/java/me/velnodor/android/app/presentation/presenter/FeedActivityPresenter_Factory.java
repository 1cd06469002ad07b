/*
 * Creates a FeedActivityPresenter per get() from social and account interactors, the app router
 * and the analytics manager, each fetched from a provider stored by the constructor.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.ISocialInteractor;

public final class FeedActivityPresenter_Factory implements Factory<FeedActivityPresenter> {
  /**
   * None of the four providers is called at construction time, so building this factory triggers
   * no dependency lookups.
   */
  private Provider<ISocialInteractor> socialInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public FeedActivityPresenter_Factory(Provider<ISocialInteractor> socialInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider, Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.socialInteractorProvider = socialInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public FeedActivityPresenter get() {
    // The lookups run social, account, router, analytics on every call, and a new presenter is
    // returned each time.
    return new FeedActivityPresenter(socialInteractorProvider.get(), accountInteractorProvider.get(), appRouterProvider.get(), analyticManagerProvider.get());
  }
}
