/*
 * Supplies ChangeStatusPresenter instances by delegating to
 * DialogModule.provideChangeStatusPresenter. The constructor, or the static create, stores the
 * module and four providers. Each get() then pulls a product interactor, a user info interactor, a
 * router and an analytics manager from those providers and hands them to the module. The class
 * keeps no built presenter, so every get() call reaches the module again.
 */
package me.velnodor.android.app.di.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;
import me.velnodor.android.app.presentation.presenter.ChangeStatusPresenter;

public final class DialogModule_ProvideChangeStatusDialogFactory implements Factory<ChangeStatusPresenter> {
  private final DialogModule module;

  private final Provider<IProductInteractor> productInteractorProvider;

  private final Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<IAnalyticManager> analyticManagerProvider;

  public DialogModule_ProvideChangeStatusDialogFactory(DialogModule module,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.module = module;
    this.productInteractorProvider = productInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public ChangeStatusPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in declared order; if
    // one throws, the later providers and the module method are never reached. A null from the
    // module is not passed on: checkNotNull throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideChangeStatusPresenter(productInteractorProvider.get(), userInfoInteractorProvider.get(), appRouterProvider.get(), analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. Neither checks for null, so a missing provider only fails once
   * get() dereferences it.
   */
  public static Factory<ChangeStatusPresenter> create(DialogModule module,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    return new DialogModule_ProvideChangeStatusDialogFactory(module, productInteractorProvider, userInfoInteractorProvider, appRouterProvider, analyticManagerProvider);
  }
}
