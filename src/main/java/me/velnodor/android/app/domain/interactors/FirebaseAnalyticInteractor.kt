/*
 * Decides whether an analytics event is forwarded to the analytic manager. logEvent picks a
 * handler by event name and ignores unknown names. add_review and perso_fun go out at once, while
 * the milestone events keep a counter in SharedPrefs and send only on the call that reaches the
 * target. Because the counters persist across launches, each milestone can fire at most once per
 * stored key.
 */
package me.velnodor.android.app.domain.interactors

import me.velnodor.android.app.analytics.FirebaseEvent
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.SharedPrefs
import me.velnodor.android.app.presentation.interactors.IFirebaseAnalyticInteractor

class FirebaseAnalyticInteractor(
    private val analyticManager: IAnalyticManager,
    private val sharedPrefs: SharedPrefs
) : IFirebaseAnalyticInteractor {

    private fun logPersonalFun(event: FirebaseEvent) {
        sendEvent(event)
    }

    private fun logRetention3Days(event: FirebaseEvent) {
        // Counts visits on consecutive days: the first call stores counter 1 and the current time,
        // and a later call counts only if it falls 24 to 48 hours after the last counted one.
        val counter = sharedPrefs["retention_counter", 0]
        val timestamp = sharedPrefs["retention_timestamp", 0L]

        val dayMillis = 24 * 60 * 60 * 1000
        val currentTime = System.currentTimeMillis()

        // Example: counted calls on day 0, day 1 and day 2 bring the counter to 3 and send on the
        // third. One more in-window call stores 4, and from then on this check stops all updates.
        if (counter > 3) return

        if (counter == 0) {
            sharedPrefs.putValue("retention_counter", 1)
            sharedPrefs.putValue("retention_timestamp", currentTime)

        } else {
            // A call outside this window writes nothing, so both the counter and the timestamp
            // keep their old values.
            if (currentTime >= (timestamp + dayMillis) && currentTime <= (timestamp + 2 * dayMillis)) {
                sharedPrefs.putValue("retention_counter", counter + 1)
                if (counter + 1 == 3) {
                    sendEvent(event)
                }
                sharedPrefs.putValue("retention_timestamp", currentTime)
            }
        }
    }

    private fun logWant3Movies(event: FirebaseEvent) {
        val counter = sharedPrefs["want_3_movies", 0]
        // counter + 1 is this call's ordinal. The call that makes it equal the target sends the
        // event, and once it would pass the target nothing is stored. For example, the third
        // want_3_movies call sends and the fourth returns early.
        if (counter + 1 > 3) return

        if (counter + 1 == 3) {
            sendEvent(event)
        }
        sharedPrefs.putValue("want_3_movies", counter + 1)
    }

    private fun logWatched5Movies(event: FirebaseEvent) {
        val counter = sharedPrefs["watched_5_movies", 0]
        if (counter + 1 > 5) return

        if (counter + 1 == 5) {
            sendEvent(event)
        }
        sharedPrefs.putValue("watched_5_movies", counter + 1)
    }

    private fun logWatching2SeriesNow(event: FirebaseEvent) {
        val counter = sharedPrefs["watching_2_series_now", 0]
        if (counter + 1 > 2) return

        if (counter + 1 == 2) {
            sendEvent(event)
        }
        sharedPrefs.putValue("watching_2_series_now", counter + 1)
    }

    private fun logWatchingOrWatched2Series(event: FirebaseEvent) {
        val counter = sharedPrefs["watching_or_watched_2_series", 0]
        if (counter + 1 > 2) return

        if (counter + 1 == 2) {
            sendEvent(event)
        }
        sharedPrefs.putValue("watching_or_watched_2_series", counter + 1)
    }

    override fun logEvent(firebaseEvent: FirebaseEvent) {
        when (firebaseEvent.eventName) {
            "add_review" -> logAddReview(firebaseEvent)
            "want_3_movies" -> logWant3Movies(firebaseEvent)
            "watched_5_movies" -> logWatched5Movies(firebaseEvent)
            "watching_2_series_now" -> logWatching2SeriesNow(firebaseEvent)
            "watching_or_watched_2_series" -> logWatchingOrWatched2Series(firebaseEvent)
            "perso_fun" -> logPersonalFun(firebaseEvent)
            "retention_3_days" -> logRetention3Days(firebaseEvent)
        }

    }

    fun sendEvent(firebaseEvent: FirebaseEvent) {
        analyticManager.trackFirebaseEvent(firebaseEvent)
    }

    fun logAddReview(event: FirebaseEvent) {
        sendEvent(event)
    }
}
