/*
 * Stand-in for OneSignal 3.x's NotificationExtenderService (see OneSignal.kt for why the SDK is
 * stood in for). OneSignal.handleNotificationReceived starts the app's subclass with the
 * notification; onNotificationProcessing decides, and displayNotification shows the notification
 * with the app's overrides applied. A plain started Service, run on the main thread.
 */
package com.onesignal

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

abstract class NotificationExtenderService : Service() {

    class OverrideSettings {
        @JvmField
        var extender: NotificationCompat.Extender? = null
    }

    private var current: OSNotification? = null
    private var displayed = false

    /**
     * Returns true when the app has handled the notification itself; on false, a notification
     * that displayNotification has not shown yet is shown as it came.
     */
    protected abstract fun onNotificationProcessing(notification: OSNotificationReceivedResult?): Boolean

    protected fun displayNotification(overrideSettings: OverrideSettings?) {
        val notification = current ?: return
        if (displayed) return
        displayed = true
        val manager = NotificationManagerCompat.from(this)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(CHANNEL_NAME)
                .build()
        )
        var builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
        overrideSettings?.extender?.let { builder = it.extend(builder) }
        manager.notify(notification.androidNotificationId, builder.build())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            current = OSNotification.readFrom(intent)
            displayed = false
            try {
                if (!onNotificationProcessing(OSNotificationReceivedResult())) displayNotification(null)
            } finally {
                current = null
            }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val CHANNEL_ID = "onesignal_default"
        const val CHANNEL_NAME = "Notifications"
    }
}
