/*
 * Creates ReviewEditPresenter through DialogModule.provideReviewEditPresenter. The module and six
 * providers are captured once: product, settings and account interactors, a files repository, a
 * router and an analytics manager. Each get() resolves all six in that order, passes them to the
 * module and returns its result. No instance is kept, so repeated get() calls run the module
 * method each time.
 */
package me.velnodor.android.app.di.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.domain.repositories.IFilesRepository;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.presenter.ReviewEditPresenter;

public final class DialogModule_ProvideEditReviewPresenterFactory implements Factory<ReviewEditPresenter> {
  private final DialogModule module;

  private final Provider<IProductInteractor> productInteractorProvider;

  private final Provider<ISettingsInteractor> settingsInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  /**
   * Files repository provider; its value is the fourth argument to the module, placed between the
   * account interactor and the router.
   */
  private final Provider<IFilesRepository> filesRepositoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<IAnalyticManager> analyticManagerProvider;

  public DialogModule_ProvideEditReviewPresenterFactory(DialogModule module,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IFilesRepository> filesRepositoryProvider, Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.module = module;
    this.productInteractorProvider = productInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public ReviewEditPresenter get() {
    // Six provider lookups happen on every call, left to right. An exception from any of them
    // aborts the call before the module runs. A null presenter is turned into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideReviewEditPresenter(productInteractorProvider.get(), settingsInteractorProvider.get(), accountInteractorProvider.get(), filesRepositoryProvider.get(), appRouterProvider.get(), analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor: it takes the module plus the six providers in the order get() uses
   * them. Nothing here checks for null.
   */
  public static Factory<ReviewEditPresenter> create(DialogModule module,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IFilesRepository> filesRepositoryProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    return new DialogModule_ProvideEditReviewPresenterFactory(module, productInteractorProvider, settingsInteractorProvider, accountInteractorProvider, filesRepositoryProvider, appRouterProvider, analyticManagerProvider);
  }
}
