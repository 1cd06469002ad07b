/*
 * Groups the string keys the library shares: parameter names added to each event, the Room
 * database and table names, the SharedPreferences file and key, and WorkManager input keys.
 */
package me.velnodor.analytic

/**
 * MustAnalytics passes the batch size into work data under BATCH_SIZE.
 */
object AnalyticConsts {
    object Field {
        const val TIMESTAMP_MS = "timestamp_ms"
        const val CLIENT_DATETIME = "client_datetime"
        const val SCREEN_PREVIOUS = "screen_previous"
        const val SHOWING = "showing"
    }

    object Database {
        const val DATABASE_NAME = "analytics-db"
    }

    object Table {
        const val EVENTS = "events"

    }

    object Preferences {
        const val ANALYTICS_PREF = "analytics_pref"
        /**
         * Key under which the epoch-millisecond time of the last scheduled upload is stored.
         */
        const val BATCH_TIMESTAMP = "batch_timestamp"
    }

    object EventParams {
        
    }

    object WorkerParams {
        const val BATCH_SIZE = "batch_size"
    }
}
