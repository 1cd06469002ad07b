/*
 * Builds an InsightsPresenter on demand by resolving the user-info interactor, the
 * IResourceManager, the profile interactor, the AppRouter and the IAnalyticManager from stored
 * providers and passing them to InsightsModule.createInsightsPresenter. The constructor and the
 * static create method only record references, so no dependency is touched until get(). Each get()
 * repeats the full resolution and module call, and this class keeps no instance between calls.
 */
package me.velnodor.android.app.di.insights;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProfileInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;
import me.velnodor.android.app.presentation.presenter.InsightsPresenter;

public final class InsightsModule_ProvidePresenterFactory implements Factory<InsightsPresenter> {
  private InsightsModule module;

  private Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<IProfileInteractor> profileInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public InsightsModule_ProvidePresenterFactory(
      InsightsModule module,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.module = module;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  /**
   * Returns the concrete factory type rather than the Factory interface, building a new object per
   * call without checking any argument.
   */
  public static InsightsModule_ProvidePresenterFactory create(
      InsightsModule module,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    return new InsightsModule_ProvidePresenterFactory(
        module,
        userInfoInteractorProvider,
        resourceManagerProvider,
        profileInteractorProvider,
        appRouterProvider,
        analyticManagerProvider);
  }

  @Override
  public InsightsPresenter get() {
    // The five providers are asked in argument order, from user info to analytics; if one throws,
    // the rest are skipped and createInsightsPresenter is not run. A null presenter is rejected
    // with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.createInsightsPresenter(
            userInfoInteractorProvider.get(),
            resourceManagerProvider.get(),
            profileInteractorProvider.get(),
            appRouterProvider.get(),
            analyticManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
