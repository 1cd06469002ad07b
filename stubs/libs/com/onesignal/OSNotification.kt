/*
 * Stand-in for OneSignal's OSNotification (see OneSignal.kt for why the SDK is stood in for): one
 * pushed notification, as the stand-in hands it to the app.
 */
package com.onesignal

import android.content.Intent
import org.json.JSONObject

class OSNotification(
    val androidNotificationId: Int,
    val title: String?,
    val body: String?,
    val additionalData: JSONObject?
) {
    internal fun writeTo(intent: Intent) {
        intent.putExtra(EXTRA_ID, androidNotificationId)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_BODY, body)
            .putExtra(EXTRA_DATA, additionalData?.toString())
    }

    internal companion object {
        private const val EXTRA_ID = "com.onesignal.androidNotificationId"
        private const val EXTRA_TITLE = "com.onesignal.title"
        private const val EXTRA_BODY = "com.onesignal.body"
        private const val EXTRA_DATA = "com.onesignal.additionalData"

        fun readFrom(intent: Intent): OSNotification = OSNotification(
            intent.getIntExtra(EXTRA_ID, 0),
            intent.getStringExtra(EXTRA_TITLE),
            intent.getStringExtra(EXTRA_BODY),
            intent.getStringExtra(EXTRA_DATA)?.let { JSONObject(it) }
        )
    }
}
