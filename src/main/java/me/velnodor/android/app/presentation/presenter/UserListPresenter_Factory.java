/*
 * Produces UserListPresenter instances by resolving product and discussion interactors, the router
 * and analytics from stored providers whenever get() is called. The constructor keeps the
 * providers without touching them, so no dependency is created until a presenter is requested.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IDiscussionInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;

public final class UserListPresenter_Factory implements Factory<UserListPresenter> {
  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<IDiscussionInteractor> discussionInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  /**
   * get() mirrors this parameter order; the four types differ, so a mismatch fails to compile.
   */
  public UserListPresenter_Factory(
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IDiscussionInteractor> discussionInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.productInteractorProvider = productInteractorProvider;
    this.discussionInteractorProvider = discussionInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public UserListPresenter get() {
    // Each call builds a new presenter; values go in by position, product interactor first,
    // matching UserListPresenter's constructor.
    return new UserListPresenter(
        productInteractorProvider.get(),
        discussionInteractorProvider.get(),
        appRouterProvider.get(),
        analyticManagerProvider.get());
  }
}
