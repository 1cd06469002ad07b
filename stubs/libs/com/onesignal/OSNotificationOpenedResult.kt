/*
 * Stand-in for OneSignal's OSNotificationOpenedResult (see OneSignal.kt): the notification the
 * user opened, as the opened handler gets it.
 */
package com.onesignal

class OSNotificationOpenedResult(val notification: OSNotification)
