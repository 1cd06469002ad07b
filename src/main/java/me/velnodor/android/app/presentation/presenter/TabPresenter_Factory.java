/*
 * Builds TabPresenter objects from three providers, two of which supply AppRouter, and resolves
 * all three again on every get() call.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.ISocialInteractor;

/**
 * Dagger factory for TabPresenter, built from a social interactor provider, the app router provider
 * and the tab-local router provider.
 */
public final class TabPresenter_Factory implements Factory<TabPresenter> {
  private Provider<ISocialInteractor> socialInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  /**
   * Has the same type as appRouterProvider, so the compiler cannot tell the two apart: passing
   * them in the other order to this constructor or to TabPresenter would still compile and
   * silently swap the routers.
   */
  private Provider<AppRouter> localRouterProvider;

  public TabPresenter_Factory(
      Provider<ISocialInteractor> socialInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<AppRouter> localRouterProvider) {
    this.socialInteractorProvider = socialInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.localRouterProvider = localRouterProvider;
  }

  @Override
  public TabPresenter get() {
    return new TabPresenter(
        socialInteractorProvider.get(), appRouterProvider.get(), localRouterProvider.get());
  }
}
