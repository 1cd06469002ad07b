/*
 * Binds OneSignal's notification-opened and notification-received callbacks to the app's own
 * handler classes. The opened handler is given the context, both the app-wide and @Named("local")
 * routers, and analytics. The received handler gets analytics alone.
 */
package me.velnodor.android.app.di.notification

import android.content.Context
import com.onesignal.OneSignal
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.notifications.NotificationOpenHandler
import me.velnodor.android.app.notifications.NotificationReceiverHandler

@Module
class NotificationModule {
    @Provides
    @Singleton
    fun createNotificationOpenedHandler(
            context: Context,
            appRouter: AppRouter,
            @Named("local") localRouter: AppRouter,
            analyticManager: IAnalyticManager): OneSignal.OSNotificationOpenedHandler {
        // The return type is the OneSignal interface, so consumers must request
        // OneSignal.OSNotificationOpenedHandler rather than NotificationOpenHandler.
        return NotificationOpenHandler(context, appRouter, localRouter, analyticManager)
    }

    @Provides
    @Singleton
    fun createNotificationReceivedHandler(
            analyticManager: IAnalyticManager): OneSignal.OSRemoteNotificationReceivedHandler {
        return NotificationReceiverHandler(analyticManager)
    }
}
