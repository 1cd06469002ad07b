/*
 * Robolectric tests that sign a user in, launch MainActivity and drive the profile screen: its
 * header, the Want, Watched, Shows and Insights pages, the share sheet and the list filter popup.
 * The helpers search the whole fragment tree for the newest fragment of a type that has a view.
 * They poll until a page's texts or a list item appear, then compare what the UI shows with what
 * the test server holds or has received. Each test starts either from myProfile, which opens the
 * signed-in user's own profile through the tab icon, or from profile, which launches with an
 * intent naming another user. The filter tests chain openFilters and apply, so each choice is
 * checked against the list request it sends.
 */
package me.velnodor.android.app

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import me.velnodor.android.R
import me.velnodor.android.app.ui.activity.MainActivity
import me.velnodor.android.app.ui.fragment.ChangeStatusFragment
import me.velnodor.android.app.ui.fragment.FollowUserFragment
import me.velnodor.android.app.ui.fragment.InsightsFragment
import me.velnodor.android.app.ui.fragment.PersonFragment
import me.velnodor.android.app.ui.fragment.ProductFragment
import me.velnodor.android.app.ui.fragment.ProfileFragment
import me.velnodor.android.app.ui.fragment.RatingFragment
import me.velnodor.android.app.ui.fragment.ReviewShowsFragment
import me.velnodor.android.app.ui.fragment.SettingsFragment
import me.velnodor.android.app.ui.fragment.ShareProfileFragment
import me.velnodor.android.app.ui.fragment.ShowsFragment
import me.velnodor.android.app.ui.fragment.UsersFragment
import me.velnodor.android.app.ui.fragment.WantFragment
import me.velnodor.android.app.ui.fragment.WatchedFragment
import me.velnodor.android.app.ui.popup.FilterPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Profiles, their lists, insights, sharing a profile, and the list filters. A tall screen shows the profile's header and each list whole. */
@Config(qualifiers = "w411dp-h2400dp")
class ProfileJobsTest : AppTestCase() {

    /**
     * Walks the tree depth-first, parent before children: each fragment is followed by every
     * fragment in its child manager, so sheets and pager pages nested inside other fragments are
     * reached too.
     */
    private fun fragments(f: FragmentManager): List<Fragment> =
        f.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Takes the last match in that walk, which is the most recently added fragment of type T.
     * Fragments whose view is not created yet are skipped, so callers can read views at once. The
     * result is null when nothing matches, and the waitFor loops poll on that.
     */
    private inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
        fragments(activity.supportFragmentManager).lastOrNull { it is T && it.view != null } as T?

