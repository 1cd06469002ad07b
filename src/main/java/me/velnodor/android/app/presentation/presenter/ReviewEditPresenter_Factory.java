/*
 * Supplies ReviewEditPresenter instances through Dagger's Factory contract, keeping six dependency
 * providers and resolving them only when get() is called. Besides interactors and the router, it
 * passes a files repository straight through to the presenter, and each get() yields a separate
 * presenter object.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.domain.repositories.IFilesRepository;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class ReviewEditPresenter_Factory implements Factory<ReviewEditPresenter> {
  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  /**
   * Unlike most of the other dependencies, which are interactors, this one is a repository from
   * the domain layer, handed to the presenter as its provider returns it.
   */
  private Provider<IFilesRepository> filesRepositoryProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public ReviewEditPresenter_Factory(
      Provider<IProductInteractor> productInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IFilesRepository> filesRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.productInteractorProvider = productInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public ReviewEditPresenter get() {
    // Arguments are resolved in the listed order and matched to ReviewEditPresenter's constructor
    // by position; since all six types differ, reordering them here without changing the
    // constructor fails to compile rather than miswiring.
    return new ReviewEditPresenter(
        productInteractorProvider.get(),
        settingsInteractorProvider.get(),
        accountInteractorProvider.get(),
        filesRepositoryProvider.get(),
        appRouterProvider.get(),
        analyticManagerProvider.get());
  }
}
