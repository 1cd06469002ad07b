/*
 * Provides a GenrePresenter assembled from a product interactor, a search interactor, the
 * AppRouter and the IAnalyticManager, each taken from a provider at the moment get() runs and
 * passed to GenreModule.provideGenrePresenter. The static create method and the public constructor
 * do the same thing: store the module and providers without touching them. Because nothing is
 * cached, two get() calls query every provider twice and call the module twice.
 */
package me.velnodor.android.app.di.genre;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.ISearchInteractor;
import me.velnodor.android.app.presentation.presenter.GenrePresenter;

public final class GenreModule_ProvidePresenterFactory implements Factory<GenrePresenter> {
  private GenreModule module;

  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<ISearchInteractor> searchInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public GenreModule_ProvidePresenterFactory(
      GenreModule module,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<ISearchInteractor> searchInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.module = module;
    this.productInteractorProvider = productInteractorProvider;
    this.searchInteractorProvider = searchInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  /**
   * Returns a new instance on each call, typed as Factory<GenrePresenter>; argument order matches
   * the constructor.
   */
  public static Factory<GenrePresenter> create(
      GenreModule module,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<ISearchInteractor> searchInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    return new GenreModule_ProvidePresenterFactory(
        module,
        productInteractorProvider,
        searchInteractorProvider,
        appRouterProvider,
        analyticManagerProvider);
  }

  @Override
  public GenrePresenter get() {
    // Providers are queried in argument order, and a null from provideGenrePresenter becomes a
    // NullPointerException with the message below rather than being returned.
    return Preconditions.checkNotNull(
        module.provideGenrePresenter(
            productInteractorProvider.get(),
            searchInteractorProvider.get(),
            appRouterProvider.get(),
            analyticManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