    private fun top(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** The texts a page of the profile shows, once [done] holds for them. */
    private inline fun <reified T : Fragment> page(main: FragmentActivity, crossinline done: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
        // Keeps the texts from the latest read, so the value returned is the one that made done
        // true.
        var shown = emptyList<String>()
        // The poll stays false while the fragment is missing, has no view, or done rejects its
        // texts; done defaults to "not empty".
        waitFor { find<T>(main)?.view?.let { texts(it).also { t -> shown = t } }?.let(done) == true }
        return shown
    }

    /**
     * Looks the id up in this fragment's own view and fails if the fragment has no view.
     */
    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    private fun item(fragment: Fragment, text: String): View = item(fragment.requireView(), text)

    /** The item of a list under [root] that shows [text], once there is one. */
    private fun item(root: View, text: String): View {
        // Collects every RecyclerView under v, v included, by recursing through ViewGroup
        // children.
        fun lists(v: View): List<RecyclerView> =
            (if (v is RecyclerView) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        var found: View? = null
        waitFor {
            // Only children currently attached to each RecyclerView are searched, so an item that
            // is not laid out is not found.
            found = lists(root).flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }.firstOrNull { text in texts(it) }
            found != null
        }
        // The !! relies on the poll having ended with a match stored in found.
        return found!!
    }

    /**
     * After launch it clicks the imageView4 tab icon. It then waits until the page texts include
     * "Want", so callers get the profile with its tab strip bound.
     */
    private fun myProfile(user: String): MainActivity {
        signIn(user)
        val main = launch(MainActivity::class.java).get()
        main.findViewById<View>(R.id.imageView4).performClick()
        page<ProfileFragment>(main) { "Want" in it }
        return main
    }

    /**
     * Unlike myProfile it waits for nothing; each caller waits on the page it needs.
     */
    private fun profile(viewer: String, intent: Intent): MainActivity {
        signIn(viewer)
        return launch(MainActivity::class.java, intent).get()
    }

    /**
     * The "link_to" extra carries a section path such as "user/3", the same form that
     * PushLinksJobsTest checks pushes forward.
     */
    private fun link(to: String) = Intent(app, MainActivity::class.java).putExtra("link_to", to)

    // ---- 40: profile ---------------------------------------------------------------------------

    @Test
    fun myProfileTabShowsMeWithCountsAndFourPages() {
        val main = myProfile("anna")
        page<ProfileFragment>(main) { "Anna Lind" in it }
        val profile = find<ProfileFragment>(main)!!
        // The header counts are read from the test server's lists for user 1, so they follow its
        // data rather than fixed numbers; the order is name, then the want, watched and shows
        // counts.
        assertEquals(listOf("Anna Lind", "${server.list(1, "want").size}", "${server.list(1, "watched").size}", "${server.list(1, "shows").size}"),
            listOf(R.id.text_tab_four, R.id.text_tab_five, R.id.text_tab_seven, R.id.text_tab_two).map { profile.view<TextView>(it).text.toString() })
        // On one's own profile, settings and share show and the layout for other people's profiles
        // is gone.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(R.id.settings, R.id.share, R.id.notSelfLayout).map { profile.view<View>(it).visibility })
        assertEquals(listOf("Want", "Watched", "Shows", "Insights"), texts(profile.view(R.id.tab_layout)))
        // The Want page lists anna's three titles in this order.
        assertEquals(listOf("North of Nowhere", "Ink and Moss", "Paper Lanterns"), page<WantFragment>(main))
        assertTrue("Harbor Lights" in page<ShowsFragment>(main))
        assertTrue("Average rating" in page<InsightsFragment>(main))
    }

    @Test
    fun profileMenuOpensSettingsLeaderboardAndShareSheet() {
        // Each screen is closed with back, and the test waits for it to leave before the next tap,
        // so top reflects the screen just opened.
        val main = myProfile("anna")
        val profile = find<ProfileFragment>(main)!!
        tap(profile.view(R.id.settings))
        waitFor { top(main) is SettingsFragment }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { top(main) !is SettingsFragment }
        // Tapping the followers text opens RatingFragment.
        tap(profile.view(R.id.text_followers))
        waitFor { top(main) is RatingFragment }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { top(main) !is RatingFragment }
        tap(profile.view(R.id.share))
        waitFor { find<ShareProfileFragment>(main) != null }
        // The share sheet receives the username, not the id, under "shared_user_uri".
        assertEquals("anna", find<ShareProfileFragment>(main)!!.requireArguments().getString("shared_user_uri"))
    }

    @Test
    fun anotherUsersProfileByIdFollowsAndUnfollowsAfterAsking() {
        // boris opens user 3 by id through the link extra.
        val main = profile("boris", link("user/3"))
        page<ProfileFragment>(main) { "Chen Wei" in it }
        val profile = find<ProfileFragment>(main)!!
        // On another user's profile, settings is hidden and shareProfile shows instead.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), listOf(R.id.notSelfLayout, R.id.settings, R.id.shareProfile).map { profile.view<View>(it).visibility })
        tap(profile.view(R.id.followText))
        // The first tap follows at once with no prompt; server.following(2) holds the ids that
        // user 2 follows.
        waitFor { 3L in server.following(2) && profile.view<ImageView>(R.id.followSign).drawable != null }
        // A second tap while following asks first through FollowUserFragment, and the follow stays
        // on the server until second_text is tapped.
        tap(profile.view(R.id.followText))
        waitFor { find<FollowUserFragment>(main) != null }
        assertTrue(3L in server.following(2))
        tap(find<FollowUserFragment>(main)!!.view(R.id.second_text))
        waitFor { 3L !in server.following(2) }
    }

    @Test
    fun webLinkOpensAProfileByUriOnItsTabWithItsOwnRatings() {
        // The "/watched" path segment picks the second tab, index 1 of Want, Watched, Shows and
        // Insights.
        val main = profile("anna", Intent(Intent.ACTION_VIEW, Uri.parse("https://velnodor.example/@chen/watched"), app, MainActivity::class.java))
        page<ProfileFragment>(main) { "Chen Wei" in it }
        assertEquals(1, find<ProfileFragment>(main)!!.view<ViewPager>(R.id.view_pager).currentItem)
        // chen's rates (anna rated Orbit of Glass 8)
        assertEquals(listOf("Paper Lanterns", "9", "Orbit of Glass", "10"), page<WatchedFragment>(main))
    }

    @Test
    fun privateProfileShowsNoPagesToOthers() {
        // User 4 is private as seen by anna.
        val main = profile("anna", link("user/4"))
        page<ProfileFragment>(main) { "Dana Cole" in it }
        val profile = find<ProfileFragment>(main)!!
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(R.id.privateAccountText, R.id.tab_layout, R.id.followText).map { profile.view<View>(it).visibility })
        // The pager adapter has no pages at all; they are not merely hidden.
        assertEquals(0, profile.view<ViewPager>(R.id.view_pager).adapter!!.count)
    }

