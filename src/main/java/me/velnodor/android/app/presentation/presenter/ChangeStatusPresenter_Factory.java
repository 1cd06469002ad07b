/*
 * Creates a ChangeStatusPresenter each time get() is called, feeding it the product and user-info
 * interactors, the app router and the analytics manager taken from stored providers.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;

public final class ChangeStatusPresenter_Factory implements Factory<ChangeStatusPresenter> {
  /**
   * The four providers are set only by the constructor and never replaced, so every presenter
   * built by this factory draws on the same sources.
   */
  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public ChangeStatusPresenter_Factory(Provider<IProductInteractor> productInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.productInteractorProvider = productInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public ChangeStatusPresenter get() {
    // Argument order here mirrors the factory constructor's parameter order.
    return new ChangeStatusPresenter(productInteractorProvider.get(), userInfoInteractorProvider.get(), appRouterProvider.get(), analyticManagerProvider.get());
  }
}
