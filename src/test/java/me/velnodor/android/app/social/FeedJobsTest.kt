/*
 * Robolectric tests of the feed tab against the fake server, built on SocialTestCase helpers such
 * as signIn, main, screen, list, rows, row, api, id and pull. The feed holds two child pages:
 * friends' content, a FeedProductFragment, and friends' activity, a FeedSocialFragment. Each
 * page's RecyclerView sits directly inside a SwipeRefreshLayout. A test opens the feed, waits
 * through pages until both lists have loaded, then changes server state with api as another user
 * or device. It then refreshes a page and checks its rows, counters and icons, or what the server
 * records. AddressBook stands in as the contacts provider for the contacts tests.
 */
package me.velnodor.android.app.social

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import me.velnodor.android.R
import me.velnodor.android.app.ui.activity.MainActivity
import me.velnodor.android.app.ui.fragment.ChangeStatusFragment
import me.velnodor.android.app.ui.fragment.FeedFragment
import me.velnodor.android.app.ui.fragment.FeedProductFragment
import me.velnodor.android.app.ui.fragment.FeedSocialFragment
import me.velnodor.android.app.ui.fragment.FollowUserFragment
import me.velnodor.android.app.ui.fragment.ProductFragment
import me.velnodor.android.app.ui.fragment.ProfileFragment
import me.velnodor.android.app.ui.fragment.ReviewShowsFragment
import me.velnodor.android.app.ui.fragment.TabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The feed tab, friends' content, friends' activity and friends from contacts. */
class FeedJobsTest : SocialTestCase() {

    /**
     * Clicks the feed tab's icon, then looks the feed up by tag at once; the cast throws if no
     * FeedFragment is registered under that tag.
     */
    private fun feed(main: MainActivity): FeedFragment {
        val tabs = screen(main) as TabFragment
        tabs.requireView().findViewById<View>(R.id.imageView3)!!.performClick()
        return tabs.childFragmentManager.findFragmentByTag("FeedFragment") as FeedFragment
    }

    /** The feed's two pages, once each has shown what the server sent. */
    private fun pages(feed: FeedFragment): Pair<RecyclerView, RecyclerView> {
        // Waits for both child pages before filtering; single() throws if either page type appears
        // zero times or twice.
        waitFor { feed.childFragmentManager.fragments.size == 2 }
        val content = list(feed.childFragmentManager.fragments.filterIsInstance<FeedProductFragment>().single(), R.id.recycler_view)
        val social = list(feed.childFragmentManager.fragments.filterIsInstance<FeedSocialFragment>().single(), R.id.social_recycler)
        // Only the content list must have items; the activity list may be empty and still count as
        // loaded.
        waitFor { !refreshing(content) && !refreshing(social) && content.adapter!!.itemCount > 0 }
        return content to social
    }

    /** Runs the looper until the list has laid out every change of its adapter. */
    private fun settle(list: RecyclerView) = waitFor { !list.hasPendingAdapterUpdates() && !list.isLayoutRequested && !refreshing(list) }

    /**
     * Relies on each list's direct parent being its SwipeRefreshLayout; any other parent fails the
     * cast.
     */
    private fun refreshing(list: RecyclerView) = (list.parent as SwipeRefreshLayout).isRefreshing

    /**
     * Pulls a list by way of its enclosing refresh layout.
     */
    private fun pull(list: RecyclerView) = pull(list.parent as SwipeRefreshLayout)

    /**
     * Collects every "count" number in the updates answer for the given user, in order of
     * appearance, so a body with counts 2 then 0 gives [2, 0]. The tests read index 0 as the
     * activity page and index 1 as the content page.
     */
    private fun unseen(uri: String) = Regex("\"count\":(\\d+)").findAll(api(uri, "GET", "activity/updates")).map { it.groupValues[1].toInt() }.toList()

