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

  private Provider<AppRouter> appRouterProvider;

  private Provider<AppRouter> localRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  @Override
  public NotificationOpenHandler get() {
    return new NotificationOpenHandler(contextProvider.get(), appRouterProvider.get(), localRouterProvider.get(), analyticManagerProvider.get());
  }
}
