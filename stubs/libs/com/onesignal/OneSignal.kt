/*
 * Stand-in for the OneSignal push SDK (com.onesignal). No registry serves a release that has both
 * APIs this app uses (the 4.x set up and handlers here, and the 3.x NotificationExtenderService),
 * so one stand-in carries the members the app calls from both. The push service itself is not
 * rebuilt: nothing is sent to or fetched from OneSignal's servers. The stand-in keeps what the app
 * registers, makes the device's user id that the push server would hand out, and gives the
 * notifications handed to it (see handleNotificationOpen / handleNotificationReceived) to the
 * app's handlers and to its extender service.
 */
package com.onesignal

import android.content.Context
import android.content.Intent
import java.util.UUID

object OneSignal {

    fun interface OSNotificationOpenedHandler {
        fun notificationOpened(result: OSNotificationOpenedResult?)
    }

    fun interface OSRemoteNotificationReceivedHandler {
        fun remoteNotificationReceived(context: Context?, notificationReceivedEvent: OSNotificationReceivedEvent?)
    }

    private const val PREFS = "OneSignal"
    private const val KEY_USER_ID = "user_id"

    /** The action the app's 3.x extender service is registered under in the manifest. */
    internal const val EXTENDER_ACTION = "com.onesignal.NotificationExtender"

    private var appContext: Context? = null
    private var appId: String? = null
    private var unsubscribeWhenDisabled = false
    private var notificationOpenedHandler: OSNotificationOpenedHandler? = null
    private var remoteNotificationReceivedHandler: OSRemoteNotificationReceivedHandler? = null

    @JvmStatic
    fun initWithContext(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun setAppId(newAppId: String) {
        appId = newAppId
    }

    /** Kept as set; without the push service there is no subscription to drop. */
    @JvmStatic
    fun unsubscribeWhenNotificationsAreDisabled(set: Boolean) {
        unsubscribeWhenDisabled = set
    }

    /** The permission prompt belongs to the push service, which is not rebuilt: nothing is shown. */
    @JvmStatic
    fun promptForPushNotifications(fallbackToSettings: Boolean) {
    }

    @JvmStatic
    fun setNotificationOpenedHandler(handler: OSNotificationOpenedHandler?) {
        notificationOpenedHandler = handler
    }

    /**
     * In the SDK this handler is filled from the manifest; it is open here because the app's
     * handler is built by its object graph, with arguments.
     */
    @JvmStatic
    fun setRemoteNotificationReceivedHandler(handler: OSRemoteNotificationReceivedHandler?) {
        remoteNotificationReceivedHandler = handler
    }

    /**
     * Null until initWithContext and setAppId have run. The user id, which OneSignal's server would
     * hand out, is made on first use and kept in the app's preferences for later launches.
     */
    @JvmStatic
    fun getDeviceState(): OSDeviceState? {
        val context = appContext ?: return null
        if (appId.isNullOrEmpty()) return null
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val userId = prefs.getString(KEY_USER_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_USER_ID, it).apply()
        }
        return OSDeviceState(userId)
    }

    /**
     * Stand-in for the push service's delivery: a notification the user opened goes to the
     * registered opened handler.
     */
    @JvmStatic
    fun handleNotificationOpen(notification: OSNotification) {
        notificationOpenedHandler?.notificationOpened(OSNotificationOpenedResult(notification))
    }

    /**
     * Stand-in for the push service's delivery: a received notification goes to the registered
     * received handler, then to the app's extender service (found in the manifest by its action),
     * which decides how it is displayed.
     */
    @JvmStatic
    fun handleNotificationReceived(context: Context, notification: OSNotification) {
        remoteNotificationReceivedHandler?.remoteNotificationReceived(context, OSNotificationReceivedEvent(notification))
        val intent = Intent(EXTENDER_ACTION).setPackage(context.packageName)
        val service = context.packageManager.queryIntentServices(intent, 0).firstOrNull()?.serviceInfo ?: return
        intent.setClassName(service.packageName, service.name)
        notification.writeTo(intent)
        context.startService(intent)
    }
}
