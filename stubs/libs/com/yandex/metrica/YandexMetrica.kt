/*
 * Stand-in for Yandex AppMetrica (com.yandex.metrica), an analytics service: the served
 * mobmetricalib does not resolve (its dependencies are not served), and the service is not
 * rebuilt. It records nothing outside the app: once activated, reported events and, with auto
 * tracking on, activity resumes and pauses go to the device log.
 */
package com.yandex.metrica

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

object YandexMetrica {
    private const val TAG = "AppMetrica"

    @Volatile
    private var config: YandexMetricaConfig? = null

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = report("activity resumed", activity.javaClass.name)
            override fun onActivityPaused(activity: Activity) = report("activity paused", activity.javaClass.name)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Events reported before activate are dropped, as there is no API key to report them under. */
    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        report(eventName, attributes.toString())
    }

    private fun report(event: String, details: String) {
        if (config == null) return
        Log.d(TAG, "$event: $details")
    }
}
