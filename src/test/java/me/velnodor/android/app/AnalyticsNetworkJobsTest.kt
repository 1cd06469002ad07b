package me.velnodor.android.app

import android.os.Looper
import androidx.work.WorkManager
import java.time.Duration
import me.velnodor.analytic.AnalyticDatabase
import me.velnodor.analytic.MustAnalytics
import me.velnodor.analytic.MustEvent
import me.velnodor.analytic.MustEventExternal
import me.velnodor.android.R
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.ui.activity.MainActivity
import me.velnodor.android.app.ui.activity.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The app's own analytics, sessions, remote config and the network stack. */
class AnalyticsNetworkJobsTest : AppTestCase() {

    /** A device names the app's process after its package; WorkManager runs work only in that process. */
    @Before
    fun inTheDefaultProcess() {
        app.applicationInfo.processName = app.packageName
    }

    private fun stored(): List<MustEvent> {
        var events: List<MustEvent>? = null
        Thread { events = AnalyticDatabase.getDatabase(app).getEventDao().getEvents(1000) }.apply { start(); join() }
        return events!!
    }

    private fun enable() = app.getSharedPreferences("pref_data", 0).edit().putBoolean("enabled_must_analytics", true).commit()

    private fun uploads() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("uploadEvent").get()

    /** Lets send periods pass (the upload is timed on the main looper once it is scheduled) until [done]. */
    private fun afterSendPeriods(done: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); done() }

    private fun event(action: String, at: Long) =
        MustEventExternal("install", "launch", "session", "test", action, "device", at, arrayListOf())

    @Test
    fun eventsAreStoredWithTheirScreensThenUploadedAndDeleted() {
        // The settings the splash loads switch the analytics on, with the server's batch size and send period.
        signIn("anna")
        follow(launch(SplashActivity::class.java).get())
        waitFor { app.getSharedPreferences("pref_data", 0).getInt("batch_must_analytics", 0) == 20 }
        val analytics = componentManager().appComponent.analyticManager()
        // As if the send period had passed since the app's first upload: the throttle reads the device's clock.
        app.getSharedPreferences("analytics_pref", 0).edit().putLong("batch_timestamp", 0).commit()
        analytics.trackScreen("explore")
        analytics.trackScreen("product")
        analytics.trackEvent(Event("product", "show"))
        val shown = { e: MustEvent -> e.getCategory() == "product" && e.getAction() == "show" }
        waitFor { stored().any(shown) }
        val params = JSONObject(stored().single(shown).getEventParams()!!)
        assertEquals("product", params.getString("showing"))
        assertEquals("explore", params.getString("screen_previous"))
        // The upload posts the oldest stored events, a batch of them in order, then deletes what it sent.
        val queued = stored()
        val before = server.events().size
        afterSendPeriods { server.events().size > before }
        val sent = server.events().drop(before).map { it.get("category").asString to it.get("action").asString }
        val n = minOf(sent.size, queued.size)
        assertEquals(queued.take(n).map { it.getCategory() to it.getAction() }, sent.take(n))
        waitFor { stored().none { it.getId() <= queued[n - 1].getId() } }
    }

    @Test
    fun sendPeriodThrottlesUploadsAndBatchesKeepTheRest() {
        val prefs = app.getSharedPreferences("analytics_pref", 0)
        prefs.edit().putLong("batch_timestamp", 1_000_000).commit()
        val analytics = MustAnalytics.Builder().setContext(app).setHostName("https://service.example/tracking/api/")
            .setBatchSize(2).setSendPeriod(60_000).build()
        // At the bound nothing is scheduled; one millisecond past it, the upload is.
        analytics.logEvent(event("first", 1_060_000))
        assertEquals(1_000_000, prefs.getLong("batch_timestamp", 0))
        analytics.logEvent(event("second", 1_060_001))
        assertEquals(1_060_001, prefs.getLong("batch_timestamp", 0))
        waitFor { uploads().size == 1 }
        WorkManager.getInstance(app).cancelUniqueWork("uploadEvent").result.get()

        // A batch holds batch-size events; the rest wait for the next upload.
        analytics.setSendPeriod(1)
        analytics.logEvent(event("third", 1_060_002))
        waitFor { stored().size == 3 }
        analytics.logEvent(event("fourth", 1_060_003))
        afterSendPeriods { stored().size == 2 }
        assertEquals(listOf("first", "second"), server.events().map { it.get("action").asString })
        assertEquals(listOf("third", "fourth"), stored().map { it.getAction() })
    }

    @Test
    fun withoutContextNothingIsStoredOrScheduled() {
        val analytics = MustAnalytics.Builder().setHostName("https://service.example/tracking/api/").build()
        analytics.logEvent(event("lost", System.currentTimeMillis()))
        Thread.sleep(200)
        assertTrue(stored().isEmpty())
        assertTrue(uploads().isEmpty())
    }

    @Test
    fun sessionsStartAndFinishAndRetentionStartsOnce() {
        enable()
        val activity = launch(SplashActivity::class.java)
        activity.pause().stop()
        waitFor { stored().map { it.getAction() }.containsAll(listOf("session_start", "session_finish")) }
        // A start of the app starts retention tracking once.
        App().also { shadowOf(it).callAttach(app.baseContext); it.onCreate() }
        launch(SplashActivity::class.java).pause().stop()
        waitFor { stored().count { it.getAction() == "session_start" } == 2 }
        assertEquals(1, stored().count { it.getCategory() == "Tracking" && it.getAction() == "Start" })
    }

    @Test
    fun settingsGiveTheImageUrisTheAdaptersUse() {
        signIn("anna")
        val main = follow(launch(SplashActivity::class.java).get()) as MainActivity
        val prefs = app.getSharedPreferences("pref_data", 0)
        waitFor { prefs.getString("movie_poster_uri_w342", "")!!.isNotEmpty() }
        assertEquals("${server.url}/media/img/w342", prefs.getString("movie_poster_uri_w342", null))
        assertTrue(prefs.getString("person_poster_uri_w185", "")!!.startsWith(server.url))
        assertTrue(prefs.getString("profile_picture_uri_w128", "")!!.startsWith(server.url))
        // Posters of the explore screen, then the avatar of the profile.
        waitFor { server.requests().any { Regex("GET /media/img/[^/]+/poster/").containsMatchIn(it) } }
        main.findViewById<android.view.View>(R.id.imageView4).performClick()
        waitFor { server.requests().any { Regex("GET /media/img/[^/]+/avatar/").containsMatchIn(it) } }
    }

    @Test
    fun catalogCallsCarryTheirHeadersAndArticlesNone() {
        signIn("anna")
        val main = launch(MainActivity::class.java, android.content.Intent().putExtra("link_to", "teletype/@velnodor/import-your-lists")).get()
        waitFor { server.headers("/catalog.example/api/") != null && server.headers("/teletype.in/api/blogs") != null }
        val catalog = server.headers("/catalog.example/api/")!!
        assertEquals(server.token("anna"), catalog["bearer"])
        assertTrue(catalog["accept-language"]!!.isNotEmpty())
        assertEquals("android/me.velnodor.android/1.13.1", catalog["x-client-version"])
        assertEquals("application/json;v=1837", catalog["accept"])
        val articles = server.headers("/teletype.in/api/blogs")!!
        assertNull(articles["bearer"])
        assertNull(articles["accept-language"])
        // The server forbids storing its answers, so the cache keeps none.
        assertTrue(main.cacheDir.list()!!.none { it.endsWith(".1") })
    }
}
