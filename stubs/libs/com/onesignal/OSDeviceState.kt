/*
 * Stand-in for OneSignal's OSDeviceState (see OneSignal.kt): the device's OneSignal user id.
 */
package com.onesignal

class OSDeviceState(val userId: String?)
