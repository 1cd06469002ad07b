/*
 * Builds an ExplorePresenter on each get() from collection and product interactors, a resource
 * manager, the app router and the analytics manager. Its five providers have the same types in the
 * same order as ExploreShowsPresenter_Factory, yet the two factories produce different presenter
 * classes.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;

public final class ExplorePresenter_Factory implements Factory<ExplorePresenter> {
  private Provider<ICollectionInteractor> collectionInteractorProvider;

  private Provider<IProductInteractor> productInteractorProvider;

  /**
   * Stored unresolved; the resource manager is obtained only inside get().
   */
  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public ExplorePresenter_Factory(Provider<ICollectionInteractor> collectionInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider, Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.collectionInteractorProvider = collectionInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public ExplorePresenter get() {
    // Five lookups per call, left to right, matching the constructor parameters one for one; the
    // resulting presenter is new each time.
    return new ExplorePresenter(collectionInteractorProvider.get(), productInteractorProvider.get(), resourceManagerProvider.get(), appRouterProvider.get(), analyticManagerProvider.get());
  }
}
