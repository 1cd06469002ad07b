/*
 * Creates WantPresenter instances from seven dependency providers held since construction. Each
 * get() call resolves all seven and hands them, in constructor order, to a new presenter. It takes
 * the same seven dependency types as the Shows and Watched presenter factories, but here the
 * analytics manager comes before the router in the argument order.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.IProfileInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;

public final class WantPresenter_Factory implements Factory<WantPresenter> {
  private Provider<IUserInfoInteractor> userInfoInteractorProvider;

  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<IProfileInteractor> profileInteractorProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  /**
   * Declared after analyticManagerProvider, the same position the router takes in the constructor
   * and in get().
   */
  private Provider<AppRouter> appRouterProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public WantPresenter_Factory(
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<AppRouter> appRouterProvider) {
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public WantPresenter get() {
    // A fresh presenter per call; since the seven parameter types are all distinct, any reordering
    // that disagrees with WantPresenter's constructor fails to compile.
    return new WantPresenter(
        userInfoInteractorProvider.get(),
        productInteractorProvider.get(),
        profileInteractorProvider.get(),
        settingsInteractorProvider.get(),
        resourceManagerProvider.get(),
        analyticManagerProvider.get(),
        appRouterProvider.get());
  }
}
