/*
 * Supplies a ShowsPresenter from seven dependencies. The constructor keeps seven raw providers,
 * and each get() reads every one and casts the values to the user info, product and profile
 * interactors, the router, settings interactor, resource manager and analytic manager. It passes
 * them to provideShowsPresenter, and checkNotNull turns a null result into a NullPointerException
 * with its fixed message.
 */
package me.velnodor.android.app.di.shows;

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
import me.velnodor.android.app.presentation.presenter.ShowsPresenter;

public final class ShowsModule_ProvidePresenterFactory implements Factory<ShowsPresenter> {
    private ShowsModule module;
  private Provider userInfoInteractorProvider;

  private Provider productInteractorProvider;

  private Provider profileInteractorProvider;

  private Provider appRouterProvider;

  private Provider settingsInteractorProvider;

  private Provider resourceManagerProvider;

  private Provider analyticManagerProvider;

  /**
   * The router sits among the interactors here rather than near the end, matching
   * provideShowsPresenter's parameter order. All parameters are raw Provider, so a mismatch
   * compiles and fails only at a cast in get().
   */
  public ShowsModule_ProvidePresenterFactory(
      Provider userInfoInteractorProvider,
      Provider productInteractorProvider,
      Provider profileInteractorProvider,
      Provider appRouterProvider,
      Provider settingsInteractorProvider,
      Provider resourceManagerProvider,
      Provider analyticManagerProvider) {
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public ShowsPresenter get() {
    // Providers are queried left to right on every call, and nothing is kept between calls.
    return Preconditions.checkNotNull(module.provideShowsPresenter((IUserInfoInteractor) userInfoInteractorProvider.get(), (IProductInteractor) productInteractorProvider.get(), (IProfileInteractor) profileInteractorProvider.get(), (AppRouter) appRouterProvider.get(), (ISettingsInteractor) settingsInteractorProvider.get(), (IResourceManager) resourceManagerProvider.get(), (IAnalyticManager) analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
