/*
 * Builds an EnterUriPresenter on each get() from the account interactor, the analytics manager and
 * the app router. The router comes last here, after analytics, unlike several sibling factories
 * that take the router before analytics.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;

public final class EnterUriPresenter_Factory implements Factory<EnterUriPresenter> {
  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  private Provider<AppRouter> appRouterProvider;

  public EnterUriPresenter_Factory(Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IAnalyticManager> analyticManagerProvider, Provider<AppRouter> appRouterProvider) {
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public EnterUriPresenter get() {
    // All three providers are queried per call, in that same order.
    return new EnterUriPresenter(accountInteractorProvider.get(), analyticManagerProvider.get(), appRouterProvider.get());
  }
}
