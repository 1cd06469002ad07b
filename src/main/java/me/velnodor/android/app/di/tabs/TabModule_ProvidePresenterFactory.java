/*
 * Builds a TabPresenter from a social interactor and two AppRouter instances, each taken from its
 * own provider when get() is called, and hands them to the module's provideTabPresenter.
 */
package me.velnodor.android.app.di.tabs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.ISocialInteractor;
import me.velnodor.android.app.presentation.presenter.TabPresenter;

public final class TabModule_ProvidePresenterFactory implements Factory<TabPresenter> {
  private TabModule module;

  private Provider socialInteractorProvider;

  private Provider appRouterProvider;

  /**
   * This second router source is passed as the third argument, after appRouterProvider's value.
   * Both are cast to AppRouter, so swapping the two providers still compiles and silently swaps
   * which router fills each slot.
   */
  private Provider secondRouterProvider;

  public TabModule_ProvidePresenterFactory(
      TabModule module,
      Provider socialInteractorProvider,
      Provider appRouterProvider,
      Provider secondRouterProvider) {
    this.module = module;
    this.socialInteractorProvider = socialInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.secondRouterProvider = secondRouterProvider;
  }

  @Override
  public TabPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTabPresenter(
            (ISocialInteractor) socialInteractorProvider.get(),
            (AppRouter) appRouterProvider.get(),
            (AppRouter) secondRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
