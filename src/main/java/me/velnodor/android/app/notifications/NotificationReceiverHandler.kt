/*
 * Counts deliveries of remote push notifications: each received notification that has an Android
 * notification id is reported as a push delivered event with that id as push_id.
 */
package me.velnodor.android.app.notifications

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager

class NotificationReceiverHandler(
    private val analyticManager: IAnalyticManager
) : OneSignal.OSRemoteNotificationReceivedHandler {

    private fun trackDelivered(id: Int) {
        analyticManager.trackEvent(Event("push", "delivered", params = arrayListOf(EventParam("push_id", paramNumber = id))))
    }

    override fun remoteNotificationReceived(
        context: Context?,
        notificationReceivedEvent: OSNotificationReceivedEvent?
    ) {
        // A null anywhere along this chain skips the event, so a notification without an id is
        // never counted.
        notificationReceivedEvent?.notification?.androidNotificationId?.let { trackDelivered(it) }
    }
}
