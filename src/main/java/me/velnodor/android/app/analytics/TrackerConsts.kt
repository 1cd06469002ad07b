/*
 * String constants for event categories, actions and Yandex parameter keys. Values go to the
 * backends exactly as written, so their casing differs from key to key.
 */
package me.velnodor.android.app.analytics

object TrackerConsts {
    object Category {
        const val APPLICATION = "application"
        const val TRACKING = "Tracking"
    }

    object Action {
        const val ERROR = "error"
        const val LAUNCH = "launch"
        const val START = "Start"
        const val SESSION_START = "session_start"
        const val SESSION_FINISH = "session_finish"
    }

    object Param {
        const val ACTION = "Action"
        const val LABEL = "Label"
        const val VALUE = "Value"
    }

    /**
     * Holds no constants.
     */
    object Screen {

    }
}
