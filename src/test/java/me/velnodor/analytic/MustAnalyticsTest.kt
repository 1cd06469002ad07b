/*
 * Builds analytics with a context and a loopback host, sets two screen names, logs one event and
 * then reads the event database. The test checks that the earlier screen name is stored as
 * screen_previous and the later one as showing in the event's request params.
 */
package me.velnodor.analytic

import android.app.Application
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MustAnalyticsTest {

    @Test
    fun logEventStoresTheEventWithItsScreens() {
        val context = RuntimeEnvironment.getApplication()
        val analytics = MustAnalytics.Builder()
            .setContext(context)
            .setHostName("http://127.0.0.1:1/")
            .build()
        analytics.setScreenName("splash")
        analytics.setScreenName("main")
        analytics.logEvent(MustEventExternal(null, null, null, "app", "open", null, 1000L, arrayListOf()))

        val dao = AnalyticDatabase.getDatabase(context).getEventDao()
        // Room refuses queries on the main thread; the insert itself runs on AsyncTask's pool.
        val read = Executors.newSingleThreadExecutor()
        var events = read.submit<List<MustEvent>> { dao.getEvents(10) }.get()
        // Polls at most 50 times, 20 ms apart, so the test waits about one second for the insert
        // to land before it asserts.
        for (i in 0 until 50) {
            if (events.isNotEmpty()) break
            Thread.sleep(20)
            events = read.submit<List<MustEvent>> { dao.getEvents(10) }.get()
        }
        // Exactly one stored row is expected, so the database must hold no other events when the
        // test runs.
        assertEquals(1, events.size)
        val params = events[0].toRequest().eventParams!!
        assertEquals("splash", params.get("screen_previous").asString)
        assertEquals("main", params.get("showing").asString)
    }
}
