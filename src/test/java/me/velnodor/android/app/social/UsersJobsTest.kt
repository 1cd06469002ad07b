package me.velnodor.android.app.social

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import me.velnodor.android.R
import me.velnodor.android.app.ui.activity.MainActivity
import me.velnodor.android.app.ui.fragment.FollowUserFragment
import me.velnodor.android.app.ui.fragment.InsightsFragment
import me.velnodor.android.app.ui.fragment.ProfileFragment
import me.velnodor.android.app.ui.fragment.RatingFragment
import me.velnodor.android.app.ui.fragment.TabFragment
import me.velnodor.android.app.ui.fragment.UsersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Follow and unfollow, followers / following / suggested users, the leaderboard. */
class UsersJobsTest : SocialTestCase() {

    /** The counters of a profile's insights page ("Followers", "Following", ...), as shown. */
    private fun counters(profile: ProfileFragment): RecyclerView {
        val insights = profile.childFragmentManager.fragments.filterIsInstance<InsightsFragment>().single()
        return list(insights, R.id.product_recycler).also { waitFor { it.childCount > 0 } }
    }

    private fun users(main: MainActivity): RecyclerView {
        waitFor { screen(main) is UsersFragment }
        val users = list(screen(main)!!, R.id.recyclerView)
        waitFor { screen(main)!!.requireView().findViewById<View>(R.id.progressBar)!!.visibility != View.VISIBLE && !users.hasPendingAdapterUpdates() }
        return users
    }

    @Test
    fun profileFollowButtonUnfollowsThroughTheDialogAndFollowsAgain() {
        signIn("anna")
        val main = main("user/${id("boris")}")
        val profile = screen(main) as ProfileFragment
        val sign = profile.requireView().findViewById<ImageView>(R.id.followSign)!!
        val follow = profile.requireView().findViewById<View>(R.id.followText)!!
        waitFor { drawn(sign) == R.drawable.profile_banner_state }
        assertEquals(listOf("2", "Followers"), rows(counters(profile)).first { "Followers" in it })

        // The dialog asks first: "Cancel" keeps the follow, "Unfollow" ends it.
        fun dialog(): FollowUserFragment {
            tap(follow)
            waitFor { main.supportFragmentManager.findFragmentByTag("FollowUserFragment")?.view != null }
            return main.supportFragmentManager.findFragmentByTag("FollowUserFragment") as FollowUserFragment
        }
        tap(dialog().requireView().findViewById(R.id.first_text)!!)
        waitFor { main.supportFragmentManager.findFragmentByTag("FollowUserFragment") == null }
        assertTrue(id("boris") in server.following(id("anna")))
        tap(dialog().requireView().findViewById(R.id.second_text)!!)
        waitFor { drawn(sign) == null }
        assertFalse(id("boris") in server.following(id("anna")))
        // Pulled down, the profile counts one follower less.
        pull(profile.requireView().findViewById(R.id.refresh_layout)!!)
        waitFor { rows(counters(profile)).first { "Followers" in it } == listOf("1", "Followers") }

        tap(follow)
        waitFor { drawn(sign) == R.drawable.profile_banner_state }
        assertTrue(id("boris") in server.following(id("anna")))
    }

    @Test
    fun selectionFollowButtonFollowsItsAuthorAndUnfollows() {
        signIn("dana")
        val main = main("selection/3")
        val reference = screen(main)!!.requireView().findViewById<View>(R.id.referenceItem)!!
        val sign = reference.findViewById<View>(R.id.followButton)!!.findViewById<View>(R.id.followSign)!!
        // Chen picked it, and Dana follows him.
        waitFor { texts(reference).contains("@chen") && sign.visibility == View.VISIBLE }

        reference.findViewById<View>(R.id.followButton)!!.performClick()
        waitFor { sign.visibility == View.INVISIBLE }
        assertFalse(id("chen") in server.following(id("dana")))
        reference.findViewById<View>(R.id.followButton)!!.performClick()
        waitFor { sign.visibility == View.VISIBLE }
        assertTrue(id("chen") in server.following(id("dana")))
    }

    @Test
    fun followersAndFollowingListTheUsersOfTheProfileAndOpenOneTapped() {
        signIn("anna")
        val main = main("user/${id("boris")}")
        val profile = screen(main) as ProfileFragment
        row(counters(profile), "Following").performClick()
        assertEquals(listOf(listOf("Anna Lind", "@anna")), rows(users(main)))
        main.onBackPressed()

        waitFor { screen(main) is ProfileFragment }
        row(counters(profile), "Followers").performClick()
        val followers = users(main)
        assertEquals("Followers", texts(screen(main)!!.requireView()).first())
        assertEquals(listOf(listOf("Anna Lind", "@anna"), listOf("Chen Wei", "@chen")), rows(followers))
        row(followers, "Chen Wei").performClick()
        waitFor { screen(main) is ProfileFragment && screen(main) !== profile }
        assertEquals(id("chen"), screen(main)!!.requireArguments().getLong("profile_id"))
    }

