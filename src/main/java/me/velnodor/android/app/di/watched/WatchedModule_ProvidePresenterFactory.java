/*
 * Assembles a WatchedPresenter from the same seven kinds of dependency the Want factory uses: user
 * info, product, profile and settings interactors, a resource manager, an app router and an
 * analytics manager. Here the router comes ahead of analytics. The providers are kept in final
 * fields from construction and are read only inside get(). get() forwards the cast values to the
 * module's provideWatchedPresenter and returns the result after a null check.
 */
package me.velnodor.android.app.di.watched;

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
import me.velnodor.android.app.presentation.presenter.WatchedPresenter;

public final class WatchedModule_ProvidePresenterFactory implements Factory<WatchedPresenter> {
  private final WatchedModule module;

  private final Provider userInfoInteractorProvider;

  private final Provider productInteractorProvider;

  private final Provider profileInteractorProvider;

  private final Provider settingsInteractorProvider;

  private final Provider resourceManagerProvider;

  private final Provider appRouterProvider;

  private final Provider analyticManagerProvider;

  /**
   * Stores the providers and calls none of them, so a failure in building a dependency shows up on
   * the first get(), not when the factory is created.
   */
  public WatchedModule_ProvidePresenterFactory(
      WatchedModule module,
      Provider userInfoInteractorProvider,
      Provider productInteractorProvider,
      Provider profileInteractorProvider,
      Provider settingsInteractorProvider,
      Provider resourceManagerProvider,
      Provider appRouterProvider,
      Provider analyticManagerProvider) {
    this.module = module;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    // The router field is filled from the sixth provider and analytics from the seventh, and get()
    // reads them in that same order.
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  /**
   * Keep this order in step with the constructor and provideWatchedPresenter, with the router before
   * analytics, unlike the Want factory. Raw Provider parameters let a swap compile, and it
   * surfaces as ClassCastException on get().
   */
  public static Factory create(
      WatchedModule module,
      Provider userInfoInteractorProvider,
      Provider productInteractorProvider,
      Provider profileInteractorProvider,
      Provider settingsInteractorProvider,
      Provider resourceManagerProvider,
      Provider appRouterProvider,
      Provider analyticManagerProvider) {
    // Returns a new factory on every call, and nothing is shared between factories except the
    // providers passed in.
    return new WatchedModule_ProvidePresenterFactory(
        module,
        userInfoInteractorProvider,
        productInteractorProvider,
        profileInteractorProvider,
        settingsInteractorProvider,
        resourceManagerProvider,
        appRouterProvider,
        analyticManagerProvider);
  }

  @Override
  public WatchedPresenter get() {
    // Each call to get() resolves all seven providers again and calls the module once. A null
    // presenter throws NullPointerException with the message below and never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideWatchedPresenter(
            (IUserInfoInteractor) userInfoInteractorProvider.get(),
            (IProductInteractor) productInteractorProvider.get(),
            (IProfileInteractor) profileInteractorProvider.get(),
            (ISettingsInteractor) settingsInteractorProvider.get(),
            (IResourceManager) resourceManagerProvider.get(),
            (AppRouter) appRouterProvider.get(),
            (IAnalyticManager) analyticManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
