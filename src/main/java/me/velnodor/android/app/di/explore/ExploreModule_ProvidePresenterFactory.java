/*
 * Builds ExplorePresenter through ExploreModule.provideExplorePresenter. The module and five
 * providers are stored at construction. Each get() resolves a collection interactor, a product
 * interactor, a resource manager, a router and an analytics manager, in that order, and forwards
 * them to the module. No presenter is retained, so every get() call goes back to the module.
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
import me.velnodor.android.app.presentation.presenter.ExplorePresenter;

public final class ExploreModule_ProvidePresenterFactory implements Factory<ExplorePresenter> {
  private final ExploreModule module;

  /**
   * Supplies the collection interactor given as the first module argument. The dialog factories do
   * not take this dependency.
   */
  private final Provider<ICollectionInteractor> collectionInteractorProvider;

  private final Provider<IProductInteractor> productInteractorProvider;

  private final Provider<IResourceManager> resourceManagerProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<IAnalyticManager> analyticManagerProvider;

  public ExploreModule_ProvidePresenterFactory(ExploreModule module,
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
  public ExplorePresenter get() {
    // Because the arguments are evaluated left to right, a failure in an early provider stops the
    // later ones and the module from running. A null presenter causes a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideExplorePresenter(collectionInteractorProvider.get(), productInteractorProvider.get(), resourceManagerProvider.get(), appRouterProvider.get(), analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience equivalent of the constructor with the same parameter order; the arguments are
   * kept as passed, without null checks.
   */
  public static Factory<ExplorePresenter> create(ExploreModule module,
      Provider<ICollectionInteractor> collectionInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    return new ExploreModule_ProvidePresenterFactory(module, collectionInteractorProvider, productInteractorProvider, resourceManagerProvider, appRouterProvider, analyticManagerProvider);
  }
}
