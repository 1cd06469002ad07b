/*
 * Builds a new ProductScreenInteractor each time get() is called, drawing the product, settings,
 * auth and account interactors from the four providers handed to the constructor. The constructor
 * only stores the providers, so no dependency is resolved until get() runs.
 */
package me.velnodor.android.app.domain.interactors.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class ProductScreenInteractor_Factory implements Factory<ProductScreenInteractor> {
  /**
   * Providers are stored unresolved and set only by the constructor; each get() asks every one of
   * them again.
   */
  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IAuthInteractor> authInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  public ProductScreenInteractor_Factory(
      Provider<IProductInteractor> productInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.productInteractorProvider = productInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public ProductScreenInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order; since all four types differ, a mismatch with the interactor's
    // constructor would fail to compile.
    return new ProductScreenInteractor(productInteractorProvider.get(), settingsInteractorProvider.get(), authInteractorProvider.get(), accountInteractorProvider.get());
  }
}
