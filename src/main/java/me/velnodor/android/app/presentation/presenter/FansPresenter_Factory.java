/*
 * Builds a FansPresenter on each get() from person, social and account interactors, the app router
 * and the analytics manager. The constructor only records the five providers; get() resolves each
 * in the order the constructor received them and passes the values straight to the presenter.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IPersonInteractor;
import me.velnodor.android.app.presentation.interactors.ISocialInteractor;

public final class FansPresenter_Factory implements Factory<FansPresenter> {
  private Provider<IPersonInteractor> personInteractorProvider;

  /**
   * Social and account interactors sit between the person interactor and the router here;
   * FeedActivityPresenter_Factory takes the same social, account, router and analytics provider
   * types but no person interactor.
   */
  private Provider<ISocialInteractor> socialInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public FansPresenter_Factory(
      Provider<IPersonInteractor> personInteractorProvider,
      Provider<ISocialInteractor> socialInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.personInteractorProvider = personInteractorProvider;
    this.socialInteractorProvider = socialInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public FansPresenter get() {
    return new FansPresenter(personInteractorProvider.get(), socialInteractorProvider.get(), accountInteractorProvider.get(), appRouterProvider.get(), analyticManagerProvider.get());
  }
}
