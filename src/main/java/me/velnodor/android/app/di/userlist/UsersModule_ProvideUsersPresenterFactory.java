/*
 * Creates a UserListPresenter from a product interactor, a discussion interactor, an app router
 * and an analytics manager, each obtained from a provider held since construction. get() forwards
 * them in that order to the module's provideUserListPresenter and returns its result.
 */
package me.velnodor.android.app.di.userlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IDiscussionInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.presenter.UserListPresenter;

public final class UsersModule_ProvideUsersPresenterFactory implements Factory<UserListPresenter> {
  private UsersModule module;

  private Provider productInteractorProvider;

  private Provider discussionInteractorProvider;

  private Provider appRouterProvider;

  private Provider analyticManagerProvider;

  /**
   * Only stores references and calls none of the providers, so a provider that cannot yet supply a
   * value does not fail until get(). With raw Provider types the compiler does not check what each
   * one yields, and a mismatch shows up as ClassCastException in get().
   */
  public UsersModule_ProvideUsersPresenterFactory(
      UsersModule module,
      Provider productInteractorProvider,
      Provider discussionInteractorProvider,
      Provider appRouterProvider,
      Provider analyticManagerProvider) {
    this.module = module;
    this.productInteractorProvider = productInteractorProvider;
    this.discussionInteractorProvider = discussionInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public UserListPresenter get() {
    // All four providers are read in order on every call, so the presenter gets whatever instances
    // they return at that moment. A null from provideUserListPresenter throws NullPointerException
    // and never reaches the caller.
    return Preconditions.checkNotNull(
        module.provideUserListPresenter(
            (IProductInteractor) productInteractorProvider.get(),
            (IDiscussionInteractor) discussionInteractorProvider.get(),
            (AppRouter) appRouterProvider.get(),
            (IAnalyticManager) analyticManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
