/*
 * Restyles each incoming OneSignal push before display: an extender sets the accent color and
 * small icon on the notification builder, and displayNotification posts the notification with
 * those overrides.
 */
package me.velnodor.android.app.notifications

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.onesignal.NotificationExtenderService
import com.onesignal.OSNotificationReceivedResult

import me.velnodor.android.R

class NotificationService : NotificationExtenderService() {
    override fun onNotificationProcessing(notification: OSNotificationReceivedResult?): Boolean {
        val config = NotificationExtenderService.OverrideSettings()
        config.extender = object : NotificationCompat.Extender {
            override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder {
                // The color is resolved through this service's context, since the extender object
                // has no context of its own.
                return builder.setColor(
                        ContextCompat.getColor(this@NotificationService,
                                R.color.colorAccent))
                        .setSmallIcon(R.drawable.ic_must)
            }
        }
        // Config is a local object, so the extender takes effect only through this call.
        displayNotification(config)

        return false
    }
}
