/*
 * Builds an AuthPresenter on each get() from five providers: auth, account and settings
 * interactors, the analytics manager and the app router. The constructor takes them in the same
 * order that get() passes their values and only stores them, so nothing is resolved until a
 * presenter is requested.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  private Provider<IAuthInteractor> authInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  public AuthPresenter_Factory(Provider<IAuthInteractor> authInteractorProvider, Provider<IAccountInteractor> accountInteractorProvider, Provider<IAnalyticManager> analyticManagerProvider, Provider<ISettingsInteractor> settingsInteractorProvider, Provider<AppRouter> appRouterProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public AuthPresenter get() {
    // Every call resolves all five providers again in left-to-right order; whether presenters end
    // up sharing dependencies depends on what those providers return.
    return new AuthPresenter(authInteractorProvider.get(), accountInteractorProvider.get(), analyticManagerProvider.get(), settingsInteractorProvider.get(), appRouterProvider.get());
  }
}
