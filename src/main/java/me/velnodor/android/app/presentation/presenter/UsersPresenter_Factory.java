/*
 * Builds UsersPresenter objects from five providers covering social, account and profile
 * interactors, routing and analytics. The providers are stored at construction and consulted only
 * when get() runs, once each per call, to build a new presenter.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IProfileInteractor;
import me.velnodor.android.app.presentation.interactors.ISocialInteractor;

public final class UsersPresenter_Factory implements Factory<UsersPresenter> {
  private Provider<ISocialInteractor> socialInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<IProfileInteractor> profileInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  /**
   * Assigns fields in parameter order; no provider is called or validated, so a null one shows up
   * as a NullPointerException from get().
   */
  public UsersPresenter_Factory(
      Provider<ISocialInteractor> socialInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.socialInteractorProvider = socialInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public UsersPresenter get() {
    // Provider lookups run left to right; an exception from any of them escapes get() and no
    // presenter is created.
    return new UsersPresenter(
        socialInteractorProvider.get(),
        accountInteractorProvider.get(),
        profileInteractorProvider.get(),
        appRouterProvider.get(),
        analyticManagerProvider.get());
  }
}
