/*
 * Produces an IProductScreenInteractor by combining product, settings, auth and account
 * interactors, each taken from its own provider, in ProductModule.provideProductScreenInteractor.
 * Its output is the type that ProductModule_ProvideProductFragmentPresenterFactory consumes for
 * the product fragment presenter. The factory holds only the module and the four providers, and
 * create forwards to the constructor.
 */
package me.velnodor.android.app.di.product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.IProductScreenInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class ProductModule_ProvideProductScreenInteractorFactory implements Factory<IProductScreenInteractor> {
  private final ProductModule module;

  /**
   * The four interactor providers are stored as given and not read until get(), so building the
   * factory does no work on the dependencies.
   */
  private final Provider<IProductInteractor> productInteractorProvider;

  private final Provider<ISettingsInteractor> settingsInteractorProvider;

  private final Provider<IAuthInteractor> authInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  public ProductModule_ProvideProductScreenInteractorFactory(
      ProductModule module,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.module = module;
    this.productInteractorProvider = productInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public IProductScreenInteractor get() {
    // Dependencies are resolved left to right, product, settings, auth, then account; the lookups
    // repeat on every call, and a null interactor from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideProductScreenInteractor(productInteractorProvider.get(), settingsInteractorProvider.get(), authInteractorProvider.get(), accountInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IProductScreenInteractor> create(
      ProductModule module,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    return new ProductModule_ProvideProductScreenInteractorFactory(
        module,
        productInteractorProvider,
        settingsInteractorProvider,
        authInteractorProvider,
        accountInteractorProvider);
  }
}