    // ---- 41, 42: want and watched --------------------------------------------------------------

    @Test
    fun wantListOpensATitle() {
        val main = myProfile("anna")
        // The click opens ProductFragment with the title's id, 204, under "PRODUCT_ID".
        item(find<WantFragment>(main)!!, "Ink and Moss").performClick()
        waitFor { top(main) is ProductFragment }
        assertEquals(204L, top(main)!!.requireArguments().getLong("PRODUCT_ID"))
    }

    @Test
    fun aTitleMovedToWantLeavesTheWatchedListEmptyAndJoinsTheWantList() {
        // dana's Watched page holds only Deadline Sunday, so moving it empties that page.
        val main = myProfile("dana")
        // A long click, not a plain one, opens ChangeStatusFragment for the item.
        item(find<WatchedFragment>(main)!!, "Deadline Sunday").performLongClick()
        waitFor { find<ChangeStatusFragment>(main) != null }
        find<ChangeStatusFragment>(main)!!.view<View>(R.id.wantButton).performClick()
        // Waits until the server has title 105 in user 4's want list.
        waitFor { 105L in server.list(4, "want") }
        val watched = find<WatchedFragment>(main)!!
        waitFor { watched.view<View>(R.id.importLayout).visibility == View.VISIBLE }
        // Only the import prompt is left on the Watched page.
        assertEquals(listOf("Import your list"), texts(watched.requireView()))
        // The moved title comes first with its "5", ahead of North of Nowhere.
        assertEquals(listOf("Deadline Sunday", "5", "North of Nowhere"), page<WantFragment>(main) { "Deadline Sunday" in it })
    }

    @Test
    fun watchedListShowsTheOwnersRatingsAndOpensTheirReview() {
        val main = profile("anna", link("user/2"))
        // anna sees boris's own rating next to each title.
        assertEquals(listOf("The Quiet Vault", "6", "Small Hours", "8", "The Long Harbor", "7"), page<WatchedFragment>(main))
        item(find<WatchedFragment>(main)!!, "Small Hours").performClick()
        waitFor { find<ReviewShowsFragment>(main) != null }
        val review = find<ReviewShowsFragment>(main)!!.requireArguments()
        // The review sheet gets the product id 103 together with the owner's id 2, so it shows
        // boris's review and not the viewer's.
        assertEquals(103L to 2L, review.getLong("REVIEW_PRODUCT_ID") to review.getLong("profile_id"))
    }

    // ---- 43: shows -----------------------------------------------------------------------------

    @Test
    fun showsListShowsTheUnwatchedEpisodesOfTheOwner() {
        val main = profile("anna", link("user/2"))
        // Signal Lost: boris saw 2 of its 4 released episodes; Kitchen Rules is done
        assertEquals(listOf("Signal Lost", "2", "Kitchen Rules"), page<ShowsFragment>(main))
        // The episode counts for the page are fetched by a POST to the watched_stats endpoint of
        // user 2.
        assertTrue(server.requests().any { it.startsWith("POST /catalog.example/api/users/id/2/shows/watched_stats") })
    }

    // ---- 44: insights --------------------------------------------------------------------------

    @Test
    fun insightsShowCountsAndTheRatesChartAndOpenPeople() {
        val main = myProfile("anna")
        // The wait covers both the numbers and the people row; "Mara\nEllison" is one name shown
        // on two lines.
        page<InsightsFragment>(main) { it.containsAll(listOf("8.5", "Average rating", "Following", "Followers", "Hours on movies", "Hours on TV shows", "Mara\nEllison")) }
        val insights = find<InsightsFragment>(main)!!
        assertEquals(View.GONE, insights.view<View>(R.id.noStatsText).visibility)
        // anna rated 8 and 9: the outline rises at x 8 and 9 only
        val set = insights.view<LineChart>(R.id.lcStatistics).data!!.dataSets.single()
        // Only the entries at y 100 are kept, and their x values must be exactly the ratings
        // given.
        assertEquals(listOf(8f, 9f), (0 until set.getEntryCount()).map { set.getEntryForIndex(it) }.filter { it.y == 100f }.map { it.x })
        item(insights, "Followers").performClick()
        waitFor { top(main) is UsersFragment }
        // The Followers item opens UsersFragment with screen_name "followers".
        assertEquals("followers", top(main)!!.requireArguments().getString("screen_name"))
        main.onBackPressedDispatcher.onBackPressed()
        // After going back, the insights fragment is looked up again instead of reusing the
        // earlier reference.
        item(find<InsightsFragment>(main)!!, "Mara\nEllison").performClick()
        waitFor { top(main) is PersonFragment }
        // The person row opens PersonFragment for profile_id 1.
        assertEquals(1L, top(main)!!.requireArguments().getLong("profile_id"))
    }

