/*
 * Robolectric tests of how notifications and app links reach screens: opening a OneSignal push,
 * receiving one, and launching MainActivity with a VIEW intent for a web path. opened simulates a
 * tap on a push and returns the activity it started. stored reads the analytic events on a
 * separate thread, and link signs anna in and launches the given path. Each test then waits on the
 * fragment in the container, on a started service, or on the next started activity.
 */
package me.velnodor.android.app

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import me.velnodor.analytic.AnalyticDatabase
import me.velnodor.analytic.MustEvent
import me.velnodor.android.R
import me.velnodor.android.app.notifications.NotificationService
import me.velnodor.android.app.ui.activity.MainActivity
import me.velnodor.android.app.ui.activity.SplashActivity
import me.velnodor.android.app.ui.fragment.ProductFragment
import me.velnodor.android.app.ui.fragment.ProfileFragment
import me.velnodor.android.app.ui.fragment.ReviewShowsFragment
import me.velnodor.android.app.ui.fragment.SelectionFragment
import me.velnodor.android.app.ui.fragment.TabFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Pushes opened and received, their look, and app links. */
class PushLinksJobsTest : AppTestCase() {

    private fun top(a: FragmentActivity): Fragment? = a.supportFragmentManager.findFragmentById(R.id.container)

    /** The activity an opened push starts, if any. */
    private fun opened(data: JSONObject?): Intent? {
        app
        // Simulates a tap on a push with id 1 carrying the given data.
        OneSignal.handleNotificationOpen(OSNotification(1, "Title", "Body", data))
        // The result is null when the open started nothing, as for a push with no data.
        return shadowOf(app).nextStartedActivity
    }

    private fun stored(): List<MustEvent> {
        var events: List<MustEvent>? = null
        // The query runs on its own thread and join waits for it, so events is set before the
        // return; at most 1000 events are read.
        Thread { events = AnalyticDatabase.getDatabase(app).getEventDao().getEvents(1000) }.apply { start(); join() }
        return events!!
    }

    @Test
    fun openedPushOpensItsLinkOverTheTabs() {
        signIn("anna")
        // The started intent carries link_to unchanged.
        val intent = opened(JSONObject().put("link_to", "product/101"))!!
        assertEquals("product/101", intent.getStringExtra("link_to"))
        val main = launch(MainActivity::class.java, intent).get()
        waitFor { top(main) is ProductFragment }
        // The product is shown over the tabs as a single back stack entry.
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun openedPushForwardsOnlyTheSectionsTheHandlerKnows() {
        // Each known section passes through exactly as given, ids included.
        for (link in listOf("selection/1", "activity/friends", "explore/movies", "person/1", "product/101", "user/2", "settings"))
            assertEquals(link, opened(JSONObject().put("link_to", link))!!.getStringExtra("link_to"))
        // Any other link, or none, just opens the app.
        for (data in listOf(JSONObject().put("link_to", "teletype/@velnodor/import-your-lists"), JSONObject())) {
            val intent = opened(data)!!
            // Such an intent targets MainActivity and has no link_to.
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            assertNull(intent.getStringExtra("link_to"))
        }
        // A push with null data starts nothing.
        assertNull(opened(null))
    }

    @Test
    fun receivedPushLogsItsDelivery() {
        // Analytics are switched on in the prefs and committed synchronously before the push
        // arrives.
        app.getSharedPreferences("pref_data", 0).edit().putBoolean("enabled_must_analytics", true).commit()
        OneSignal.handleNotificationReceived(app, OSNotification(7, "Title", "Body", null))
        waitFor { stored().any { it.getAction() == "delivered" } }
        // Exactly one delivered event must exist; its params JSON carries push_id 7, the
        // notification's id.
        val params = JSONObject(stored().single { it.getAction() == "delivered" }.getEventParams()!!)
        assertEquals("push", stored().single { it.getAction() == "delivered" }.getCategory())
        assertEquals(7, params.getInt("push_id"))
    }

    @Test
    fun receivedPushIsShownWithTheAccentColourAndIcon() {
        OneSignal.handleNotificationReceived(app, OSNotification(8, "Title", "Body", null))
        // Receiving a push starts NotificationService, and the test then runs that service by
        // hand.
        val start = shadowOf(app).nextStartedService
        assertEquals(NotificationService::class.java.name, start.component!!.className)
        Robolectric.buildService(NotificationService::class.java, start).create().startCommand(0, 1)
        // The notification is posted under the push id, 8.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(8)
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent), shown.color)
        assertEquals(R.drawable.ic_must, shown.smallIcon.resId)
    }

    private fun link(path: String): MainActivity {
        signIn("anna")
        // The path is appended to the web base as given, so an empty path gives the bare host.
        return launch(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://velnodor.me$path"))).get()
    }

    @Test
    fun appLinkOpensTheProfile() {
        val main = link("/@boris")
        waitFor { top(main) is ProfileFragment }
        // profile_uri holds the username from the link.
        assertEquals("boris", top(main)!!.requireArguments().getString("profile_uri"))
    }

    @Test
    fun appLinksOpenTheirScreens() {
        for (tab in listOf("shows", "want", "watched")) {
            val main = link("/@boris/$tab")
            waitFor { top(main) is ProfileFragment }
            // The tab segment is passed on as profile_tab.
            assertEquals(tab, top(main)!!.requireArguments().getString("profile_tab"))
            // Each activity is finished before the next link is launched.
            main.finish()
        }
        // anna opens boris's review by his username: his words, under his name and the day he wrote them
        val review = link("/@boris/103")
        // The review sheet is added alongside the profile, which stays in the container.
        waitFor { review.supportFragmentManager.fragments.any { it is ReviewShowsFragment } && top(review) is ProfileFragment }
        val sheet = review.supportFragmentManager.fragments.first { it is ReviewShowsFragment }.requireView()
        shown(sheet, "Tense from the first minute. The cab is the best set of the year.")
        waitFor { texts(sheet).containsAll(listOf("Boris Petrov", "February 14, 2024")) }
        review.finish()
        // a review link whose title is no number opens the profile alone
        val profile = link("/@boris/x")
        waitFor { top(profile) is ProfileFragment }
        assertFalse(profile.supportFragmentManager.fragments.any { it is ReviewShowsFragment })
        profile.finish()

        val product = link("/p/101")
        waitFor { top(product) is ProductFragment }
        // As with a push, the product sits over the tabs as one back stack entry.
        assertEquals(1, product.supportFragmentManager.backStackEntryCount)
        product.finish()
        val selection = link("/c/1")
        waitFor { top(selection) is SelectionFragment }
        selection.finish()

        // A path with nothing in it opens the tabs; any other, or a title that is no number, opens the start.
        val empty = link("")
        waitFor { top(empty) is TabFragment }
        empty.finish()
        for (path in listOf("/unknown", "/p/x")) {
            val other = link(path)
            var next: Intent? = null
            // An unknown path or a product id that is not a number hands off to SplashActivity.
            waitFor { shadowOf(other).nextStartedActivity?.also { next = it } != null }
            assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
            other.finish()
        }
    }
}
