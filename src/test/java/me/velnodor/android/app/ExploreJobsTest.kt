/*
 * Drives the explore, search, genre, selection, article, trailer and external-link screens of the
 * running app and checks what they show, which requests reach the test server, and what the next
 * screen or activity receives. Tests find rows by the text they show: showing walks the visible
 * view tree, itemOf climbs from a match to its list row, and item waits until a match exists.
 * Request checks count from a size taken just before an action, so sent(before) holds only what
 * that action caused. The navigation helpers back, settings and opened wait for the expected
 * fragment before returning, so each step runs only once the previous screen is in place.
 */
package me.velnodor.android.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.velnodor.android.R
import me.velnodor.android.app.social.SocialTestCase
import me.velnodor.android.app.ui.activity.MainActivity
import me.velnodor.android.app.ui.activity.VideoActivity
import me.velnodor.android.app.ui.fragment.AddProductsFragment
import me.velnodor.android.app.ui.fragment.ArticleTeletypeFragment
import me.velnodor.android.app.ui.fragment.AuthFragment
import me.velnodor.android.app.ui.fragment.ExploreFragment
import me.velnodor.android.app.ui.fragment.ExploreShowsFragment
import me.velnodor.android.app.ui.fragment.GenreFragment
import me.velnodor.android.app.ui.fragment.ProductFragment
import me.velnodor.android.app.ui.fragment.ProfileFragment
import me.velnodor.android.app.ui.fragment.SearchFragment
import me.velnodor.android.app.ui.fragment.SelectionFragment
import me.velnodor.android.app.ui.fragment.SettingsFragment
import me.velnodor.android.app.ui.fragment.TabFragment
import me.velnodor.android.app.ui.popup.FilterPopup
import me.velnodor.android.databinding.ActivityAuthBinding
import me.velnodor.android.databinding.ActivityVideoBinding
import me.velnodor.android.databinding.FragmentAddProductsBinding
import me.velnodor.android.databinding.FragmentArticleTeletypeBinding
import me.velnodor.android.databinding.FragmentSearchBinding
import me.velnodor.android.databinding.FragmentSelectionBinding
import me.velnodor.android.databinding.FragmentSettingsBinding
import me.velnodor.android.databinding.ItemSelectionHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Explore films and shows, search, genres, selections, articles, trailers and links. */
class ExploreJobsTest : SocialTestCase() {

