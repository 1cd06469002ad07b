package me.velnodor.android.app.social

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import me.velnodor.android.R
import me.velnodor.android.app.AppTestCase
import me.velnodor.android.app.ui.activity.MainActivity
import me.velnodor.android.app.ui.fragment.TabFragment
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The social jobs change follows, lists and feeds on the server, so each test starts from its seed
 * and leaves the seed to the next.
 * A tall screen lets a list show its rows without scrolling.
 */
@Config(qualifiers = "w411dp-h2400dp")
abstract class SocialTestCase : AppTestCase() {

    @Before
    fun seedServer() = server.reset()

    @After
    fun reseedServer() = server.reset()

    fun id(uri: String) = server.userId(uri)!!

    /** A call to the catalog API as [uri] would make it from their own device (none: signed out); returns the body. */
    fun api(uri: String?, method: String, path: String, json: String? = null): String {
        val body = RequestBody.create(MediaType.parse("application/json"), json ?: "").takeIf { method != "GET" }
        val request = Request.Builder().url("${server.url}/catalog.example/api/$path")
            .apply { uri?.let { header("Bearer", server.token(it)!!) } }.method(method, body).build()
        OkHttpClient().newCall(request).execute().use { response ->
            check(response.isSuccessful) { "$method $path: ${response.code()}" }
            return response.body()?.string().orEmpty()
        }
    }

    /** The main screen as the launcher leaves it, or with the screen a push's "link_to" opens. */
    fun main(link: String? = null): MainActivity {
        val intent = link?.let { Intent(app, MainActivity::class.java).putExtra("link_to", it) }
        val main = launch(MainActivity::class.java, intent).get()
        // The tabs open with no arguments; a link's screen goes over them with its own.
        waitFor { if (link == null) screen(main) is TabFragment else screen(main)?.arguments != null }
        return main
    }

    /** The fragment shown in the main container. */
    fun screen(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    /** Taps a tab of the bottom bar and returns the tab's fragment. */
    fun <T : Fragment> openTab(main: MainActivity, iconId: Int, tag: String): T {
        val tabs = screen(main) as TabFragment
        tabs.requireView().findViewById<View>(iconId)!!.performClick()
        @Suppress("UNCHECKED_CAST")
        return tabs.childFragmentManager.findFragmentByTag(tag) as T
    }

    /** Pulls the layout down, as a swipe does, and waits for the refresh to end. */
    fun pull(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { !layout.isRefreshing }
    }

    /** The drawable resource an image view shows, if any. */
    fun drawn(view: ImageView) = view.drawable?.let { shadowOf(it).createdFromResId }

    fun list(fragment: Fragment, id: Int): RecyclerView = fragment.requireView().findViewById(id)!!

    /** The list's rows that are laid out, each as its visible texts. */
    fun rows(list: RecyclerView): List<List<String>> = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    /** The laid-out row whose texts hold [text]. */
    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
}
