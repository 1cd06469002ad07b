/*
 * Supplies ShareProfilePresenter objects: the constructor keeps three providers, and get()
 * resolves them and builds a new presenter each time it is called.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;

/**
 * Dagger factory for ShareProfilePresenter, built from three providers: user info, resources and
 * the router.
 */
public final class ShareProfilePresenter_Factory implements Factory<ShareProfilePresenter> {
  private Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<AppRouter> appRouterProvider;

  /**
   * Only stores references; a null provider is not rejected here and would fail when get()
   * dereferences it.
   */
  public ShareProfilePresenter_Factory(
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<AppRouter> appRouterProvider) {
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public ShareProfilePresenter get() {
    // The three values are fetched in argument order, user info first, so a provider that throws
    // stops construction before later providers are asked.
    return new ShareProfilePresenter(
        userInfoInteractorProvider.get(), resourceManagerProvider.get(), appRouterProvider.get());
  }
}
