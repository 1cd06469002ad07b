/*
 * Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics). The served artifact needs
 * a Firebase app configured from google-services, which this build has none of, and a crash report
 * service is not rebuilt. Nothing leaves the app: the custom keys are kept, and each recorded
 * exception goes to the device log with them (straight to android.util.Log, not through Timber,
 * whose Crashlytics tree calls this).
 */
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private val customKeys = LinkedHashMap<String, String>()

    fun setCustomKey(key: String, value: Int) {
        synchronized(customKeys) { customKeys[key] = value.toString() }
    }

    fun setCustomKey(key: String, value: String) {
        synchronized(customKeys) { customKeys[key] = value }
    }

    fun recordException(throwable: Throwable) {
        val keys = synchronized(customKeys) { customKeys.toString() }
        Log.w(TAG, "Non-fatal exception recorded, keys $keys", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
