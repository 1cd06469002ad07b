/*
 * Stand-in for OneSignal's OSNotificationReceivedEvent (see OneSignal.kt): the notification that
 * arrived, as the remote received handler gets it.
 */
package com.onesignal

class OSNotificationReceivedEvent(val notification: OSNotification)