    /** The views under [root] that show [text]. */
    private fun showing(root: View, text: String): List<View> = when {
        // An invisible view hides its whole subtree, so nothing below a GONE or INVISIBLE parent
        // is matched, even a child that is itself VISIBLE.
        root.visibility != View.VISIBLE -> emptyList()
        // Only the whole text matches: "After midnight" does not match a view that shows "After
        // midnight!". An EditText is a TextView, so typed text counts as well.
        root is TextView -> if (root.text.toString() == text) listOf(root) else emptyList()
        // Children are searched depth-first in index order, so matches come back in layout order;
        // a view that is neither a TextView nor a ViewGroup, such as an ImageView, adds nothing.
        root is ViewGroup -> (0 until root.childCount).flatMap { showing(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /** The list item that holds [v]. */
    private fun itemOf(v: View): View = if (v.parent is RecyclerView) v else itemOf(v.parent as View)

    /** The first list item under [root] that shows [text], once there is one. */
    private fun item(root: View, text: String): View {
        // Rows bind only after their data arrives, so the search is repeated until it finds a
        // match; it then runs once more because the match found inside the wait is not kept.
        waitFor { showing(root, text).isNotEmpty() }
        // The first match in tree order decides the row. itemOf stops at the first parent that is
        // a RecyclerView, so a text inside a nested list returns the row of that inner list, not
        // the outer row.
        return itemOf(showing(root, text).first())
    }

    /**
     * Tests take before = server.requests().size just before an action. With before at 5 and 8
     * requests received, the last 3 are returned.
     */
    private fun sent(before: Int) = server.requests().drop(before)

    /** The activity [from] asked for next, once it has. */
    private fun started(from: MainActivity): Intent {
        var next: Intent? = null
        // The intent is kept inside the condition because Robolectric hands each started intent
        // out only once; reading nextStartedActivity again after the wait would give the next
        // intent or null.
        waitFor { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Waits for [main] to show a [T] and returns its arguments. */
    private inline fun <reified T> opened(main: MainActivity) = waitFor { screen(main) is T }.let { screen(main)!!.requireArguments() }

    /**
     * Pops the top screen the way the system back key does, then waits for the tab host, so
     * callers can look fragments up in its childFragmentManager again.
     */
    private fun back(main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { screen(main) is TabFragment }
    }

    private fun settings(main: MainActivity): FragmentSettingsBinding {
        // Settings is reached the way a user reaches it: the profile icon in the bottom bar first,
        // then the profile's settings button.
        main.findViewById<View>(R.id.imageView4).performClick()
        // R.id.settings belongs to the profile screen, so the profile must be visible inside the
        // tab host before findViewById can reach that button.
        waitFor { (screen(main) as TabFragment).childFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } }
        main.findViewById<View>(R.id.settings).performClick()
        waitFor { screen(main) is SettingsFragment }
        // Binding the settings view lets a test click rows by field name, for example textView12
        // or textView13.
        return FragmentSettingsBinding.bind(screen(main)!!.requireView())
    }

    /**
     * Waits for one known title so that later lookups see a loaded list. It returns the root view,
     * not a binding.
     */
    private fun selection(main: MainActivity): View = screen(main)!!.requireView().also { root -> waitFor { "Orbit of Glass" in texts(root) } }

    /**
     * The header row is found by the selection's name. It is bound again on each call, so a test
     * always gets the row that is attached now, even after a like has rebound it.
     */
    private fun header(root: View) = ItemSelectionHeaderBinding.bind(item(root, "By the water"))

    // ---- 20, 21: explore ----------------------------------------------------------------------

    @Test
    fun exploreMoviesShowsItsRowsLikesSelectionsAndOpensWhatIsTapped() {
        signIn("anna")
        // Taken before main() opens the app, so the explore and trailer requests of the first load
        // fall inside sent(before).
        val before = server.requests().size
        val main = main()
        var explore = openTab<ExploreFragment>(main, R.id.imageView2, "ExploreFragment").requireView()
        waitFor { "After midnight" in texts(explore) }
        assertTrue(texts(explore).containsAll(listOf("Trailers", "Popular with friends", "For you", "New releases", "Coming soon", "Collections", "By the water")))
        // The page rows and the trailers come from two separate calls: a GET for the page and a
        // POST for the trailers.
        assertTrue(sent(before).containsAll(listOf("GET /catalog.example/api/explore/movies", "POST /catalog.example/api/trailers")))
        // anna doesn't like "After midnight" yet: a tap likes it, another takes the like back
        fun like() = item(explore, "After midnight").findViewById<TextView>(R.id.item_selection_textView4)
        // like() looks the button up again on each call, because the row can be rebound once the
        // count changes.
        like().performClick()
        // Waiting for both the server and the shown count of 2 keeps the second tap from landing
        // before the first like has been applied.
        waitFor { "\"liked\":true" in api("anna", "GET", "selections/2") && like().text.toString() == "2" }
        like().performClick()
        waitFor { "\"liked\":false" in api("anna", "GET", "selections/2") }
        item(explore, "Small Hours").performClick()
        assertEquals(103L, opened<ProductFragment>(main).getLong("PRODUCT_ID"))
        back(main)
        // After back, the explore view is fetched again from the tab host by its tag; the view
        // held in explore may have been destroyed while the product screen was on top.
        explore = (screen(main) as TabFragment).childFragmentManager.findFragmentByTag("ExploreFragment")!!.requireView()
        // anna marks a title "For you" offered as watched from another device: a pull takes it off the row
        assertTrue("Deadline Sunday" in texts(item(explore, "For you")))
        // The server is changed directly, without the UI, so only a refresh can bring the change
        // onto the screen.
        api("anna", "PATCH", "users/id/1/products/105", """{"status":"watched"}""")
        pullDown(explore.findViewById(R.id.swipeRefresh))
        // Both conditions are needed: the watched title has to leave the row and another title has
        // to arrive, which shows the row was reloaded.
        waitFor { texts(item(explore, "For you")).let { "Deadline Sunday" !in it && "Starlight Protocol" in it } }

        // The trailer card sits inside the title's row. Its click starts VideoActivity rather than
        // a fragment, so started() reads the intent Robolectric recorded.
        item(explore, "Starlight Protocol").findViewById<View>(R.id.trailerCard).performClick()
        val trailer = started(main)
        // The expected link is built from server.url, so it follows whatever base address the test
        // server runs on.
        assertEquals(VideoActivity::class.java.name to "${server.url}/media/video/trailer3.mp4?v=trailer3", trailer.component!!.className to trailer.getStringExtra("video_link"))
        item(explore, "By the water").performClick()
        // A collection row opens SelectionFragment with the collection's id and name as arguments.
        assertEquals(1L to "By the water", opened<SelectionFragment>(main).let { it.getLong("COLLECTION_ID") to it.getString("COLLECTION_NAME") })
    }

    @Test
    fun exploreShowsShowsTheShowsWithTheirStatsAndOpensWhatIsTapped() {
        signIn("anna")
        val before = server.requests().size
        val main = main()
        val explore = openTab<ExploreShowsFragment>(main, R.id.imageView, "ExploreShowsFragment").requireView()
        waitFor { "One evening, one season" in texts(explore) }
        assertTrue(texts(explore).containsAll(listOf("Trailers", "Popular with friends", "For you", "New episodes", "Ink and Moss")))
        // The shows page makes its own pair of calls: a GET for the page and a POST for watched
        // stats.
        assertTrue(sent(before).containsAll(listOf("GET /catalog.example/api/explore/shows", "POST /catalog.example/api/users/id/1/shows/watched_stats")))
        // anna has one episode of Harbor Lights left
        assertEquals(listOf("Harbor Lights", "1"), texts(item(explore, "Harbor Lights")))
        // The like button here has the same view id as on the films page.
        item(explore, "One evening, one season").findViewById<View>(R.id.item_selection_textView4).performClick()
        waitFor { "\"liked\":true" in api("anna", "GET", "selections/3") }
        // anna likes a comedy film from another device: a pull brings the comedy show into "For you"
        assertFalse("Kitchen Rules" in texts(item(explore, "For you")))
        // This is the same film status change as in the films test, but here it brings a show into
        // "For you", so the refresh is checked by titles arriving.
        api("anna", "PATCH", "users/id/1/products/105", """{"status":"watched"}""")
        pullDown(explore.findViewById(R.id.swipeRefresh))
        waitFor { texts(item(explore, "For you")).containsAll(listOf("Signal Lost", "Kitchen Rules")) }
        item(explore, "Signal Lost").findViewById<View>(R.id.trailerCard).performClick()
        // Only the video link is checked; the target activity was already checked in the films
        // test.
        assertEquals("${server.url}/media/video/trailer4.mp4?v=trailer4", started(main).getStringExtra("video_link"))
        item(explore, "One evening, one season").performClick()
        assertEquals(3L, opened<SelectionFragment>(main).getLong("COLLECTION_ID"))
    }

    // ---- 22: search ---------------------------------------------------------------------------

    /** The search screen, opened from the main screen as anna. */
    private fun search(): Pair<MainActivity, FragmentSearchBinding> {
        signIn("anna")
        val main = main()
        // The search screen opens from its bottom-bar icon, and the binding is taken only once the
        // screen is a SearchFragment.
        main.findViewById<View>(R.id.imageView5).performClick()
        waitFor { screen(main) is SearchFragment }
        return main to FragmentSearchBinding.bind(screen(main)!!.requireView())
    }

    @Test
    fun searchFindsFilmsAndShowsAfterTheDebounceAndOpensOne() {
        val (main, ui) = search()
        // Before anything is typed, the list fills with suggestions under the "Suggested for you"
        // title.
        waitFor { texts(ui.resultsList).isNotEmpty() }
        assertEquals("Suggested for you", ui.titleText.text.toString())
        // Counted after the suggestions have loaded, so only searches caused by typing are counted
        // below.
        val before = server.requests().size
        // The two edits come with no wait between them, so both fall inside one debounce period
        // and only the last text, "or", is searched.
        ui.queryText.setText("o")
        ui.queryText.setText("or")
        waitFor { "Orbit of Glass" in texts(ui.resultsList) }
        // typed faster than the debounce: one search, for the whole query
        assertEquals(1, sent(before).count { it == "POST /catalog.example/api/search" })
        // Each result shows its title, year and rating in that order. The last title shows no
        // rating, so it adds two strings instead of three.
        assertEquals(listOf("The Long Harbor", "2012", "9", "Orbit of Glass", "2016", "8", "North of Nowhere", "2024"), texts(ui.resultsList))
        // The tabs use custom views, so the click goes to that view; tab 1 switches the results to
        // shows.
        ui.tabLayout.getTabAt(1)!!.customView!!.performClick()
        // Waiting for the first text to change shows the list was replaced, not extended.
        waitFor { texts(ui.resultsList).firstOrNull() == "Harbor Lights" }
        item(ui.resultsList, "Harbor Lights").performClick()
        assertEquals(201L, opened<ProductFragment>(main).getLong("PRODUCT_ID"))
    }

    @Test
    fun searchWithNoMatchSaysSoAndAnEmptyQueryBringsBackTheSuggestions() {
        val (main, ui) = search()
        // With no match, the empty text shows and the list holds no text. The check below joins
        // both, so any leftover row makes it fail.
        ui.queryText.setText("zzz")
        waitFor { ui.emptyText.visibility == View.VISIBLE }
        assertEquals(listOf("Nothing is found"), texts(ui.emptyText) + texts(ui.resultsList))
        // Clearing the query returns to suggestions: the title comes back and the empty text is
        // hidden again.
        ui.queryText.setText("")
        waitFor { ui.titleText.visibility == View.VISIBLE && texts(ui.resultsList).isNotEmpty() }
        assertEquals(View.GONE, ui.emptyText.visibility)
    }

    // ---- 23: genre ----------------------------------------------------------------------------

    @Test
    fun genreOfAProductListsItsTitlesUnderItsNameAndEmoji() {
        signIn("anna")
        // MainActivity opens straight on the product link.
        val main = main("product/102")
        // The genre is a list item on the product page that shows the genre's name.
        item(screen(main)!!.requireView(), "Science fiction").performClick()
        val before = server.requests().size
        val args = opened<GenreFragment>(main)
        // The genre's id, name and emoji travel to GenreFragment as arguments.
        assertEquals(listOf(3L, "Science fiction", "🚀"), listOf(args.getLong("genre_id"), args.getString("genre_name"), args.getString("genre_emoji")))
        val genre = screen(main)!!.requireView()
        waitFor { "Signal Lost" in texts(genre) }
        // The screen's whole text in order: the emoji and the name, then each title, with a rating
        // only where a title has one.
        assertEquals(listOf("🚀", "Science fiction", "Orbit of Glass", "8", "Starlight Protocol", "Signal Lost"), texts(genre))
        assertTrue(sent(before).contains("POST /catalog.example/api/search/products"))
        item(genre, "Signal Lost").performClick()
        assertEquals(202L, opened<ProductFragment>(main).getLong("PRODUCT_ID"))
    }

    // ---- 24: selection ------------------------------------------------------------------------

    @Test
    fun selectionShowsItsTitlesIsLikedItsPersonFollowedAndAddsItsTitlesToWant() {
        signIn("dana")
        val main = main("selection/1")
        // selection() returns only after the list has loaded.
        val root = selection(main)
        // Only the first ten texts are compared: the header and the start of the list.
        assertEquals(listOf("Add to my list", "Filter", "2", "0 of 3", "By the water", "Films where the sea or a lake is a character.",
            "The Long Harbor", "North of Nowhere", "Want", "Orbit of Glass"), texts(root).take(10))
        val header = header(root)
        header.textView3.performClick()
        // The header is bound again inside the wait, because the like rebinds it; the shown count
        // rises by one, from 2 to 3.
        waitFor { "\"liked\":true" in api("dana", "GET", "selections/1") && header(root).textView3.text.toString() == "3" }

        // The reference item shows a follower count; following the person raises it from 2 to 3.
        val reference = FragmentSelectionBinding.bind(root).referenceItem
        waitFor { "2 people" in texts(reference.root) }
        reference.personButton.root.performClick()
        waitFor { "3 people" in texts(reference.root) }

        // The header's textView1 opens AddProductsFragment through the activity's own fragment
        // manager, where the fragment is found by its tag.
        header(root).textView1.performClick()
        // The wait is for the fragment's view, not just the fragment, because binding needs
        // requireView.
        waitFor { main.supportFragmentManager.findFragmentByTag("AddProductsFragment")?.view != null }
        (main.supportFragmentManager.findFragmentByTag("AddProductsFragment") as AddProductsFragment).requireView()
            .let { FragmentAddProductsBinding.bind(it).textFirst }.performClick()
        // North of Nowhere was on dana's want list already
        waitFor { server.list(4, "want").containsAll(listOf(101L, 102L, 107L)) }
    }

    @Test
    fun selectionSortAndFiltersReachTheRequestAndTheList() {
        signIn("boris")
        val main = main("selection/1")
        val root = selection(main)
        // The switcher toggle opens a FilterPopup; Robolectric keeps the latest popup window the
        // app showed.
        header(root).switcherToggle.performClick()
        val popup = shadowOf(app).latestPopupWindow as FilterPopup
        waitFor { popup.isShowing }
        // The sort options come first and the filter options second, read from the popup's two
        // lists in that order.
        assertEquals(listOf("Release date", "Default", "IMDb rating", "TV show", "Movie", "Coming soon", "Streaming only", "Hide watched", "In my Want to watch"),
            listOf(R.id.filter_popup_sort_value, R.id.filter_popup_filter_values).flatMap { texts(popup.contentView.findViewById(it)) })
        // A sort is chosen where its list snaps after a scroll, which Robolectric doesn't lay out.
        popup.getSortingAdapter().selectSorting(0)
        popup.getOnSortChanged()!!(0, null)
        // The "Hide watched" toggle sits inside its own row, which is found by its label.
        item(popup.contentView, "Hide watched").findViewById<View>(R.id.toggle).performClick()
        // Counted just before confirm, so the request checked below is the one the popup's choices
        // produced.
        val before = server.requests().size
        popup.contentView.findViewById<View>(R.id.filter_popup_confirm).performClick()
        // Waits for both the filtered request and the popup closing.
        waitFor { sent(before).any { it.startsWith("GET /catalog.example/api/selections/1?") } && !popup.isShowing }
        val request = sent(before).first { it.startsWith("GET /catalog.example/api/selections/1?") }
        // The chosen sort reaches the query as release_date:desc and the hide-watched filter as
        // in_my_watched_list=false. The request is passed as the message, so a failure prints it.
        assertTrue(request, "sort_by=release_date:desc" in request && "in_my_watched_list=false" in request)
        // boris watched The Long Harbor; the rest come newest first
        waitFor { texts(root).let { "The Long Harbor" !in it && "North of Nowhere" in it } }
        // Filtering the texts down to the two titles checks only their order, newest first.
        assertEquals(listOf("North of Nowhere", "Orbit of Glass"), texts(root).filter { it in listOf("North of Nowhere", "Orbit of Glass") })
        // The filter badge shows the active filter's name as its last text.
        assertEquals("Hide watched", texts(FragmentSelectionBinding.bind(root).filterBadge.root).last())
    }

    @Test
    fun unknownSelectionIsAnswered404AndTheScreenClosesWithTheServersMessage() {
        signIn("anna")
        // Launched with link_to directly, then the test waits for the tab host and a toast,
        // because the screen the link opens closes again.
        val main = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("link_to", "selection/999")).get()
        waitFor { screen(main) is TabFragment && ShadowToast.getTextOfLatestToast() != null }
        // The toast carries the server's message unchanged.
        assertEquals("Selection 999 not found", ShadowToast.getTextOfLatestToast())
    }

    // ---- 25: article --------------------------------------------------------------------------

    @Test
    fun importArticleFromSettingsIsShownInTheTemplateAndCounted() {
        signIn("anna")
        val main = main()
        // Settings' textView12 opens the import article.
        settings(main).textView12.performClick()
        assertEquals("@velnodor/import-your-lists", opened<ArticleTeletypeFragment>(main).getString("teletype_id"))
        val before = server.requests().size
        // The fragment renders the article into a WebView, whose shadow records the data last
        // loaded.
        val web = shadowOf(FragmentArticleTeletypeBinding.bind(screen(main)!!.requireView()).webView)
        // Waits for both the page load and the PUT that counts a view.
        waitFor { web.lastLoadDataWithBaseURL != null && "PUT /teletype.in/api/articles/id/1/views" in sent(before) }
        val page = web.lastLoadDataWithBaseURL.data
        // The {title} and {text} placeholders must be gone, which shows the template was filled;
        // the date appears in its long form.
        assertTrue(page, "How to import your lists" in page && "<h2>Import your lists</h2>" in page && "{title}" !in page && "{text}" !in page && "November 2, 2023" in page)
        // Checked against all requests rather than sent(before), because the article can be
        // fetched before before was taken.
        assertTrue(server.requests().contains("GET /teletype.in/api/blogs/uri/velnodor/articles/import-your-lists?format=html"))
    }

    // ---- 26: trailer --------------------------------------------------------------------------

    @Test
    fun trailerPlaysTheYoutubeIdOfEachLinkFormTheCodeAccepts() {
        signIn("anna")
        // Each link is paired with the id its embed page is expected to carry; the short youtu.be
        // form yields an empty id.
        val forms = mapOf("https://www.youtube.com/watch?v=dQw4w9WgXcQ" to "dQw4w9WgXcQ",
            "https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=42s" to "dQw4w9WgXcQ",
            "https://youtu.be/dQw4w9WgXcQ" to "")
        forms.forEach { (link, id) ->
            val video = launch(VideoActivity::class.java, Intent(app, VideoActivity::class.java).putExtra("video_link", link)).get()
            // The activity's root is the first child of android.R.id.content. Binding it reaches
            // the WebView, whose last loadData holds the player page.
            val page = shadowOf(ActivityVideoBinding.bind((video.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)).youtubeWebView).lastLoadData.data
            // The id is followed by ?enablejsapi=1 in the checked text, so the check pins the id
            // exactly and is not just a prefix match.
            assertTrue(link, "src=\"https://www.youtube.com/embed/$id?enablejsapi=1" in page)
            // until the player knows the video's length, the page reports its progress as 0/0
            video.trackProgress(Double.NaN)
        }
    }

    // ---- 27: external links -------------------------------------------------------------------

    @Test
    fun selectionLinkAndPrivacyPolicyOpenThroughActionView() {
        signIn("boris")
        val main = main("selection/2")
        // Waits for a known title before looking for the header.
        val root = screen(main)!!.requireView().also { r -> waitFor { "Small Hours" in texts(r) } }
        // The header is found by the selection's name, and its link button starts an ACTION_VIEW
        // intent.
        ItemSelectionHeaderBinding.bind(item(root, "After midnight")).link.performClick()
        val link = started(main)
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://editors.example/night"), link.action to link.data)

        // Back to the tab host, then into settings through the profile tab.
        back(main)
        val settings = settings(main)
        // signed out while screens still load, their unauthorized answers would restart the app
        settle()
        // textView13 signs out, which leads to the AuthFragment.
        settings.textView13.performClick()
        waitFor { screen(main) is AuthFragment }
        // sixthTitle on the auth screen opens the privacy policy in an outside app.
        ActivityAuthBinding.bind(screen(main)!!.requireView()).sixthTitle.performClick()
        val privacy = started(main)
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://app.example/privacy"), privacy.action to privacy.data)
    }
}
