/*
 * Supplies OneSignal's remote-notification-received handler, built by
 * NotificationModule.createNotificationReceivedHandler from an analytics manager taken from a
 * provider. create is a static shortcut to the constructor.
 */
package me.velnodor.android.app.di.notification;

import com.onesignal.OneSignal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;

public final class NotificationModule_ProvideReceiverHelperFactory implements Factory<OneSignal.OSRemoteNotificationReceivedHandler> {
  private final NotificationModule module;

  private final Provider<IAnalyticManager> analyticManagerProvider;

  public NotificationModule_ProvideReceiverHelperFactory(
      NotificationModule module, Provider<IAnalyticManager> analyticManagerProvider) {
    this.module = module;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public OneSignal.OSRemoteNotificationReceivedHandler get() {
    // The analytics manager is requested from its provider on every get(), so this factory keeps
    // no handler of its own; a null from the module throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.createNotificationReceivedHandler(analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OneSignal.OSRemoteNotificationReceivedHandler> create(
      NotificationModule module, Provider<IAnalyticManager> analyticManagerProvider) {
    return new NotificationModule_ProvideReceiverHelperFactory(module, analyticManagerProvider);
  }
}