    /**
     * Returns the text only while the view is VISIBLE; null stands for a hidden counter, whether
     * it is INVISIBLE or GONE.
     */
    private fun shown(feed: FeedFragment, id: Int): String? =
        feed.requireView().findViewById<TextView>(id)!!.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun feedTabOpensOnThePageALinkNamesAndCountsWhatIsUnseen() {
        signIn("anna")
        // Opened through the social link, the feed starts on page 1, the activity page, which the
        // pager check below confirms.
        val main = main("activity/social")
        val tabs = screen(main) as TabFragment
        val feed = tabs.childFragmentManager.findFragmentByTag("FeedFragment") as FeedFragment
        val pager = feed.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        val (content, social) = pages(feed)
        assertTrue(feed.isVisible)
        assertEquals(1, pager.currentItem)

        // Both pages were seen, so the server counts nothing as new.
        waitFor { unseen("anna") == listOf(0, 0) }

        // Dana follows Anna; the friends' page, refreshed, brings the count of the activity page.
        api("dana", "PUT", "acc/following/${id("anna")}")
        // Tapping the first heading switches the pager to the content page.
        tap(feed.requireView().findViewById(R.id.fragment_feed_textFirst)!!)
        assertEquals(0, pager.currentItem)
        pull(content)
        // Refreshing the content page brings the activity page's unseen count, so its counter
        // shows 1 and the tab bar's mark is shown.
        waitFor { shown(feed, R.id.socialCounter) == "1" }
        assertEquals(View.VISIBLE, tabs.requireView().findViewById<View>(R.id.view)!!.visibility)

        tap(feed.requireView().findViewById(R.id.fragment_feed_textSecond)!!)
        assertEquals(1, pager.currentItem)
        pull(social)
        // Refreshing the activity page while it is shown marks it seen: the counter hides and the
        // tab-bar mark goes, and the new follow is the top row.
        waitFor { shown(feed, R.id.socialCounter) == null }
        assertEquals(listOf("Dana Cole", "followed you: see her profile"), rows(social).first())
        assertEquals(View.GONE, tabs.requireView().findViewById<View>(R.id.view)!!.visibility)
    }

    @Test
    fun friendsContentShowsWhatFriendsListedAndMarksItSeen() {
        signIn("anna")
        // The activity list is not needed here.
        val (content, _) = pages(feed(main()))
        // After the find-friends card and the suggested users, newest first, a row a friend's run
        // of wants or watched titles, with the friend's rates.
        assertEquals(listOf(
            listOf("Suggested users", "Follow"),
            listOf("Boris Petrov", "Watched"),
            listOf("Chen Wei", "Watched"),
            listOf("Boris Petrov", "Want to watch"),
            listOf("Boris Petrov", "Watched", "7"),
            listOf("Chen Wei", "Want to watch"),
            listOf("Boris Petrov", "Watched", "6", "8")), rows(content).drop(1).take(7))
        // Index 1, the content page, is counted as seen once its rows were shown.
        waitFor { unseen("anna")[1] == 0 }
    }

    @Test
    fun friendsContentOpensTheTitleOrFriendTappedAndThePosterDialogs() {
        signIn("anna")
        val main = main()
        val (content, _) = pages(feed(main))
        // The row found by the rate text "6" is the event whose posters include two rated titles.
        val event = row(content, "6")
        val posters = event.findViewById<RecyclerView>(R.id.posters_list)!!
        val poster = posters.getChildAt(0).findViewById<View>(R.id.poster_image)!!

        // A long press on the first poster opens the status dialog for that title.
        poster.performLongClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("ChangeStatusFragment") != null }
        val status = main.supportFragmentManager.findFragmentByTag("ChangeStatusFragment") as ChangeStatusFragment
        assertEquals(106L, status.requireArguments().getLong("REVIEW_PRODUCT_ID"))
        status.dismiss()

