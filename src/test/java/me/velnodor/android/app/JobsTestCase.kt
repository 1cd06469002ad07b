package me.velnodor.android.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import me.velnodor.android.R
import me.velnodor.android.app.ui.activity.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Before
import org.robolectric.annotation.Config

/**
 * What the product, review and person job tests share: finding screens and rows, and asking the server as a user.
 * A tall screen shows a page's header whole, so a tap reaches each of its views.
 */
@Config(qualifiers = "w411dp-h2400dp")
abstract class JobsTestCase : AppTestCase() {

    private var mark = 0

    @Before
    fun markRequests() { mark = server.requests().size }

    /** The requests the server received during this test. */
    fun sent() = server.requests().drop(mark)

    private fun fragments(f: FragmentManager): List<Fragment> =
        f.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? = found(activity).lastOrNull { it is T && it.view != null } as T?

    fun found(activity: FragmentActivity) = fragments(activity.supportFragmentManager)

    fun top(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)

    fun <T : View> View.v(id: Int): T = findViewById(id)

    /** Signs [user] in and opens the app on a link, as a notification or another app would. */
    fun open(user: String, link: String): MainActivity {
        signIn(user)
        return launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("link_to", link)).get()
    }

    /** Calls the catalog API as [user]. */
    fun api(method: String, path: String, user: String): JsonObject? {
        val c = URL("${server.url}/catalog.example/api/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Bearer", server.token(user))
        return c.inputStream.reader().use { r -> r.readText().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject } }
    }

    /** The user's own entry for a title, as the server has it. */
    fun entry(user: String, product: Long) = api("GET", "products/$product/reviews/${server.userId(user)}", user)!!

    fun status(user: String, product: Long) = entry(user, product).get("status")?.takeIf { !it.isJsonNull }?.asString

    fun lists(v: View): List<RecyclerView> =
        (if (v is RecyclerView) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    /** The innermost item of a list under [root] that shows [text], once there is one. */
    fun item(root: View, text: String): View {
        var found: View? = null
        waitFor {
            found = lists(root).flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.lastOrNull { text in texts(it) }
            found != null
        }
        return found!!
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /** The [index]th row of the given view type in [rv], scrolled into view, once [done] holds for it. */
    fun row(rv: RecyclerView, type: Int, index: Int = 0, done: (View) -> Boolean = { true }): View {
        var found: View? = null
        waitFor {
            val at = (0 until (rv.adapter?.itemCount ?: 0)).filter { rv.adapter!!.getItemViewType(it) == type }.getOrNull(index)
            at?.let { rv.scrollToPosition(it); rv.measure(exactly(rv.width), exactly(rv.height)); rv.layout(rv.left, rv.top, rv.right, rv.bottom) }
            found = at?.let { rv.findViewHolderForAdapterPosition(it)?.itemView }?.takeIf(done)
            found != null
        }
        return found!!
    }

    /** The row of the given view type in [rv] that shows [text], scrolled into view. */
    fun row(rv: RecyclerView, type: Int, text: String): View {
        var found: View? = null
        waitFor {
            val rows = (0 until (rv.adapter?.itemCount ?: 0)).count { rv.adapter!!.getItemViewType(it) == type }
            found = (0 until rows).map { row(rv, type, it) }.firstOrNull { text in texts(it) }
            found != null
        }
        return found!!
    }
}
