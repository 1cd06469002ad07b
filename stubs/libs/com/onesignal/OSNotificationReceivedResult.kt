/*
 * Stand-in for OneSignal 3.x's OSNotificationReceivedResult (see OneSignal.kt): what the extender
 * service is given for a notification that arrived. The app reads nothing from it, so it carries
 * nothing; the service itself holds the notification it is displaying.
 */
package com.onesignal

class OSNotificationReceivedResult internal constructor()
