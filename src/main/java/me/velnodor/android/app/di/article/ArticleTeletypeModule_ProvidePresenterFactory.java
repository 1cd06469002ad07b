/*
 * Builds an ArticleTeletypePresenter on each get() call. It pulls a teletype interactor, an app
 * router and an analytics manager from the providers held since construction, then passes them to
 * the module's provideArticleTeletypePresenter. Nothing is cached here, so every call asks each
 * provider again and leaves it to the module whether the presenter is new.
 */
package me.velnodor.android.app.di.article;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.ITeletypeInteractor;
import me.velnodor.android.app.presentation.presenter.ArticleTeletypePresenter;

public final class ArticleTeletypeModule_ProvidePresenterFactory implements Factory<ArticleTeletypePresenter> {
  private ArticleTeletypeModule module;

  private Provider teletypeInteractorProvider;

  private Provider appRouterProvider;

  private Provider analyticManagerProvider;

  public ArticleTeletypeModule_ProvidePresenterFactory(
      ArticleTeletypeModule module,
      Provider teletypeInteractorProvider,
      Provider appRouterProvider,
      Provider analyticManagerProvider) {
    this.module = module;
    this.teletypeInteractorProvider = teletypeInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public ArticleTeletypePresenter get() {
    // Arguments are fetched left to right in the module method's parameter order. If the module
    // returns null, an exception with the message below is thrown instead.
    return Preconditions.checkNotNull(module.provideArticleTeletypePresenter((ITeletypeInteractor) teletypeInteractorProvider.get(), (AppRouter) appRouterProvider.get(), (IAnalyticManager) analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
