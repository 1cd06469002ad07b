/*
 * Builds ChangeStatusShowPresenter objects through DialogModule.provideChangeStatusShowPresenter.
 * The module and five providers are stored once, through the constructor or create. On each get()
 * they are resolved in turn: product interactor, user info interactor, resource manager, router,
 * analytics manager. Nothing is cached, so callers that want a single shared presenter must hold
 * on to the returned object themselves.
 */
package me.velnodor.android.app.di.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;
import me.velnodor.android.app.presentation.presenter.ChangeStatusShowPresenter;

public final class DialogModule_ProvideChangeStatusShowDialogFactory implements Factory<ChangeStatusShowPresenter> {
  private final DialogModule module;

  private final Provider<IProductInteractor> productInteractorProvider;

  private final Provider<IUserInfoInteractor> userInfoInteractorProvider;

  /**
   * Source of the resource manager passed third to the module. It is the one dependency this
   * factory has beyond those of the ChangeStatusPresenter factory.
   */
  private final Provider<IResourceManager> resourceManagerProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<IAnalyticManager> analyticManagerProvider;

  public DialogModule_ProvideChangeStatusShowDialogFactory(DialogModule module,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider, Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.module = module;
    this.productInteractorProvider = productInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public ChangeStatusShowPresenter get() {
    // The provider calls run in argument order before the module method executes. A null presenter
    // from the module becomes a NullPointerException carrying the message below rather than a null
    // return value.
    return Preconditions.checkNotNull(
        module.provideChangeStatusShowPresenter(productInteractorProvider.get(), userInfoInteractorProvider.get(), resourceManagerProvider.get(), appRouterProvider.get(), analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor with the same parameter order; no argument is validated
   * here.
   */
  public static Factory<ChangeStatusShowPresenter> create(DialogModule module,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    return new DialogModule_ProvideChangeStatusShowDialogFactory(module, productInteractorProvider, userInfoInteractorProvider, resourceManagerProvider, appRouterProvider, analyticManagerProvider);
  }
}
