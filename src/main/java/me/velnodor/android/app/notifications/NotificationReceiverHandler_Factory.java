/*
 * Wraps one analytics-manager provider and builds a fresh NotificationReceiverHandler around its
 * current value on each get().
 */
package me.velnodor.android.app.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;

public final class NotificationReceiverHandler_Factory implements Factory<NotificationReceiverHandler> {
  private Provider<IAnalyticManager> analyticManagerProvider;

  public NotificationReceiverHandler_Factory(Provider<IAnalyticManager> analyticManagerProvider) {
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public NotificationReceiverHandler get() {
    // The provider is queried here rather than in the constructor, so its lookup happens once per
    // call.
    return new NotificationReceiverHandler(analyticManagerProvider.get());
  }
}
