/*
 * Creates a ProfileInteractor on every get() from a product interactor and a user-info interactor,
 * each fetched from its stored provider at that moment rather than when the factory is
 * constructed.
 */
package me.velnodor.android.app.domain.interactors.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<IUserInfoInteractor> userInfoInteractorProvider;

  public ProfileInteractor_Factory(
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider) {
    this.productInteractorProvider = productInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
  }

  @Override
  public ProfileInteractor get() {
    // The product interactor is resolved before the user-info interactor, following left-to-right
    // argument evaluation.
    return new ProfileInteractor(productInteractorProvider.get(), userInfoInteractorProvider.get());
  }
}
