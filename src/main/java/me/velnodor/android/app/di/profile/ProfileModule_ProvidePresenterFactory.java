/*
 * Dagger factory that builds a ProfilePresenter by pulling one value from each stored provider and
 * handing them to ProfileModule.provideProfilePresenter. The constructor and create() only keep
 * references, and no provider is touched until get() runs. Nothing is cached in this class, so
 * each get() asks the module for a presenter again and reads every provider again.
 */
package me.velnodor.android.app.di.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
import me.velnodor.android.app.presentation.presenter.ProfilePresenter;

/**
 * Supplies ProfilePresenter from ProfileModule using nine dependencies. The module and the
 * providers are fixed at construction and never replaced.
 */
public final class ProfileModule_ProvidePresenterFactory implements Factory<ProfilePresenter> {
  /**
   * Does the actual construction. get() calls its provideProfilePresenter on every request.
   */
  private final ProfileModule module;

  /**
   * This field and the provider fields below are raw Providers. get() casts each value to the
   * interface at the same position in the module call, so each provider must yield exactly that
   * type.
   */
  private final Provider userInfoInteractorProvider;

  private final Provider settingsInteractorProvider;

  private final Provider accountInteractorProvider;

  private final Provider productInteractorProvider;

  private final Provider authInteractorProvider;

  private final Provider profileInteractorProvider;

  private final Provider analyticManagerProvider;

  private final Provider resourceManagerProvider;

  private final Provider appRouterProvider;

  /**
   * Only stores references. Because no dependency is resolved here, the factory can be built
   * before any interactor exists.
   */
  public ProfileModule_ProvidePresenterFactory(
      ProfileModule module,
      Provider userInfoInteractorProvider,
      Provider settingsInteractorProvider,
      Provider accountInteractorProvider,
      Provider productInteractorProvider,
      Provider authInteractorProvider,
      Provider profileInteractorProvider,
      Provider analyticManagerProvider,
      Provider resourceManagerProvider,
      Provider appRouterProvider) {
    this.module = module;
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

  /**
   * Argument order here must match provideProfilePresenter and the cast order in get(). Every
   * parameter is a raw Provider, so a swap compiles and only fails as ClassCastException on get().
   */
  public static Factory create(
      ProfileModule module,
      Provider userInfoInteractorProvider,
      Provider settingsInteractorProvider,
      Provider accountInteractorProvider,
      Provider productInteractorProvider,
      Provider authInteractorProvider,
      Provider profileInteractorProvider,
      Provider analyticManagerProvider,
      Provider resourceManagerProvider,
      Provider appRouterProvider) {
    // The raw Factory return type gives callers no compile-time proof that get() yields a
    // ProfilePresenter.
    return new ProfileModule_ProvidePresenterFactory(
        module,
        userInfoInteractorProvider,
        settingsInteractorProvider,
        accountInteractorProvider,
        productInteractorProvider,
        authInteractorProvider,
        profileInteractorProvider,
        analyticManagerProvider,
        resourceManagerProvider,
        appRouterProvider);
  }

  /**
   * If a provider creates fresh objects, each presenter built here gets its own interactors, since
   * every provider is queried anew.
   */
  @Override
  public ProfilePresenter get() {
    // The providers are read left to right on each call. A null presenter throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideProfilePresenter(
            (IUserInfoInteractor) userInfoInteractorProvider.get(),
            (ISettingsInteractor) settingsInteractorProvider.get(),
            (IAccountInteractor) accountInteractorProvider.get(),
            (IProductInteractor) productInteractorProvider.get(),
            (IAuthInteractor) authInteractorProvider.get(),
            (IProfileInteractor) profileInteractorProvider.get(),
            (IAnalyticManager) analyticManagerProvider.get(),
            (IResourceManager) resourceManagerProvider.get(),
            (AppRouter) appRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
