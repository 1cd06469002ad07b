/*
 * Accepts events from the app, stamps each one with screen and time parameters, stores it in the
 * Room table on a background thread, and schedules a deferred WorkManager upload. logEvent reads
 * and writes a persisted last-scheduled time in SharedPreferences, so it schedules at most one
 * upload per send period. The work is enqueued under a fixed unique name, so a pending upload is
 * kept rather than replaced. setScreenName feeds the screen fields of later events. With a null
 * database nothing is stored, and with a null context nothing is scheduled.
 */
package me.velnodor.analytic

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class MustAnalytics(
    private val context: Context?,
    private var batchSize: Int,
    private var sendPeriod: Long,
    private val database: AnalyticDatabase?
) : IMustAnalytics {
    /**
     * Screen shown before the current one; it stays null until setScreenName has run twice.
     */
    private var previousScreen: String? = null
    private var currentScreen: String? = null
    /**
     * Reloaded from preferences on each logEvent call, so the value carries over across process
     * restarts.
     */
    private val lastBatchTimestamp = AtomicLong(0)

    data class Builder(
        private var applicationContext: Context? = null,
        private var hostName: String? = null,
        private var batchSize: Int = 100,
        private var sendPeriod: Long = 60 * 1000L
    ) {
        fun setContext(context: Context): Builder {
            this.applicationContext = context
            return this
        }

        fun setHostName(hostName: String): Builder {
            this.hostName = hostName
            return this
        }

        fun setBatchSize(batchSize: Int): Builder {
            this.batchSize = batchSize
            return this
        }

        fun setSendPeriod(sendPeriod: Long): Builder {
            this.sendPeriod = sendPeriod
            return this
        }

        // Stores the host globally in AnalyticsApiService, which only takes effect if that service
        // has not been built yet. Without a context, the instance gets no database and schedules
        // no uploads.
        fun build(): MustAnalytics {
            AnalyticsApiService.setBaseUrl(hostName);
            return MustAnalytics(
                applicationContext,
                batchSize,
                sendPeriod,
                applicationContext?.let { AnalyticDatabase.getDatabase(it) }
            )
        }
    }


    companion object {
        /**
         * Called through AsyncTask because Room rejects queries on the main thread by default.
         */
        private fun insertEvent(analyticsInstance: MustAnalytics, internalEvent: MustEvent) {
            analyticsInstance.database?.getEventDao()
                ?.insert(internalEvent)
        }
    }


    /**
     * Appends four params to the caller's own list, so logging the same event object twice adds
     * them again. Repeated names collapse in toEvent, which keeps the last value. A null screen
     * yields a param with no value, and toEvent drops it.
     */
    override fun logEvent(event: MustEventExternal) {
        val now = Date()
        event.getEventParams().add(
            EventParam(
                AnalyticConsts.Field.SCREEN_PREVIOUS,
                previousScreen,
                null
            )
        )
        event.getEventParams().add(
            EventParam(
                AnalyticConsts.Field.SHOWING,
                currentScreen,
                null
            )
        )
        event.getEventParams().add(
            EventParam(
                AnalyticConsts.Field.TIMESTAMP_MS,
                null,
                now.time
            )
        )
        event.getEventParams().add(
            EventParam(
                AnalyticConsts.Field.CLIENT_DATETIME,
                now.toDateTimeString(),
                null
            )
        )

        // Converted on the calling thread, so the background insert works on a fixed JSON snapshot
        // of the params.
        val internalEvent = event.toEvent()
        AsyncTask.execute {
            insertEvent(this, internalEvent)
        }
        val sharedPref: SharedPreferences? = context?.getSharedPreferences(
            AnalyticConsts.Preferences.ANALYTICS_PREF, Context.MODE_PRIVATE
        )
        lastBatchTimestamp.set(
            sharedPref?.getLong(
                AnalyticConsts.Preferences.BATCH_TIMESTAMP,
                0
            ) ?: 0
        )
        // The period check uses the event's own timestamp, not the current time. With sendPeriod
        // 60000 and a stored value of 1000000, an event stamped 1061000 schedules an upload
        // (1060000 < 1061000), while one stamped 1060000 does not.
        if (context != null && lastBatchTimestamp.get() + sendPeriod < internalEvent.getTimestamp()) {
            lastBatchTimestamp.set(internalEvent.getTimestamp())
            // apply writes asynchronously; the in-memory value above is already updated.
            sharedPref?.edit()?.putLong(
                AnalyticConsts.Preferences.BATCH_TIMESTAMP,
                lastBatchTimestamp.get()
            )?.apply()

            val data = Data.Builder()
                .putInt(AnalyticConsts.WorkerParams.BATCH_SIZE, batchSize)
                .build()
            // The upload starts one send period after scheduling and carries the current batchSize
            // as its input data.
            val upload: OneTimeWorkRequest =
                OneTimeWorkRequest.Builder(UploadEvents::class.java)
                    .setInputData(data)
                    .setInitialDelay(sendPeriod, TimeUnit.MILLISECONDS)
                    .build()
            // With KEEP, an upload still pending under this name stays in place and the new
            // request is discarded. The context!! here cannot fail because the condition above
            // already checked it.
            WorkManager
                .getInstance(context!!)
                .enqueueUniqueWork(
                    "uploadEvent",
                    ExistingWorkPolicy.KEEP,
                    upload
                )
        }
    }

    /**
     * Shifts the old current screen into previous, so later events report both.
     */
    override fun setScreenName(screenName: String) {
        previousScreen = currentScreen
        currentScreen = screenName
    }

    /**
     * Takes effect only for uploads scheduled after this call.
     */
    override fun setBatchSize(batchSize: Int) {
        this.batchSize = batchSize
    }

    override fun setSendPeriod(sendPeriod: Long) {
        this.sendPeriod = sendPeriod
    }
}

/**
 * The device's local time with its zone offset, as client_datetime is sent.
 */
private fun Date.toDateTimeString(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(this)
