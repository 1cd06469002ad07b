/*
 * Builds a ChangeStatusShowPresenter on each get() from product and user-info interactors, a
 * resource manager and the analytics manager. Unlike the change-status presenter factory in the
 * same package, it takes a resource manager and no router.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;

public final class ChangeStatusShowPresenter_Factory implements Factory<ChangeStatusShowPresenter> {
  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<IUserInfoInteractor> userInfoInteractorProvider;

  /**
   * The resource manager provider is read only in get(), third among the four lookups.
   */
  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public ChangeStatusShowPresenter_Factory(
      Provider<IProductInteractor> productInteractorProvider,
      Provider<IUserInfoInteractor> userInfoInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.productInteractorProvider = productInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public ChangeStatusShowPresenter get() {
    // Each call asks all four providers afresh, in declaration order.
    return new ChangeStatusShowPresenter(productInteractorProvider.get(), userInfoInteractorProvider.get(), resourceManagerProvider.get(), analyticManagerProvider.get());
  }
}
