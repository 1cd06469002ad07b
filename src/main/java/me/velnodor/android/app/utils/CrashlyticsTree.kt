/*
 * Timber tree that sends each log call above INFO priority to Crashlytics, storing priority, tag
 * and message as custom keys before recording an exception.
 */
package me.velnodor.android.app.utils

import android.util.Log

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase

import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) return

        Firebase.crashlytics.apply {
            setCustomKeys {
                key("priority", priority)
                tag?.let { key("tag", it) }
                key("message", message)
            }
            // Without a throwable, an Exception wrapping the message is recorded, so every
            // forwarded call still records a non-fatal exception.
            recordException(t ?: Exception(message))
        }
    }

    companion object
}
