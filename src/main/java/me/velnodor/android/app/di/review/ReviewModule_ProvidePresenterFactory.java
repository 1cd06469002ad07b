/*
 * Builds a ReviewShowsPresenter for the dependency graph. The constructor, or the static create,
 * stores the module and nine providers. Each get() call pulls one value from every provider, casts
 * it to the type the module method takes and passes all nine to provideReviewShowsPresenter. The
 * result goes through Preconditions.checkNotNull, so a null from the module surfaces as a
 * NullPointerException with the fixed message instead of reaching the injection site. No presenter
 * is cached here, and each get() repeats the whole lookup.
 */
package me.velnodor.android.app.di.review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
import me.velnodor.android.app.presentation.presenter.ReviewShowsPresenter;

public final class ReviewModule_ProvidePresenterFactory implements Factory<ReviewShowsPresenter> {
    private ReviewModule module;
  /**
   * The providers are raw types, so nothing checks at compile time what they yield; the casts in
   * get() do that check at run time and throw ClassCastException on a mismatch.
   */
  private Provider settingsInteractorProvider;

  private Provider productInteractorProvider;

  private Provider accountInteractorProvider;

  private Provider userInfoInteractorProvider;

  private Provider discussionInteractorProvider;

  private Provider settingsRepositoryProvider;

  private Provider resourceManagerProvider;

  private Provider appRouterProvider;

  private Provider analyticManagerProvider;

  public ReviewModule_ProvidePresenterFactory(ReviewModule module, Provider settingsInteractorProvider, Provider productInteractorProvider, Provider accountInteractorProvider, Provider userInfoInteractorProvider, Provider discussionInteractorProvider, Provider settingsRepositoryProvider, Provider resourceManagerProvider, Provider appRouterProvider, Provider analyticManagerProvider) {
    this.module = module;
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

  /**
   * Static entry point that only forwards to the constructor. The argument order must match the
   * constructor's, because all nine providers share the raw Provider type and a swap would compile
   * and fail only at the casts in get().
   */
  public static ReviewModule_ProvidePresenterFactory create(ReviewModule module, Provider settingsInteractorProvider, Provider productInteractorProvider, Provider accountInteractorProvider, Provider userInfoInteractorProvider, Provider discussionInteractorProvider, Provider settingsRepositoryProvider, Provider resourceManagerProvider, Provider appRouterProvider, Provider analyticManagerProvider) {
    return new ReviewModule_ProvidePresenterFactory(module, settingsInteractorProvider, productInteractorProvider, accountInteractorProvider, userInfoInteractorProvider, discussionInteractorProvider, settingsRepositoryProvider, resourceManagerProvider, appRouterProvider, analyticManagerProvider);
  }

  @Override
  public ReviewShowsPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried from the settings
    // interactor through the analytic manager. That order follows the module method's parameter
    // list, not any ordering among the dependencies.
    return Preconditions.checkNotNull(module.provideReviewShowsPresenter((ISettingsInteractor) settingsInteractorProvider.get(), (IProductInteractor) productInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (IUserInfoInteractor) userInfoInteractorProvider.get(), (IDiscussionInteractor) discussionInteractorProvider.get(), (ISettingsRepository) settingsRepositoryProvider.get(), (IResourceManager) resourceManagerProvider.get(), (AppRouter) appRouterProvider.get(), (IAnalyticManager) analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
