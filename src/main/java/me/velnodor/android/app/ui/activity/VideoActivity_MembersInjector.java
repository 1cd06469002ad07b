/*
 * Sets the router and analytics fields on an existing VideoActivity, each taken from its own
 * stored provider. injectMembers runs the two static setters in a fixed order, and either setter
 * can also be used alone with a ready value.
 */
package me.velnodor.android.app.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public VideoActivity_MembersInjector(
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // The router is requested and written before the analytics provider is touched. If the
    // analytics provider throws, the router field is already set.
    injectAppRouter(instance, appRouterProvider.get());
    injectAnalyticManager(instance, analyticManagerProvider.get());
  }

  /**
   * Direct field write with no checks. A null router is stored unchanged, and a later call
   * replaces it.
   */
  public static void injectAppRouter(VideoActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  /**
   * Needs a non-null instance, since the assignment dereferences it.
   */
  public static void injectAnalyticManager(VideoActivity instance,
      IAnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }
}
