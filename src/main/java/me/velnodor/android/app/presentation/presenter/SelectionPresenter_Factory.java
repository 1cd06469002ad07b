/*
 * Builds SelectionPresenter objects from eleven dependency providers and offers two ways to obtain
 * the factory: the public constructor, and the static create method, which forwards to it with the
 * same arguments in the same order. Neither path calls a provider; only get() does, once per
 * provider per call, passing the values positionally into a new presenter. Keeping the parameter
 * order identical across the constructor, create and get() is what makes each value land in the
 * right presenter parameter.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor;
import me.velnodor.android.app.presentation.interactors.IDataInteractor;
import me.velnodor.android.app.presentation.interactors.IPersonInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;

public final class SelectionPresenter_Factory implements Factory<SelectionPresenter> {
  /**
   * Fields are assigned once at construction and read only in get(). Each holds a provider, not a
   * resolved dependency, so the provider is consulted again for every presenter built.
   */
  private Provider<ICollectionInteractor> collectionInteractorProvider;

  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<IDataInteractor> dataInteractorProvider;

  private Provider<IAuthInteractor> authInteractorProvider;

  private Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IPersonInteractor> personInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  private Provider<AppRouter> appRouterProvider;

  /**
   * Plain field assignment with no null checks; the eleven arguments keep the order of
   * SelectionPresenter's constructor parameters.
   */
  public SelectionPresenter_Factory(
      Provider<ICollectionInteractor> collectionInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IPersonInteractor> personInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<AppRouter> appRouterProvider) {
    this.collectionInteractorProvider = collectionInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.personInteractorProvider = personInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  /**
   * Static entry point equivalent to calling the constructor. It adds no caching, so each call
   * returns a separate factory even for identical providers.
   */
  public static SelectionPresenter_Factory create(
      Provider<ICollectionInteractor> collectionInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IDataInteractor> dataInteractorProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IPersonInteractor> personInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<AppRouter> appRouterProvider) {
    // Arguments are forwarded unchanged and in declaration order; since every parameter has a
    // distinct type, a reordering here would fail to compile.
    return new SelectionPresenter_Factory(
        collectionInteractorProvider,
        productInteractorProvider,
        dataInteractorProvider,
        authInteractorProvider,
        userInfoInteractorProvider,
        settingsInteractorProvider,
        personInteractorProvider,
        accountInteractorProvider,
        resourceManagerProvider,
        analyticManagerProvider,
        appRouterProvider);
  }

  @Override
  public SelectionPresenter get() {
    // Each call resolves all eleven providers left to right and returns a new SelectionPresenter.
    // If any provider throws, the exception escapes get() and no presenter is produced.
    return new SelectionPresenter(
        collectionInteractorProvider.get(),
        productInteractorProvider.get(),
        dataInteractorProvider.get(),
        authInteractorProvider.get(),
        userInfoInteractorProvider.get(),
        settingsInteractorProvider.get(),
        personInteractorProvider.get(),
        accountInteractorProvider.get(),
        resourceManagerProvider.get(),
        analyticManagerProvider.get(),
        appRouterProvider.get());
  }
}
