/*
 * Builds ProfilePresenter instances for Dagger by holding one javax.inject.Provider per
 * constructor dependency and resolving all nine only when a presenter is requested. The
 * constructor just stores the providers, so no dependency is created or touched until get() runs.
 * Each get() then asks every provider for a value and passes the results positionally into a fresh
 * ProfilePresenter.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.IProfileInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * The nine provider fields are filled once by the constructor and only read afterwards; the
   * order in which get() reads them must match the parameter order of ProfilePresenter's
   * constructor.
   */
  private Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<IAuthInteractor> authInteractorProvider;

  private Provider<IProfileInteractor> profileInteractorProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<AppRouter> appRouterProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider
   * surfaces only later, as a NullPointerException from get().
   */
  public ProfilePresenter_Factory(
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<AppRouter> appRouterProvider) {
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Every call builds a new ProfilePresenter. The provider get() calls run left to right, so if
    // one throws, the providers listed before it have already been asked for a value and no
    // presenter is created.
    return new ProfilePresenter(
        userInfoInteractorProvider.get(),
        settingsInteractorProvider.get(),
        accountInteractorProvider.get(),
        productInteractorProvider.get(),
        authInteractorProvider.get(),
        profileInteractorProvider.get(),
        analyticManagerProvider.get(),
        resourceManagerProvider.get(),
        appRouterProvider.get());
  }
}
