/*
 * Produces an ArticleTeletypePresenter per get() call, wired with a teletype interactor, the app
 * router and the analytics manager. The constructor just stores the three providers; resolution
 * happens lazily in get().
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.ITeletypeInteractor;

public final class ArticleTeletypePresenter_Factory implements Factory<ArticleTeletypePresenter> {
  /**
   * Set once by the constructor and read by each get().
   */
  private Provider<ITeletypeInteractor> teletypeInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public ArticleTeletypePresenter_Factory(Provider<ITeletypeInteractor> teletypeInteractorProvider,
      Provider<AppRouter> appRouterProvider, Provider<IAnalyticManager> analyticManagerProvider) {
    this.teletypeInteractorProvider = teletypeInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public ArticleTeletypePresenter get() {
    // Providers are asked in the order teletype, router, analytics, matching the presenter
    // constructor's parameters.
    return new ArticleTeletypePresenter(teletypeInteractorProvider.get(), appRouterProvider.get(), analyticManagerProvider.get());
  }
}
