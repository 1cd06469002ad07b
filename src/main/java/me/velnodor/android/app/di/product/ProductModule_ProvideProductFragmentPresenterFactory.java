/*
 * Builds a ProductFragmentPresenter from a product-screen interactor, an analytics manager and a
 * router, taken from three providers and handed to ProductModule.provideProductFragmentPresenter.
 * The interactor is of the type that ProductModule_ProvideProductScreenInteractorFactory yields,
 * so that factory can serve as its provider; create mirrors the constructor.
 */
package me.velnodor.android.app.di.product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductScreenInteractor;
import me.velnodor.android.app.presentation.presenter.ProductFragmentPresenter;

public final class ProductModule_ProvideProductFragmentPresenterFactory implements Factory<ProductFragmentPresenter> {
  private final ProductModule module;

  private final Provider<IProductScreenInteractor> productScreenInteractorProvider;

  private final Provider<IAnalyticManager> analyticManagerProvider;

  private final Provider<AppRouter> routerProvider;

  public ProductModule_ProvideProductFragmentPresenterFactory(
      ProductModule module,
      Provider<IProductScreenInteractor> productScreenInteractorProvider,
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<AppRouter> routerProvider) {
    this.module = module;
    this.productScreenInteractorProvider = productScreenInteractorProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ProductFragmentPresenter get() {
    // Each get() reads all three providers in order, interactor first, so the lookups repeat for
    // every presenter; a null presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProductFragmentPresenter(productScreenInteractorProvider.get(), analyticManagerProvider.get(), routerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductFragmentPresenter> create(
      ProductModule module,
      Provider<IProductScreenInteractor> productScreenInteractorProvider,
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<AppRouter> routerProvider) {
    // Argument order here must match the constructor's; the three providers have distinct types,
    // so a mismatch fails to compile.
    return new ProductModule_ProvideProductFragmentPresenterFactory(
        module, productScreenInteractorProvider, analyticManagerProvider, routerProvider);
  }
}
