/*
 * Builds a ProductInteractor from a product repository, a user info repository, an auth repository
 * and an analytics interactor. Each is read from its provider inside get() and passed in that
 * order. One of these dependencies is an interactor rather than a repository, so whatever supplies
 * IFirebaseAnalyticInteractor must be able to provide it when get() runs.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IAuthRepository;
import me.velnodor.android.app.domain.repositories.IProductRepository;
import me.velnodor.android.app.domain.repositories.IUserInfoRepository;
import me.velnodor.android.app.presentation.interactors.IFirebaseAnalyticInteractor;

public final class ProductInteractor_Factory implements Factory<ProductInteractor> {
  private Provider productRepositoryProvider;

  private Provider userInfoRepositoryProvider;

  private Provider authRepositoryProvider;

  private Provider firebaseAnalyticInteractorProvider;

  public ProductInteractor_Factory(
      Provider productRepositoryProvider,
      Provider userInfoRepositoryProvider,
      Provider authRepositoryProvider,
      Provider firebaseAnalyticInteractorProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.firebaseAnalyticInteractorProvider = firebaseAnalyticInteractorProvider;
  }

  @Override
  public ProductInteractor get() {
    // Every call constructs a new interactor, and no instance is reused between calls.
    return new ProductInteractor(
        (IProductRepository) productRepositoryProvider.get(),
        (IUserInfoRepository) userInfoRepositoryProvider.get(),
        (IAuthRepository) authRepositoryProvider.get(),
        (IFirebaseAnalyticInteractor) firebaseAnalyticInteractorProvider.get());
  }
}
