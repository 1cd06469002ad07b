/*
 * Supplies CollectionPresenter instances, each built on get() from collection, product, data and
 * auth interactors plus the app router. The five providers are kept as passed to the constructor
 * and queried only when a presenter is requested, so building the factory itself resolves nothing.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor;
import me.velnodor.android.app.presentation.interactors.IDataInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private Provider<ICollectionInteractor> collectionInteractorProvider;

  private Provider<IProductInteractor> productInteractorProvider;

  /**
   * All five provider types differ, so the compiler catches a reordering between this class and
   * the presenter constructor.
   */
  private Provider<IDataInteractor> dataInteractorProvider;

  private Provider<IAuthInteractor> authInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  public CollectionPresenter_Factory(
      Provider<ICollectionInteractor> collectionInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<AppRouter> appRouterProvider) {
    this.collectionInteractorProvider = collectionInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public CollectionPresenter get() {
    // Each get() yields a new presenter and repeats all five lookups.
    return new CollectionPresenter(collectionInteractorProvider.get(), productInteractorProvider.get(), dataInteractorProvider.get(), authInteractorProvider.get(), appRouterProvider.get());
  }
}
