/*
 * Produces SearchPresenter instances by resolving four stored providers, for search and product
 * interactors, analytics and the router, each time get() is called.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.ISearchInteractor;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private Provider<ISearchInteractor> searchInteractorProvider;

  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  private Provider<AppRouter> appRouterProvider;

  /**
   * Only assigns the fields; providers are neither invoked nor validated here, so a null one fails
   * later inside get().
   */
  public SearchPresenter_Factory(
      Provider<ISearchInteractor> searchInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<AppRouter> appRouterProvider) {
    this.searchInteractorProvider = searchInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public SearchPresenter get() {
    // A new presenter per call, with dependencies passed in the order the constructor declares
    // them: search interactor first, router last.
    return new SearchPresenter(
        searchInteractorProvider.get(),
        productInteractorProvider.get(),
        analyticManagerProvider.get(),
        appRouterProvider.get());
  }
}
