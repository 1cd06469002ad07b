/*
 * Creates a FeedActivityPresenter whenever get() is called, resolving the social and account
 * interactors, the AppRouter and the IAnalyticManager from stored providers and passing them to
 * FeedActivityModule.provideFeedActivityPresenter. The constructor performs no lookups; all four
 * dependencies are fetched again on every get().
 */
package me.velnodor.android.app.di.feedactivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.ISocialInteractor;
import me.velnodor.android.app.presentation.presenter.FeedActivityPresenter;

public final class FeedActivityModule_ProvidePresenterFactory
    implements Factory<FeedActivityPresenter> {
  private FeedActivityModule module;

  private Provider<ISocialInteractor> socialInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public FeedActivityModule_ProvidePresenterFactory(
      FeedActivityModule module,
      Provider<ISocialInteractor> socialInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.module = module;
    this.socialInteractorProvider = socialInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public FeedActivityPresenter get() {
    // Arguments evaluate left to right, so the social interactor is requested first and the
    // analytics manager last; an exception from any provider stops the chain before the module
    // method runs. A null return triggers a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFeedActivityPresenter(
            socialInteractorProvider.get(),
            accountInteractorProvider.get(),
            appRouterProvider.get(),
            analyticManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
