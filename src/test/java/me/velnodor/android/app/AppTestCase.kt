package me.velnodor.android.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.AppInitializer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.impl.WorkManagerImpl
import com.bumptech.glide.Glide
import me.velnodor.analytic.AnalyticDatabase
import me.velnodor.android.app.di.ComponentManagerImpl
import me.velnodor.android.app.di.componentManager
import me.velnodor.stubs.server.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Runs the app as the launcher does, against the stand-in server from stubs/server: the App is
 * created lazily, after the device id the analytics need is set and the server is up.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppTestCase {

    companion object {
        val server: StubServer by lazy {
            StubServer.start().also { System.setProperty("velnodor.server", it.url) }
        }
    }

    @Before
    fun setUpDevice() {
        // Each test starts from the server's seed, whatever tests before it changed.
        server.reset()
        // A real device always has an ANDROID_ID; Robolectric has none until one is set.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "test-device")
        // Process-wide caches outlive the Application that Robolectric makes for each test.
        val manager = componentManager()
        for (field in ComponentManagerImpl::class.java.declaredFields) {
            field.isAccessible = true
            when (val holder = field.get(manager)) {
                is ComponentManagerImpl.Component<*> -> holder.clear()
                is ComponentManagerImpl.ComponentMap<*> -> ComponentManagerImpl.ComponentMap::class.java
                    .getDeclaredField("instances").apply { isAccessible = true }
                    .let { (it.get(holder) as MutableMap<*, *>).clear() }
            }
        }
        AnalyticDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // WorkManager (started through androidx.startup) keeps the instance made for an earlier Application.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance"))
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // AppCompat's list of live activities still holds earlier tests' ones, which a night-mode change would recreate too.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
    }

    @After
    fun tearDownCaches() {
        // Answers still on their way would reach the next test's screens through the torn-down Glide.
        settle(300)
        Glide.tearDown()
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** Stores the session a sign-in leaves, for a seeded user of the server. */
    fun signIn(uri: String) {
        app.getSharedPreferences("pref_data", 0).edit()
            .putString("shared_user_token", server.token(uri))
            .putLong("shared_user_id", server.userId(uri)!!)
            .commit()
    }

    /** Runs the main looper, letting background work (network, Room) finish, until [done]. */
    fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Waits until the server has had no request for [quietMs], as a user waits for the screens to load. */
    fun settle(quietMs: Long = 500) {
        var count = -1
        var since = 0L
        waitFor {
            val now = System.currentTimeMillis()
            server.requests().size.let { if (it != count) { count = it; since = now } }
            now - since >= quietMs
        }
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup()

    /** Starts the activity [from] asked for next, as the system would, and returns it. */
    fun follow(from: Activity): Activity {
        var next: Intent? = null
        waitFor { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next!!.component!!.className) as Class<Activity>
        return launch(type, next).get()
    }

    /**
     * Touches [view] at its centre as a finger does: the touch goes to the view's window at that
     * point, so it reaches whatever shows there, not [view] by name.
     */
    fun tap(view: View) {
        waitFor { view.isShown && view.width > 0 && view.height > 0 }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(time, time, action, x, y, 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
        ShadowLooper.idleMainLooper()
    }

    /** The visible view under [root] that shows [text], once there is one. */
    fun shown(root: View, text: String): View {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var found: View? = null
        waitFor { found = find(root); found != null }
        return found!!
    }

    /** The texts of the visible views under [view], in order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Drags a finger down the layout from its top, as a pull does, and waits for the refresh
     * it starts to end. Robolectric runs the spinner's animation but never tells the spinner it
     * ended, which is where the layout calls its listener: the test tells it, as drawing would.
     */
    fun pullDown(layout: SwipeRefreshLayout) {
        val at = IntArray(2).also { layout.getLocationInWindow(it) }
        val step = 100 * layout.resources.displayMetrics.density
        val time = SystemClock.uptimeMillis()
        for (i in 0..4) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 4 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(time, time + i * 16, action, at[0] + layout.width / 2f, at[1] + 10 + step * minOf(i, 3), 0)
                .also { layout.rootView.dispatchTouchEvent(it) }.recycle()
        }
        assertTrue(layout.isRefreshing)
        val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.first { it.javaClass.simpleName == "CircleImageView" }
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); spinner.animation == null }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        waitFor { !layout.isRefreshing }
    }
}