    @Test
    fun followersPageUntilTheLastAndTheirButtonsFollowAndUnfollow() {
        // 21 people sign up and follow Boris: 23 followers, more than the 20 of a page.
        val newcomers = (1..21).map { n ->
            val id = Regex("\"id\":(\\d+)").find(api(null, "POST", "acc/firebase", """{"id_token":"+1555010${"%04d".format(n)}"}"""))!!.groupValues[1]
            "user$id".also { api(it, "PUT", "acc/following/${id("boris")}") }
        }
        signIn("anna")
        val main = main("user/${id("boris")}")
        row(counters(screen(main) as ProfileFragment), "Followers").performClick()
        val followers = users(main)
        assertEquals(20, followers.adapter!!.itemCount)

        followers.scrollToPosition(19)
        waitFor { followers.adapter!!.itemCount == 23 }
        followers.scrollToPosition(22)
        waitFor { !followers.hasPendingAdapterUpdates() && !followers.isLayoutRequested }
        assertEquals(listOf("@" + newcomers.last()), rows(followers).last())
        assertEquals(23, followers.adapter!!.itemCount)

        // Anna follows the last one from the list, and stops following him again.
        fun sign() = row(followers, "@" + newcomers.last()).findViewById<ImageView>(R.id.followSign)!!
        assertEquals(R.drawable.ic_article_add, drawn(sign()))
        row(followers, "@" + newcomers.last()).findViewById<View>(R.id.followButton)!!.performClick()
        waitFor { drawn(sign()) == R.drawable.ic_article_check }
        assertTrue(id(newcomers.last()) in server.following(id("anna")))
        row(followers, "@" + newcomers.last()).findViewById<View>(R.id.followButton)!!.performClick()
        waitFor { drawn(sign()) == R.drawable.ic_article_add }
        assertFalse(id(newcomers.last()) in server.following(id("anna")))
    }

    @Test
    fun suggestedUsersOfferWhomAnnaDoesNotFollowAndNobodyOnceSheFollowsAll() {
        signIn("anna")
        val main = main()
        val feed = (screen(main) as TabFragment).let { tabs ->
            tabs.requireView().findViewById<View>(R.id.imageView3)!!.performClick()
            tabs.childFragmentManager.findFragmentByTag("FeedFragment")!!
        }
        waitFor { feed.childFragmentManager.fragments.size == 2 }
        val content = list(feed.childFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.recycler_view) != null }, R.id.recycler_view)
        waitFor { content.childCount > 2 }
        row(content, "Suggested users").performClick()
        val suggested = users(main)
        assertEquals("Suggested users", texts(screen(main)!!.requireView()).first())
        waitFor { rows(suggested) == listOf(listOf("Dana Cole", "@dana")) }
        main.onBackPressed()

        api("anna", "PUT", "acc/following/${id("dana")}")
        waitFor { screen(main) is TabFragment }
        row(content, "Suggested users").performClick()
        val none = users(main)
        // No progress is shown while the suggestions load: the empty state tells that they came.
        waitFor { screen(main)!!.requireView().findViewById<View>(R.id.titleView)!!.visibility == View.VISIBLE }
        assertEquals(0, none.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen(main)!!.requireView().findViewById<View>(R.id.titleView)!!.visibility)
    }

    private fun rating(uri: String): Pair<MainActivity, RatingFragment> {
        signIn(uri)
        val main = main()
        val tabs = screen(main) as TabFragment
        tabs.requireView().findViewById<View>(R.id.imageView4)!!.performClick()
        tap((tabs.childFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment)
            .requireView().findViewById(R.id.text_followers)!!)
        waitFor { screen(main) is RatingFragment }
        val rating = screen(main) as RatingFragment
        waitFor { !rating.requireView().findViewById<SwipeRefreshLayout>(R.id.rating_refresh)!!.isRefreshing &&
            rating.requireView().findViewById<View>(R.id.loadingHolder)!!.visibility == View.GONE }
        return main to rating
    }

    private fun place(rating: RatingFragment, id: Int) = texts(rating.requireView().findViewById(id)!!)

    @Test
    fun leaderboardListsUsersByPointsWithThePlaceOfTheOneOutsideTheTopThree() {
        val (main, rating) = rating("dana")
        assertEquals(listOf("Boris Petrov", "59", "1"), place(rating, R.id.item_top_first))
        assertEquals(listOf("Anna Lind", "35", "2"), place(rating, R.id.item_top_third))
        assertEquals(listOf("Chen Wei", "29", "3"), place(rating, R.id.item_top_fourth))
        assertEquals(listOf(listOf("Dana Cole", "11", "@dana")), rows(list(rating, R.id.rating_list)))
        assertEquals(listOf("You", "11", "4"), place(rating, R.id.item_top_second))
        assertEquals(View.VISIBLE, rating.requireView().findViewById<View>(R.id.dots)!!.visibility)

        rating.requireView().findViewById<View>(R.id.item_top_third)!!.performClick()
        waitFor { screen(main) is ProfileFragment }
        assertEquals(id("anna"), screen(main)!!.requireArguments().getLong("profile_id"))
    }

    @Test
    fun leaderboardNamesTheCurrentUserInTheTopThreeYou() {
        val (_, rating) = rating("anna")
        assertEquals(listOf("You", "35", "2"), place(rating, R.id.item_top_third))
        assertEquals(View.GONE, rating.requireView().findViewById<View>(R.id.item_top_second)!!.visibility)
    }
}
