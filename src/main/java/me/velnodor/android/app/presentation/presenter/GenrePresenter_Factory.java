/*
 * Creates a GenrePresenter per get() from product and search interactors, the app router and the
 * analytics manager. It is the only factory here that takes a search-interactor provider.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.ISearchInteractor;

public final class GenrePresenter_Factory implements Factory<GenrePresenter> {
  private Provider<IProductInteractor> productInteractorProvider;

  /**
   * Kept unresolved; the search interactor is obtained only when a presenter is built, never at
   * factory construction.
   */
  private Provider<ISearchInteractor> searchInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public GenrePresenter_Factory(Provider<IProductInteractor> productInteractorProvider,
      Provider<ISearchInteractor> searchInteractorProvider, Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.productInteractorProvider = productInteractorProvider;
    this.searchInteractorProvider = searchInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public GenrePresenter get() {
    // The four providers are asked in declaration order on every call, and each call returns a new
    // presenter.
    return new GenrePresenter(productInteractorProvider.get(), searchInteractorProvider.get(), appRouterProvider.get(), analyticManagerProvider.get());
  }
}
