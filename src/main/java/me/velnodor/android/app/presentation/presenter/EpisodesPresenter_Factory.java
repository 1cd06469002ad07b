/*
 * Creates an EpisodesPresenter per get() from a product-screen interactor and the app router, both
 * looked up lazily from stored providers.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductScreenInteractor;

public final class EpisodesPresenter_Factory implements Factory<EpisodesPresenter> {
  private Provider<IProductScreenInteractor> productScreenInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  public EpisodesPresenter_Factory(
      Provider<IProductScreenInteractor> productScreenInteractorProvider,
      Provider<AppRouter> appRouterProvider) {
    this.productScreenInteractorProvider = productScreenInteractorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public EpisodesPresenter get() {
    // A new presenter comes back on every call; the two providers are asked again each time,
    // interactor first.
    return new EpisodesPresenter(productScreenInteractorProvider.get(), appRouterProvider.get());
  }
}