    // ---- 45: share profile ---------------------------------------------------------------------

    @Test
    fun shareSheetCopiesTheLinkAndSharesTheText() {
        val main = profile("anna", link("user/2"))
        page<ProfileFragment>(main) { "Boris Petrov" in it }
        // The button is kept so the sheet can be opened twice, once for each action.
        val shareProfile = find<ProfileFragment>(main)!!.view<View>(R.id.shareProfile)
        tap(shareProfile)
        waitFor { find<ShareProfileFragment>(main) != null }
        // group copies the link, and the wait also checks that the sheet closes after copying.
        tap(find<ShareProfileFragment>(main)!!.view(R.id.group))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        waitFor { clipboard.primaryClip != null && find<ShareProfileFragment>(main) == null }
        val link = clipboard.primaryClip!!.getItemAt(0).text.toString()
        // The copied link starts with the server's url and ends in the username path.
        assertTrue(link, link.startsWith(server.url) && link.endsWith("/@boris"))
        tap(shareProfile)
        waitFor { find<ShareProfileFragment>(main) != null }
        // group2 starts an ACTION_SEND intent whose text must be the same link that was copied.
        tap(find<ShareProfileFragment>(main)!!.view(R.id.group2))
        var sent: Intent? = null
        waitFor { shadowOf(main).nextStartedActivity?.also { sent = it } != null }
        assertEquals(Intent.ACTION_SEND to link, sent!!.action to sent!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    // ---- 47: filters and sorting ---------------------------------------------------------------

    /** The sorts and filters the popup shows. */
    private fun choices(popup: View) = listOf(R.id.filter_popup_sort_value, R.id.filter_popup_filter_values).flatMap { texts(popup.findViewById(it)) }

    /** Opens the filter popup of the profile's current page; with [titles], checks it shows them. */
    private fun openFilters(profile: ProfileFragment, titles: List<String>? = null): View {
        profile.view<View>(R.id.filterButton).performClick()
        // latestPopupWindow is the popup the click just showed.
        val popup = shadowOf(app).latestPopupWindow
        // runCatching swallows a wait that times out, so the next line reports a wrong list of
        // choices instead of a timeout; with titles null, any non-empty list is accepted.
        runCatching { waitFor { popup.isShowing && choices(popup.contentView).let { it == titles || titles == null && it.isNotEmpty() } } }
        titles?.let { assertEquals(it, choices(popup.contentView)) }
        // lets the frames run that bind the popup's lists again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return popup.contentView
    }

    /** Applies the popup's choice and returns the list request it sent. */
    private fun apply(popup: View): String {
        // Counts the requests first, so only requests sent after confirm are examined.
        val before = server.requests().size
        val confirm = popup.findViewById<View>(R.id.filter_popup_confirm)
        // The test expects confirm to be visible before it clicks it.
        assertEquals(View.VISIBLE, confirm.visibility)
        confirm.performClick()
        var sent: String? = null
        // Waits for both the newest list request after confirm and the popup closing.
        waitFor { server.requests().drop(before).lastOrNull { "/lists/" in it }?.also { sent = it } != null && !shadowOf(app).latestPopupWindow.isShowing }
        return sent!!
    }

    @Test
    fun filterPopupShowsEachPagesSortsAndFiltersAndSendsTheChosenOnes() {
        val main = myProfile("anna")
        page<WantFragment>(main)
        val profile = find<ProfileFragment>(main)!!
        // Each triple gives the list name used in the URL path, how many of its choices are sorts
        // (sorts come first), and the query key and shown title of each choice in popup order.
        val pages = listOf(
            Triple("want", 3, listOf("add_date" to "Date added", "release_date" to "Release date", "most_anticipated" to "Most anticipated",
                "shows" to "TV shows", "movies" to "Movies", "released" to "Released", "streaming_available" to "Streaming available")),
            Triple("watched", 3, listOf("add_date" to "Date added", "release_date" to "Release date", "rate" to "My rating",
                "streaming_available" to "Streaming available")),
            Triple("shows", 2, listOf("unwatched_episodes_count" to "Unwatched episodes", "release_date" to "Release date",
                "unwatched_episodes" to "With unwatched episodes", "finished" to "Finished", "released" to "Released")))
        // Tabs are selected by index, so this order must match the tab strip.
        pages.forEachIndexed { index, (list, sorts, choices) ->
            profile.view<TabLayout>(R.id.tab_layout).getTabAt(index)!!.select()
            var popup = openFilters(profile, choices.map { it.second })
            choices.forEachIndexed { i, (_, title) ->
                if (i < sorts) {
                    // A sort is chosen where its list snaps after a scroll, which Robolectric
                    // doesn't lay out: the popup gets the position the snap gives.
                    val filterPopup = shadowOf(app).latestPopupWindow as FilterPopup
                    filterPopup.getSortingAdapter().selectSorting(i)
                    // Calls the popup's sort callback directly with position i and no view.
                    filterPopup.getOnSortChanged()!!(i, null)
                } else {
                    // A filter is chosen by clicking the toggle inside its item.
                    item(popup, title).findViewById<View>(R.id.toggle).performClick()
                }
                val sent = apply(popup)
                // minOf keeps the last sort once filters are being toggled. For want, with 3
                // sorts, i 4 (Movies) still expects choices[2], most_anticipated.
                assertTrue(sent, sent.startsWith("GET /catalog.example/api/users/id/1/lists/$list?sort_by=${choices[minOf(i, sorts - 1)].first}:desc"))
                // filters add up: each one chosen so far is sent
                assertTrue(sent, choices.take(i + 1).drop(sorts).all { "${it.first}=true" in sent })
                // Reopens without checking the titles, ready for the next choice.
                popup = openFilters(profile)
            }
            // Clicks filter_popup, the popup's root view, before moving to the next tab.
            popup.findViewById<View>(R.id.filter_popup).performClick()
        }
    }

    @Test
    fun moviesFilterLeavesOnlyMoviesAndShowsItsNameOnTheBadge() {
        val main = myProfile("anna")
        page<WantFragment>(main)
        val profile = find<ProfileFragment>(main)!!
        // First checks that the popup shows the Want page's seven choices.
        val popup = openFilters(profile, listOf("Date added", "Release date", "Most anticipated", "TV shows", "Movies", "Released", "Streaming available"))
        item(popup, "Movies").findViewById<View>(R.id.toggle).performClick()
        apply(popup)
        // Waits until Ink and Moss, the show, has left the list.
        assertEquals(listOf("North of Nowhere", "Paper Lanterns"), page<WantFragment>(main) { it.isNotEmpty() && "Ink and Moss" !in it })
        // The last text of the badge names the chosen filter.
        assertEquals(listOf("Movies"), texts(profile.view(R.id.filter_badge)).takeLast(1))
    }

    @Test
    fun anotherUsersListFiltersByTheViewersListsAndCanComeOutEmpty() {
        // The web link names boris without a tab, and the Want page is the one read.
        val main = profile("anna", Intent(Intent.ACTION_VIEW, Uri.parse("https://velnodor.example/@boris"), app, MainActivity::class.java))
        assertEquals(listOf("Starlight Protocol"), page<WantFragment>(main))
        // a pull loads boris and his list again; the viewer's own lists are still offered once each
        pullDown(find<ProfileFragment>(main)!!.requireView().findViewById(R.id.refresh_layout))
        settle()
        // The expected list has exactly nine choices, so a doubled "In my" entry fails the check.
        val popup = openFilters(find<ProfileFragment>(main)!!, listOf("Date added", "Release date", "Most anticipated",
            "TV shows", "Movies", "Released", "Streaming available", "In my Watched", "In my Want to watch"))
        item(popup, "In my Watched").findViewById<View>(R.id.toggle).performClick()
        val sent = apply(popup)
        // The request goes to user 2's want list and carries in_my_watched_list.
        assertTrue(sent, sent.startsWith("GET /catalog.example/api/users/id/2/lists/want?") && "in_my_watched_list=true" in sent)
        val want = find<WantFragment>(main)!!
        // None of boris's Want titles is in anna's Watched list, so the page shows its empty text
        // and nothing else.
        waitFor { want.view<View>(R.id.emptyList).visibility == View.VISIBLE }
        assertEquals(listOf("Nothing in Want to watch yet"), texts(want.requireView()))
    }
}
