/*
 * Supplies StreamingsPresenter objects by resolving a product interactor, the router and the
 * analytics manager each time get() is called.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;

public final class StreamingsPresenter_Factory implements Factory<StreamingsPresenter> {
  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  /**
   * Only assigns fields; the providers are first used in get(), where a null one would fail.
   */
  public StreamingsPresenter_Factory(
      Provider<IProductInteractor> productInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.productInteractorProvider = productInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public StreamingsPresenter get() {
    // Builds a new presenter per call, passing the three resolved values by position in
    // constructor order: product interactor, router, analytics manager.
    return new StreamingsPresenter(
        productInteractorProvider.get(),
        appRouterProvider.get(),
        analyticManagerProvider.get());
  }
}
