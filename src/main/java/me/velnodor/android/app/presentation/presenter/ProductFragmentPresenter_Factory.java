/*
 * Creates a ProductFragmentPresenter on each get() from a product-screen interactor, the analytics
 * manager and the app router, resolving the three stored providers only then.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductScreenInteractor;

public final class ProductFragmentPresenter_Factory implements Factory<ProductFragmentPresenter> {
  private Provider<IProductScreenInteractor> productScreenInteractorProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  private Provider<AppRouter> appRouterProvider;

  public ProductFragmentPresenter_Factory(Provider<IProductScreenInteractor> productScreenInteractorProvider,
      Provider<IAnalyticManager> analyticManagerProvider, Provider<AppRouter> appRouterProvider) {
    this.productScreenInteractorProvider = productScreenInteractorProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public ProductFragmentPresenter get() {
    // Analytics is passed before the router here, unlike EpisodesPresenter_Factory, which takes
    // the same interactor type with only the router; each call yields a new presenter.
    return new ProductFragmentPresenter(productScreenInteractorProvider.get(), analyticManagerProvider.get(), appRouterProvider.get());
  }
}
