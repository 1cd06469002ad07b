/*
 * Creates an IProductInteractor through InteractorModule.createProductInteractor, feeding it a
 * product repository, a user-info repository, an auth repository and an
 * IFirebaseAnalyticInteractor, all pulled from providers when get() runs. Construction and the
 * static create method only store references in final fields; each get() repeats the four lookups
 * and the module call and keeps no result.
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IAuthRepository;
import me.velnodor.android.app.domain.repositories.IProductRepository;
import me.velnodor.android.app.domain.repositories.IUserInfoRepository;
import me.velnodor.android.app.presentation.interactors.IFirebaseAnalyticInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;

public final class InteractorModule_ProvideProductInteractorFactory
    implements Factory<IProductInteractor> {
  private final InteractorModule module;

  private final Provider<IProductRepository> productRepositoryProvider;

  private final Provider<IUserInfoRepository> userInfoRepositoryProvider;

  private final Provider<IAuthRepository> authRepositoryProvider;

  /**
   * Unlike the other three providers this one yields an interactor, not a repository, so one
   * interactor is built on top of another here.
   */
  private final Provider<IFirebaseAnalyticInteractor> firebaseAnalyticInteractorProvider;

  public InteractorModule_ProvideProductInteractorFactory(
      InteractorModule module,
      Provider<IProductRepository> productRepositoryProvider,
      Provider<IUserInfoRepository> userInfoRepositoryProvider,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<IFirebaseAnalyticInteractor> firebaseAnalyticInteractorProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.firebaseAnalyticInteractorProvider = firebaseAnalyticInteractorProvider;
  }

  @Override
  public IProductInteractor get() {
    // Providers are queried in the order product, user info, auth, analytics; an exception from
    // any stops the rest and the module call. A null interactor becomes a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.createProductInteractor(
            productRepositoryProvider.get(),
            userInfoRepositoryProvider.get(),
            authRepositoryProvider.get(),
            firebaseAnalyticInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory per call.
   */
  public static Factory<IProductInteractor> create(
      InteractorModule module,
      Provider<IProductRepository> productRepositoryProvider,
      Provider<IUserInfoRepository> userInfoRepositoryProvider,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<IFirebaseAnalyticInteractor> firebaseAnalyticInteractorProvider) {
    return new InteractorModule_ProvideProductInteractorFactory(
        module,
        productRepositoryProvider,
        userInfoRepositoryProvider,
        authRepositoryProvider,
        firebaseAnalyticInteractorProvider);
  }
}
