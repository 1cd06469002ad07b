package me.velnodor.android.app.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts started activities. A session starts when the first one starts and ends when the last
 * one stops; an activity stopped only to be recreated for a configuration change neither ends nor
 * restarts the session.
 */
class LifecycleHandler : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0
    private var changingConfiguration = false
    private var onStartSession: () -> Unit = {}
    private var onEndSession: () -> Unit = {}

    fun setOnStartSession(action: () -> Unit) {
        onStartSession = action
    }

    fun setOnEndSession(action: () -> Unit) {
        onEndSession = action
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0 && !changingConfiguration) onStartSession()
        changingConfiguration = false
    }

    override fun onActivityStopped(activity: Activity) {
        changingConfiguration = activity.isChangingConfigurations
        if (--startedActivities == 0 && !changingConfiguration) onEndSession()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
