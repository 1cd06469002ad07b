/*
 * Supplies the handler that acts on an opened notification; the factory keeps four providers and
 * defers every lookup to get().
 */
package me.velnodor.android.app.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;

/**
 * Creates a NotificationOpenHandler on every get(). The context, both routers and the analytics
 * manager come from their own providers.
 */
public final class NotificationOpenHandler_Factory implements Factory<NotificationOpenHandler> {
  private Provider<Context> contextProvider;

  /**
   * Two fields share the AppRouter type, so only their position tells them apart: swapping
   * appRouterProvider and localRouterProvider in a caller or in the get() call would still compile
   * but hand each router to the wrong parameter.
   */
  private Provider<AppRouter> appRouterProvider;

  private Provider<AppRouter> localRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public NotificationOpenHandler_Factory(
      Provider<Context> contextProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<AppRouter> localRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.contextProvider = contextProvider;
    this.appRouterProvider = appRouterProvider;
    this.localRouterProvider = localRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public NotificationOpenHandler get() {
    return new NotificationOpenHandler(contextProvider.get(), appRouterProvider.get(), localRouterProvider.get(), analyticManagerProvider.get());
  }
}
