/*
 * Builds an IProfileInteractor on demand: get() takes a product interactor and a user-info
 * interactor from the two providers, passes them to the module's provideProfileInteractor method
 * and refuses a null result. Nothing is cached, so every get() call repeats the lookup and the
 * module call.
 */
package me.velnodor.android.app.di.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.IProfileInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;

public final class ProfileInteractorModule_ProvideProfileInteractorFactory implements Factory<IProfileInteractor> {
  private final ProfileInteractorModule module;
  private final Provider productInteractorProvider;

  private final Provider userInfoInteractorProvider;

  public ProfileInteractorModule_ProvideProfileInteractorFactory(
      ProfileInteractorModule module,
      Provider productInteractorProvider,
      Provider userInfoInteractorProvider) {
    this.module = module;
    this.productInteractorProvider = productInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
  }

  /**
   * The providers are asked in argument order, product first and then user info. The casts are
   * needed because the providers are raw, and a value of another type fails with
   * ClassCastException. A null from the module throws NullPointerException carrying the message
   * below.
   */
  @Override public IProfileInteractor get() {
    return Preconditions.checkNotNull(
        module.provideProfileInteractor(
            (IProductInteractor) productInteractorProvider.get(), (IUserInfoInteractor) userInfoInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same factory as the constructor, typed as a raw Factory.
   */
  public static Factory create(
      ProfileInteractorModule module,
      Provider productInteractorProvider,
      Provider userInfoInteractorProvider) {
    return new ProfileInteractorModule_ProvideProfileInteractorFactory(module, productInteractorProvider, userInfoInteractorProvider);
  }
}