        // Tapping the second poster's rate opens the review dialog for that title and friend.
        posters.getChildAt(1).findViewById<View>(R.id.rate_text)!!.performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("ReviewShowsFragment") != null }
        val review = main.supportFragmentManager.findFragmentByTag("ReviewShowsFragment") as ReviewShowsFragment
        assertEquals(103L to id("boris"), review.requireArguments().let { it.getLong("REVIEW_PRODUCT_ID") to it.getLong("profile_id") })
        review.dismiss()

        // A plain click on the poster opens the title itself.
        poster.performClick()
        waitFor { screen(main) is ProductFragment }
        assertEquals(106L, screen(main)!!.requireArguments().getLong("PRODUCT_ID"))
        main.onBackPressed()
        waitFor { screen(main) is TabFragment }

        // Tapping the name opens the friend's profile.
        event.findViewById<View>(R.id.user_name)!!.performClick()
        waitFor { screen(main) is ProfileFragment }
        assertEquals(id("boris"), screen(main)!!.requireArguments().getLong("profile_id"))
    }

    @Test
    fun friendsContentPagesOlderEventsUntilTheLastPage() {
        // Boris and Chen each list every title in turn: 24 events, more than the 20 of a page.
        val titles = listOf(101, 102, 103, 104, 105, 106, 107, 108, 201, 202, 203, 204)
        // Removing and then re-adding each title creates a fresh want event: 12 titles for each of
        // 2 friends gives 24 events.
        for (title in titles) for (friend in listOf("boris", "chen")) {
            api(friend, "PATCH", "users/id/${id(friend)}/products/$title", """{"status":"removed"}""")
            api(friend, "PATCH", "users/id/${id(friend)}/products/$title", """{"status":"want"}""")
        }
        signIn("anna")
        val (content, _) = pages(feed(main()))
        // Two leading rows (find-friends card and suggested users) plus a first page of 20 events,
        // so 22 items.
        assertEquals(2 + 20, content.adapter!!.itemCount)

        // Scrolling to index 21, the last loaded item, asks for the next page; 2 + 24 = 26 items
        // once it arrives.
        content.scrollToPosition(21)
        waitFor { content.adapter!!.itemCount == 2 + 24 && !refreshing(content) }
        // The oldest event is Boris' want of the first title.
        content.scrollToPosition(25)
        settle(content)
        assertEquals(listOf("Boris Petrov", "Want to watch"), rows(content).last())
        // Reaching the end asks for no further page, so the count stays at 26.
        assertEquals(2 + 24, content.adapter!!.itemCount)
    }

    @Test
    fun feedPagesShowTheirEmptyStateOnceNoFriendIsLeft() {
        // This user follows exactly one friend, so one unfollow empties both pages.
        signIn("dana")
        val feed = feed(main())
        val (content, social) = pages(feed)
        // Each page's message view is looked up from the page root, two levels above the list:
        // list, refresh layout, page.
        val messages = listOf(content, social).map { (it.parent.parent as View).findViewById<TextView>(R.id.message)!! }
        // Both messages stay hidden while the pages have content.
        assertEquals(listOf(View.GONE, View.GONE), messages.map { it.visibility })

        // Dana stops following Chen, her only friend, from another device.
        api("dana", "DELETE", "acc/following/${id("chen")}")
        pull(content)
        pull(social)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), messages.map { it.visibility })
        assertEquals(listOf("No new releases from your lists yet", "No activity from your friends yet"), messages.map { it.text.toString() })
    }

    /**
     * Yields the drawable resource drawn in the row's follow sign, so icons can be compared as
     * resource ids.
     */
    private fun followSign(row: View) = drawn(row.findViewById(R.id.followSign)!!)

    @Test
    fun friendsActivityUnfollowsThroughTheDialogAndFollowsBackFromARow() {
        signIn("anna")
        val main = main()
        val (_, social) = pages(feed(main))
        val boris = listOf("Boris Petrov", "followed you: see his profile")
        // Looks the row up again each time, since rows rebind after every change; only attached
        // children are searched.
        fun row() = (0 until social.childCount).map { social.getChildAt(it) }.first { texts(it) == boris }
        // The active icon marks a friend the user follows.
        assertEquals(R.drawable.ic_check_circle_active, followSign(row()))

        // On a followed friend, the button opens a confirmation dialog instead of unfollowing at
        // once.
        row().findViewById<View>(R.id.followButton)!!.performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("FollowUserFragment") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("FollowUserFragment") as FollowUserFragment
        // The second option confirms the unfollow; the icon and the server must both change, and
        // the dialog closes.
        dialog.requireView().findViewById<View>(R.id.second_text)!!.performClick()
        waitFor { followSign(row()) == R.drawable.ic_check_circle }
        assertFalse(id("boris") in server.following(id("anna")))
        assertTrue(dialog.isRemoving || !dialog.isAdded)

        // On a friend not followed, the same button follows at once, with no dialog.
        row().findViewById<View>(R.id.followButton)!!.performClick()
        waitFor { followSign(row()) == R.drawable.ic_check_circle_active }
        assertTrue(id("boris") in server.following(id("anna")))
    }

    @Test
    fun friendsActivityShowsWhatFriendsDidAndOpensTheFriendOrTitleTapped() {
        signIn("anna")
        val main = main()
        val (_, social) = pages(feed(main))
        assertEquals(listOf(
            listOf("Chen Wei", "commented on your post in his comment", "@boris you should see the director's other one."),
            listOf("Boris Petrov", "commented on your post in his comment", "Agreed, the ferry scene is the whole film."),
            listOf("Chen Wei", "liked your post"),
            listOf("Boris Petrov", "liked your post"),
            listOf("Chen Wei", "followed you: see his profile"),
            listOf("Chen Wei", "Joined the app and followed you"),
            listOf("Boris Petrov", "followed you: see his profile"),
            listOf("Boris Petrov", "Joined the app and followed you")), rows(social))
        // Index 0, the activity page, is counted as seen once its rows were shown.
        waitFor { unseen("anna")[0] == 0 }

        // row takes the first match, the newer follow near the top, so the profile opened is that
        // friend's.
        row(social, "followed you: see his profile").performClick()
        waitFor { screen(main) is ProfileFragment }
        assertEquals(id("chen"), screen(main)!!.requireArguments().getLong("profile_id"))
        main.onBackPressed()
        waitFor { screen(main) is TabFragment }

        // Chen's comment was on Anna's review of her first title.
        row(social, "@boris you should see the director's other one.").findViewById<View>(R.id.productImageView)!!.performClick()
        waitFor { screen(main) is ProductFragment }
        assertEquals(101L, screen(main)!!.requireArguments().getLong("PRODUCT_ID"))

        // Chen's friends: a woman's comment is hers, and a join from Facebook still says she followed him.
        signIn("chen")
        // A second sign-in and a fresh main activity show the feed as the other user sees it.
        val (_, chens) = pages(feed(main()))
        assertEquals(listOf("Anna Lind", "commented on your post in her comment", "Watched it twice, still found new things."), rows(chens).first())
        assertEquals(listOf("Anna Lind", "From Facebook joined the app and followed you"), rows(chens).last())
    }

    /** The phone's address book, as the contacts provider serves it: one number a contact. */
    class AddressBook : ContentProvider() {
        /**
         * Returning true marks the provider ready for queries.
         */
        override fun onCreate() = true
        /**
         * A URI whose first path segment is "contacts" gets one row per number, with ids 1 to n,
         * each marked as having a phone number. Any other URI is treated as a phone lookup:
         * args[0] is read as the contact id, so id 1 gives numbers[0]. A missing, non-numeric or
         * out-of-range id throws.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri.pathSegments.first() == "contacts") {
                MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    .apply { numbers.indices.forEach { addRow(arrayOf<Any>(it + 1, 1)) } }
            } else {
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf(numbers[args!![0].toInt() - 1])) }
            }
        /**
         * Writes and type lookups are no-ops here; only the queries above carry data.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        /**
         * Held in the companion, so query can read the list from whatever instance the resolver
         * creates.
         */
        companion object {
            // Boris, Dana and someone who has no account.
            val numbers = listOf("+15550000002", "+15550000004", "+15559999999")
        }
    }

    /**
     * Counts the find-friends cards among the content rows; the tests expect exactly one, before
     * and after linking.
     */
    private fun findFriendsCards(content: RecyclerView) = rows(content).count { "Find friends from your contacts" in it }

    /**
     * The switch sits in the row that contains the text "Contacts".
     */
    private fun contactsSwitch(content: RecyclerView) = row(content, "Contacts").findViewById<Switch>(R.id.first_switch)!!

    @Test
    fun contactsFindFriendsWhenThePermissionIsGranted() {
        signIn("anna")
        // Registering under ContactsContract.AUTHORITY sends the app's contacts queries to
        // AddressBook.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        // The grant made before the tap means no permission prompt comes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val (content, _) = pages(feed(main()))
        assertFalse(id("dana") in server.following(id("anna")))

        contactsSwitch(content).performClick()
        // The numbers went hashed; the server found Boris and Dana and Anna follows them now.
        waitFor { id("dana") in server.following(id("anna")) }
        // Its card shows the contacts linked.
        waitFor { contactsSwitch(content).isChecked }
        // Waits for the list to settle after the card's change before the rows are counted.
        settle(content)
        assertEquals(1, findFriendsCards(content))

        // A refresh brings the content of the friends just followed.
        pull(content)
        waitFor { rows(content).any { "Dana Cole" in it } }
    }

    @Test
    fun contactsStayUnreadWhenThePermissionIsRefused() {
        signIn("anna")
        // No grant this time, so the switch must ask for the permission.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        val main = main()
        val (content, _) = pages(feed(main))
        // Snapshot of the follow list, to prove nothing changed after the refusal.
        val before = server.following(id("anna"))

        contactsSwitch(content).performClick()
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        // Delivers the denial as the system would, with the same request code and permissions.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle(content)

        assertEquals(1, findFriendsCards(content))
        // The switch stays off, one card remains, and the server's follow list is unchanged.
        assertFalse(contactsSwitch(content).isChecked)
        assertEquals(before, server.following(id("anna")))
    }
}
