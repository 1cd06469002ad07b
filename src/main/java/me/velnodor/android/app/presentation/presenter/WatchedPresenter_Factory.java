/*
 * Builds WatchedPresenter instances by resolving seven stored providers on each get() call and
 * passing the values positionally into a new presenter. The constructor does only field
 * assignment, so creating the factory has no side effects and no dependency exists until a
 * presenter is requested.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.IProfileInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;

public final class WatchedPresenter_Factory implements Factory<WatchedPresenter> {
  /**
   * Provider fields are set once and read on every get(). They hold providers rather than
   * dependency values, so each presenter built gets whatever its providers return at that moment.
   */
  private Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<IProfileInteractor> profileInteractorProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  /**
   * Parameter order matches both the field reads in get() and WatchedPresenter's constructor.
   */
  public WatchedPresenter_Factory(
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public WatchedPresenter get() {
    // The router is passed before analytics here; each provider is queried once per call, left to
    // right, and an exception from one stops construction.
    return new WatchedPresenter(
        userInfoInteractorProvider.get(),
        productInteractorProvider.get(),
        profileInteractorProvider.get(),
        settingsInteractorProvider.get(),
        resourceManagerProvider.get(),
        appRouterProvider.get(),
        analyticManagerProvider.get());
  }
}
