/*
 * Builds an AuthPresenter from five dependencies: the auth, account and settings interactors, an
 * analytics manager and an app router. Each comes from a provider held since construction, and all
 * are handed to the module's provideAuthPresenter. No instance is kept, so every get() repeats all
 * five lookups and the module call.
 */
package me.velnodor.android.app.di.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.presenter.AuthPresenter;

public final class AuthModule_ProvidePresenterFactory implements Factory<AuthPresenter> {
  private AuthModule module;

  private Provider authInteractorProvider;

  private Provider accountInteractorProvider;

  private Provider analyticManagerProvider;

  private Provider settingsInteractorProvider;

  private Provider appRouterProvider;

  /**
   * The constructor receives typed providers but stores them in raw Provider fields, so get() must
   * cast each value back. A provider of the wrong type shows up as a ClassCastException at get()
   * time, not here.
   */
  public AuthModule_ProvidePresenterFactory(AuthModule module, Provider<IAuthInteractor> authInteractorProvider, Provider<IAccountInteractor> accountInteractorProvider, Provider<IAnalyticManager> analyticManagerProvider, Provider<ISettingsInteractor> settingsInteractorProvider, Provider<AppRouter> appRouterProvider) {
    this.module = module;
    this.authInteractorProvider = authInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public AuthPresenter get() {
    // The argument order differs from the field order, with analytics passed before settings to
    // match provideAuthPresenter's parameter list. Swapping the two would mismatch the casts. A
    // null result from the module raises an exception rather than being returned.
    return Preconditions.checkNotNull(module.provideAuthPresenter((IAuthInteractor) authInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (IAnalyticManager) analyticManagerProvider.get(), (ISettingsInteractor) settingsInteractorProvider.get(), (AppRouter) appRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
