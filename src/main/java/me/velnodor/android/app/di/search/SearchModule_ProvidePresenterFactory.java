/*
 * Supplies a SearchPresenter. The four providers kept in final fields are read on each get(), and
 * their values are cast to the search interactor, product interactor, analytic manager and router
 * types. They are then passed to the module's provideSearchPresenter, and checkNotNull turns a
 * null result into a NullPointerException.
 */
package me.velnodor.android.app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.ISearchInteractor;
import me.velnodor.android.app.presentation.presenter.SearchPresenter;

public final class SearchModule_ProvidePresenterFactory implements Factory<SearchPresenter> {
  private final SearchModule module;

  private final Provider searchInteractorProvider;

  private final Provider productInteractorProvider;

  private final Provider analyticManagerProvider;

  private final Provider appRouterProvider;

  public SearchModule_ProvidePresenterFactory(SearchModule module, Provider searchInteractorProvider, Provider productInteractorProvider, Provider analyticManagerProvider, Provider appRouterProvider) {
    this.module = module;
    this.searchInteractorProvider = searchInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  /**
   * Returns the raw Factory type rather than this class, so callers see only get(). The parameter
   * order is the constructor's, and the types do not check it.
   */
  public static Factory create(SearchModule module, Provider searchInteractorProvider, Provider productInteractorProvider, Provider analyticManagerProvider, Provider appRouterProvider) {
    return new SearchModule_ProvidePresenterFactory(module, searchInteractorProvider, productInteractorProvider, analyticManagerProvider, appRouterProvider);
  }

  @Override
  public SearchPresenter get() {
    // Each call fetches all four dependencies again from their providers; the presenter is not
    // cached here.
    return Preconditions.checkNotNull(module.provideSearchPresenter((ISearchInteractor) searchInteractorProvider.get(), (IProductInteractor) productInteractorProvider.get(), (IAnalyticManager) analyticManagerProvider.get(), (AppRouter) appRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
