/*
 * Builds a UsersPresenter on demand. get() collects five dependencies from their providers: the
 * social, account and profile interactors, the router and the analytics manager. It passes them to
 * the module's provideUsersPresenter method and returns what that method gives back, unless it is
 * null. The constructor only stores the module and the providers, and no presenter is kept between
 * calls.
 */
package me.velnodor.android.app.di.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IProfileInteractor;
import me.velnodor.android.app.presentation.interactors.ISocialInteractor;
import me.velnodor.android.app.presentation.presenter.UsersPresenter;

public final class UserlistProfileModule_ProvideSuggestedPresenterFactory implements Factory<UsersPresenter> {
  private UserlistProfileModule module;

  private Provider socialInteractorProvider;

  private Provider accountInteractorProvider;

  private Provider profileInteractorProvider;

  private Provider appRouterProvider;

  private Provider analyticManagerProvider;

  public UserlistProfileModule_ProvideSuggestedPresenterFactory(
      UserlistProfileModule module,
      Provider socialInteractorProvider,
      Provider accountInteractorProvider,
      Provider profileInteractorProvider,
      Provider appRouterProvider,
      Provider analyticManagerProvider) {
    this.module = module;
    this.socialInteractorProvider = socialInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  /**
   * Each call asks all five providers again, in the order they appear as arguments, and casts each
   * raw result to the parameter type the module method expects. A provider value of the wrong type
   * fails with ClassCastException. A null presenter raises NullPointerException with the message
   * below.
   */
  @Override public UsersPresenter get() {
    return Preconditions.checkNotNull(
        module.provideUsersPresenter(
            (ISocialInteractor) socialInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (IProfileInteractor) profileInteractorProvider.get(), (AppRouter) appRouterProvider.get(), (IAnalyticManager) analyticManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
