/*
 * Reacts to a tapped push notification. It logs an open event, reads the link_to value from the
 * notification's extra data and starts MainActivity. The link is passed on only when its first
 * segment is one of the listed sections. notificationOpened is the entry point and logs before it
 * looks at any data, so an open is counted even when there is nothing to route.
 */
package me.velnodor.android.app.notifications

import android.content.Context
import android.content.Intent
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.ui.activity.MainActivity

class NotificationOpenHandler(
    private val appContext: Context,
    private val appRouter: AppRouter,
    private val localTabRouter: AppRouter,
    private val analyticManager: IAnalyticManager
) : OneSignal.OSNotificationOpenedHandler {
    // Known link sections are handed to MainActivity; anything else just opens the app.
    private fun routeLink(link: String) {
        // Only the text before the first slash picks the branch: "product/42" gives "product",
        // while "settings" with no slash is kept whole.
        val path = link.substringBefore("/")
        when (path) {
            "selection",
            "activity",
            "explore",
            "person",
            "product",
            "user",
            "settings" -> Unit

            else -> {
                val intent = Intent(appContext, MainActivity::class.java)
                // Starting an Activity from a non-Activity context needs NEW_TASK.
                // REORDER_TO_FRONT brings a running MainActivity forward instead of stacking a
                // copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                appContext.startActivity(intent)
                return
            }
        }

        val intent = Intent(appContext, MainActivity::class.java)
        intent.putExtra("link_to", link)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        appContext.startActivity(intent)

    }

    private fun trackAppOpen() {
        analyticManager.trackEvent(Event("push", "open_app"))
    }

    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        trackAppOpen()

        val data = result?.notification?.additionalData
        // If the result, the notification or its data is null, nothing is started and only the
        // open event has been logged.
        data?.apply {
            // optString yields an empty value for a missing key, which matches no section, so
            // routeLink only opens the app.
            val link = optString("link_to")
            routeLink(link)
        }
    }
}
