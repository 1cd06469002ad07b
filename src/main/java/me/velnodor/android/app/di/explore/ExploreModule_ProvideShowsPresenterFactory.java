/*
 * Creates ExploreShowsPresenter via ExploreModule.provideExploreShowsPresenter. It takes the same
 * five dependency types, in the same order, as the ExplorePresenter factory: collection and
 * product interactors, resource manager, router and analytics manager. They are stored once and
 * resolved again on every get(), and the module's result is returned without being cached.
 */
package me.velnodor.android.app.di.explore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.presenter.ExploreShowsPresenter;

public final class ExploreModule_ProvideShowsPresenterFactory implements Factory<ExploreShowsPresenter> {
  private final ExploreModule module;

  private final Provider<ICollectionInteractor> collectionInteractorProvider;

  private final Provider<IProductInteractor> productInteractorProvider;

  private final Provider<IResourceManager> resourceManagerProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<IAnalyticManager> analyticManagerProvider;

  public ExploreModule_ProvideShowsPresenterFactory(ExploreModule module,
      Provider<ICollectionInteractor> collectionInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider, Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.module = module;
    this.collectionInteractorProvider = collectionInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public ExploreShowsPresenter get() {
    // The five providers are invoked in argument order, then the module method runs. A null result
    // fails with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideExploreShowsPresenter(collectionInteractorProvider.get(), productInteractorProvider.get(), resourceManagerProvider.get(), appRouterProvider.get(), analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates straight to the constructor; no argument is validated, so a null provider only
   * surfaces when get() is called.
   */
  public static Factory<ExploreShowsPresenter> create(ExploreModule module,
      Provider<ICollectionInteractor> collectionInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    return new ExploreModule_ProvideShowsPresenterFactory(module, collectionInteractorProvider, productInteractorProvider, resourceManagerProvider, appRouterProvider, analyticManagerProvider);
  }
}
