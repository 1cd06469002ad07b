/*
 * Creates ReviewShowsPresenter objects on demand from nine stored providers, following Dagger's
 * Factory contract. Building the factory only keeps references, so it has no side effects; the
 * real work happens in get(). That method resolves each provider once per call and hands the
 * values, in a fixed order, to the presenter's constructor. Settings are supplied twice, once as
 * an interactor and once as a repository.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.domain.repositories.ISettingsRepository;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IDiscussionInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;

public final class ReviewShowsPresenter_Factory implements Factory<ReviewShowsPresenter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private Provider<IDiscussionInteractor> discussionInteractorProvider;

  /**
   * Settings repository provider, distinct from settingsInteractorProvider; the presenter receives
   * both as separate parameters, and because their types differ they cannot be swapped without a
   * compile error.
   */
  private Provider<ISettingsRepository> settingsRepositoryProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  /**
   * Takes the providers in the same order get() later reads them; the constructor does not call
   * any of them.
   */
  public ReviewShowsPresenter_Factory(
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IDiscussionInteractor> discussionInteractorProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.discussionInteractorProvider = discussionInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public ReviewShowsPresenter get() {
    // Each call returns a new presenter. Nine provider lookups happen per call, in argument order,
    // and a failure in any of them propagates out of get().
    return new ReviewShowsPresenter(
        settingsInteractorProvider.get(),
        productInteractorProvider.get(),
        accountInteractorProvider.get(),
        userInfoInteractorProvider.get(),
        discussionInteractorProvider.get(),
        settingsRepositoryProvider.get(),
        resourceManagerProvider.get(),
        appRouterProvider.get(),
        analyticManagerProvider.get());
  }
}
