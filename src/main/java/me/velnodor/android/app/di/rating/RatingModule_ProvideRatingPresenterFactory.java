/*
 * Builds a RatingPresenter on demand. get() takes a user-info interactor, the app router and the
 * analytics manager fresh from their providers and passes them to the module's
 * provideRatingPresenter method. The constructor only stores the module and the providers, and
 * nothing is cached between calls.
 */
package me.velnodor.android.app.di.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;
import me.velnodor.android.app.presentation.presenter.RatingPresenter;

public final class RatingModule_ProvideRatingPresenterFactory implements Factory<RatingPresenter> {
  private RatingModule module;

  private Provider userInfoInteractorProvider;

  private Provider appRouterProvider;

  private Provider analyticManagerProvider;

  public RatingModule_ProvideRatingPresenterFactory(
      RatingModule module,
      Provider userInfoInteractorProvider,
      Provider appRouterProvider,
      Provider analyticManagerProvider) {
    this.module = module;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  /**
   * The providers are read left to right: user info, then router, then analytics. The casts turn
   * the raw provider results into the module method's parameter types. A null presenter ends in
   * NullPointerException with the message below.
   */
  @Override public RatingPresenter get() {
    return Preconditions.checkNotNull(
        module.provideRatingPresenter(
            (IUserInfoInteractor) userInfoInteractorProvider.get(), (AppRouter) appRouterProvider.get(), (IAnalyticManager) analyticManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
