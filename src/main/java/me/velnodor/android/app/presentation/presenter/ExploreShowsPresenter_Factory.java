/*
 * Creates an ExploreShowsPresenter each time get() is called, wiring collection and product
 * interactors, a resource manager, the app router and the analytics manager. The constructor
 * stores the five providers without calling them, so resolving dependencies happens per presenter
 * rather than once per factory.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;

public final class ExploreShowsPresenter_Factory implements Factory<ExploreShowsPresenter> {
  /**
   * All provider fields are private and assigned only in the constructor, so a factory's sources
   * cannot change after it is built.
   */
  private Provider<ICollectionInteractor> collectionInteractorProvider;

  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public ExploreShowsPresenter_Factory(
      Provider<ICollectionInteractor> collectionInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.collectionInteractorProvider = collectionInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public ExploreShowsPresenter get() {
    // Arguments follow declaration order; each provider is asked once per call.
    return new ExploreShowsPresenter(collectionInteractorProvider.get(), productInteractorProvider.get(), resourceManagerProvider.get(), appRouterProvider.get(), analyticManagerProvider.get());
  }
}
