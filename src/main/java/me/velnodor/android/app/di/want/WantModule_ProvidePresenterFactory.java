/*
 * Assembles a WantPresenter from seven dependencies: user info, product, profile and settings
 * interactors, a resource manager, an analytics manager and an app router. Each comes from its own
 * provider, stored in a final field at construction. get() reads all seven, passes them to the
 * module's provideWantPresenter in that order and rejects a null result. create() builds the same
 * object the constructor would, taking its arguments in the same order.
 */
package me.velnodor.android.app.di.want;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.IProfileInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;
import me.velnodor.android.app.presentation.presenter.WantPresenter;

public final class WantModule_ProvidePresenterFactory implements Factory<WantPresenter> {
  private final WantModule module;

  private final Provider userInfoInteractorProvider;

  private final Provider productInteractorProvider;

  private final Provider profileInteractorProvider;

  private final Provider settingsInteractorProvider;

  private final Provider resourceManagerProvider;

  private final Provider analyticManagerProvider;

  private final Provider appRouterProvider;

  /**
   * The order is user info, product, profile, settings, resources, analytics, router. Here
   * analytics comes before the router, the reverse of the Watched factory.
   */
  public WantModule_ProvidePresenterFactory(
      WantModule module,
      Provider userInfoInteractorProvider,
      Provider productInteractorProvider,
      Provider profileInteractorProvider,
      Provider settingsInteractorProvider,
      Provider resourceManagerProvider,
      Provider analyticManagerProvider,
      Provider appRouterProvider) {
    this.module = module;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  /**
   * Static entry point that forwards every argument unchanged to the constructor. All parameters
   * are raw Provider, so two swapped arguments compile and fail with ClassCastException only once
   * get() casts them.
   */
  public static Factory create(
      WantModule module,
      Provider userInfoInteractorProvider,
      Provider productInteractorProvider,
      Provider profileInteractorProvider,
      Provider settingsInteractorProvider,
      Provider resourceManagerProvider,
      Provider analyticManagerProvider,
      Provider appRouterProvider) {
    return new WantModule_ProvidePresenterFactory(
        module,
        userInfoInteractorProvider,
        productInteractorProvider,
        profileInteractorProvider,
        settingsInteractorProvider,
        resourceManagerProvider,
        analyticManagerProvider,
        appRouterProvider);
  }

  @Override
  public WantPresenter get() {
    // The providers are queried left to right on each call, so a provider that creates new
    // instances yields fresh ones for every presenter. A null from provideWantPresenter throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideWantPresenter(
            (IUserInfoInteractor) userInfoInteractorProvider.get(),
            (IProductInteractor) productInteractorProvider.get(),
            (IProfileInteractor) profileInteractorProvider.get(),
            (ISettingsInteractor) settingsInteractorProvider.get(),
            (IResourceManager) resourceManagerProvider.get(),
            (IAnalyticManager) analyticManagerProvider.get(),
            (AppRouter) appRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
