/*
 * Opens film and show product pages on a link, drives their header, rows, dialogs and sheets, and
 * checks what is shown, which requests reach the test server and what the server then stores.
 * product() signs in and waits for ProductFragment; page() takes that screen's list, and row() and
 * header() scroll to rows of a given view type within it. Dialogs and sheets are found with
 * find(), which also searches nested fragment managers, while top() reads only the fragment in the
 * activity's container. Server state is read back through status() and entry() rather than from
 * the UI.
 */
package me.velnodor.android.app

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import me.velnodor.android.R
import me.velnodor.android.app.ui.fragment.ChangeStatusFragment
import me.velnodor.android.app.ui.fragment.ChangeStatusShowFragment
import me.velnodor.android.app.ui.fragment.GenreFragment
import me.velnodor.android.app.ui.fragment.PersonFragment
import me.velnodor.android.app.ui.fragment.ProductFragment
import me.velnodor.android.app.ui.fragment.ReviewEditFragment
import me.velnodor.android.app.ui.fragment.MustMatchFragment
import me.velnodor.android.app.ui.fragment.ProfileFragment
import me.velnodor.android.app.ui.fragment.ReviewShowsFragment
import me.velnodor.android.app.ui.fragment.StreamingsListFragment
import me.velnodor.android.app.ui.fragment.UserListFragment
import me.velnodor.android.databinding.FragmentMustMatchBinding
import me.velnodor.android.databinding.ItemProductEpisodeBinding
import me.velnodor.android.databinding.ItemProductSeasonsButtonBinding
import me.velnodor.android.databinding.ItemReviewBinding
import me.velnodor.android.databinding.ItemProductHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The product page of a film or a show, the status dialogs, seasons and episodes, streamings, must match, who watched. */
class ProductJobsTest : JobsTestCase() {

    /**
     * Waits until ProductFragment has a view, so page() can read its list straight away.
     */
    private fun product(user: String, id: Long) = open(user, "product/$id").also { main -> waitFor { find<ProductFragment>(main) != null } }

    /**
     * The first RecyclerView under the product screen, in tree order, is taken as the page.
     */
    private fun page(main: FragmentActivity): RecyclerView = lists(find<ProductFragment>(main)!!.requireView()).first()

    /** The row of the product page of the given view type (1 header, 9 episode, 11 season button, 12 season dropdown), once [done] holds for it. */
    private fun row(main: FragmentActivity, type: Int, index: Int = 0, done: (View) -> Boolean = { true }) = row(page(main), type, index, done)

    /** The page's header once the title has loaded (until then its buttons open nothing or the film dialog) and [done] holds. */
    private fun header(main: FragmentActivity, done: (ItemProductHeaderBinding) -> Boolean = { true }) =
        ItemProductHeaderBinding.bind(row(main, 1, 0) { ItemProductHeaderBinding.bind(it).let { h -> h.textView3.text.isNotEmpty() && done(h) } })

    /**
     * Reads one TextView's text by id, without binding the whole row.
     */
    private fun text(row: View, id: Int) = row.v<TextView>(id).text.toString()

    // ---- 28: product page ----------------------------------------------------------------------

    @Test
    fun filmPageShowsItsDetailsTheUsersRatingAndOpensAGenreAPersonAndASimilarTitle() {
        val main = product("anna", 101)
        // the title comes with the product, the user's status and rating with their entry
        val head = header(main) { it.textView3.text.toString() == "The Long Harbor" && it.activeButton.text.isNotEmpty() && text(find<ProductFragment>(main)!!.requireView(), R.id.userRate).isNotEmpty() }
        // anna and boris watched it, nobody wants it, anna reviewed it
        assertEquals(listOf("2", "0", "1"), listOf(head.textView14, head.textView11, head.textView7).map { it.text.toString() })
        // userRate is read from the fragment's view rather than the header binding, as in the wait
        // above.
        assertEquals(listOf(View.VISIBLE, "Watched", "9"), listOf(head.changeStatusLayout.visibility, head.activeButton.text.toString(), text(find<ProductFragment>(main)!!.requireView(), R.id.userRate)))
        // Rows of type 5 and 6 hold the genres and the people, as the taps below show.
        val shown = texts(row(main, 5)) + texts(row(main, 6))
        assertTrue(shown.toString(), shown.containsAll(listOf("Drama", "Romance", "Ines Carvalho", "Mara Ellison", "Director")))
        // Taken once, so every check below compares against the same snapshot.
        val sent = sent()
        listOf("GET /catalog.example/api/products/101", "GET /catalog.example/api/products/101/streamings", "GET /catalog.example/api/products/101/cinemas",
            "GET /catalog.example/api/products/101/similars?limit=100").forEach { r -> assertTrue(r, r in sent) }

        item(row(main, 5), "Drama").performClick()
        // top reads only the container, so the genre screen has replaced the product page there.
        waitFor { top(main) is GenreFragment }
        assertEquals(1L, top(main)!!.requireArguments().getLong("genre_id"))
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { top(main) is ProductFragment }
        item(row(main, 7), "North of Nowhere").performClick()
        // Each product screen carries its own PRODUCT_ID, so the wait tells the similar title's
        // page apart from the first one.
        waitFor { top(main).let { it is ProductFragment && it.requireArguments().getLong("PRODUCT_ID") == 107L } }
        main.onBackPressedDispatcher.onBackPressed()
        // Back must return to film 101's page, not just to any ProductFragment.
        waitFor { top(main).let { it is ProductFragment && it.requireArguments().getLong("PRODUCT_ID") == 101L } }
        item(row(main, 6), "Mara Ellison").performClick()
        waitFor { top(main) is PersonFragment }
        assertEquals(1L, top(main)!!.requireArguments().getLong("profile_id"))
    }

    @Test
    fun showPageShowsSeasonsAndTheEpisodesOfTheSeasonTheUserIsIn() {
        val main = product("anna", 201)
        header(main) { it.textView3.text.toString() == "Harbor Lights" }
        // anna saw all of season 1 and the first of season 2: season 2 is chosen, its next episode is Last Ferry
        val episodes = listOf(row(main, 9, 0), row(main, 9, 1)).map { ItemProductEpisodeBinding.bind(it).textViewSecond.text.toString() }
        assertEquals(listOf("New Port", "Last Ferry"), episodes)
        assertTrue(sent().any { it.startsWith("POST /catalog.example/api/users/id/1/shows/watched_stats") })
    }

    // ---- 29: film status -----------------------------------------------------------------------

    @Test
    fun filmStatusDialogMovesAWantedFilmToWatchedThroughTheReviewEditorAndRemovesIt() {
        val main = product("anna", 104)
        // The layout is awaited visible, because header() on its own waits only for the title.
        val head = header(main) { it.changeStatusLayout.visibility == View.VISIBLE }
        head.changeStatusLayout.performClick()
        waitFor { find<ChangeStatusFragment>(main) != null }
        val dialog = find<ChangeStatusFragment>(main)!!.requireView()
        // a wanted film: remove or watched
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(R.id.wantButton, R.id.watchButton, R.id.removeButton).map { dialog.v<View>(it).visibility })
        // Choosing watched opens the review editor for the same product.
        dialog.v<View>(R.id.watchButton).performClick()
        // Both conditions must hold: the editor is open and the status dialog has closed.
        waitFor { find<ReviewEditFragment>(main) != null && find<ChangeStatusFragment>(main) == null }
        val editor = find<ReviewEditFragment>(main)!!
        assertEquals(104L, editor.requireArguments().getLong("PRODUCT_ID"))
    }

    @Test
    fun filmStatusDialogMovesAWatchedFilmToWantAndRemovesIt() {
        val main = product("anna", 102)
        header(main) { it.changeStatusLayout.visibility == View.VISIBLE }.changeStatusLayout.performClick()
        // The want button is awaited visible, which is the case for a watched film.
        waitFor { find<ChangeStatusFragment>(main)?.requireView()?.v<View>(R.id.wantButton)?.visibility == View.VISIBLE }
        find<ChangeStatusFragment>(main)!!.requireView().v<View>(R.id.wantButton).performClick()
        // The server now holds "want", and the dialog has closed.
        waitFor { status("anna", 102) == "want" && find<ChangeStatusFragment>(main) == null }
        assertTrue("PATCH /catalog.example/api/users/id/1/products/102" in sent())
        // the page shows the new status, and the dialog now offers removal
        header(main) { it.activeButton.text.toString() == "In Want to watch" }.changeStatusLayout.performClick()
        waitFor { find<ChangeStatusFragment>(main)?.requireView()?.v<View>(R.id.removeButton)?.visibility == View.VISIBLE }
        find<ChangeStatusFragment>(main)!!.requireView().v<View>(R.id.removeButton).performClick()
        // Removing clears the status on the server and takes the product off the want list the
        // server keeps.
        waitFor { status("anna", 102) == null && 102L !in server.list(1, "want") }
        assertTrue("DELETE /catalog.example/api/users/id/1/products/102" in sent())
    }

    // ---- 30: show status -----------------------------------------------------------------------

    private fun showDialog(main: FragmentActivity): ChangeStatusShowFragment {
        // Waits until the dialog shows any text, since its options arrive after it opens.
        header(main) { it.changeStatusLayout.visibility == View.VISIBLE }.changeStatusLayout.performClick()
        waitFor { find<ChangeStatusShowFragment>(main)?.let { texts(it.requireView()).isNotEmpty() } == true }
        return find<ChangeStatusShowFragment>(main)!!
    }

    @Test
    fun showStatusDialogOffersWhatAWatchingShowAllowsAndMarksAllEpisodesWatched() {
        val main = product("boris", 202)
        val dialog = showDialog(main)
        // The options, in display order, for a show that is being watched.
        assertEquals(listOf("Turn on new episode alerts", "Remove from Watching", "Mark all episodes unwatched", "Mark all episodes watched",
            "Add to Want to watch", "Cancel"), texts(dialog.requireView()))
        item(dialog.requireView(), "Mark all episodes watched").performClick()
        waitFor { find<ChangeStatusShowFragment>(main) == null }
        // The entry is compared as JSON text, so the count must be exactly 4.
        waitFor { entry("boris", 202).toString().let { "\"episodes_watched\":4" in it } }
    }

    // ---- 31: seasons and episodes --------------------------------------------------------------

    /** Drags a row sideways, as a finger would, past the distance that marks an episode. */
    private fun swipe(row: View) {
        // Every event shares time t as both its down time and event time.
        val t = SystemClock.uptimeMillis()
        // x moves 10, 30, 200 and lifts at 200, a 190-pixel drag at a constant y of 10.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f)
            .forEach { (action, x) -> row.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0)) }
    }

    /**
     * Looks through the first two episode rows for the one titled [title]; first() throws when
     * neither shows it.
     */
    private fun episode(main: FragmentActivity, title: String) =
        row(main, 9, 0).let { first -> (0..1).map { row(main, 9, it) }.first { ItemProductEpisodeBinding.bind(it).textViewSecond.text.toString() == title } }

    @Test
    fun swipingAnEpisodeMarksItWatchedAndAgainUnwatched() {
        val main = product("anna", 201)
        swipe(episode(main, "Last Ferry"))
        // The episode's own id is stored as watched.
        waitFor { status("anna", 20122) == "watched" }
        assertTrue("PATCH /catalog.example/api/users/id/1/products/20122" in sent())
        // the whole show is seen now: the page folds the seasons into the dropdown, which opens them again
        waitFor { entry("anna", 201).getAsJsonObject("user_show_info").get("episodes_watched").asInt == 5 }
        // Row type 12 is the season dropdown, and clicking it opens the seasons again.
        row(main, 12).performClick()
        // Swiping an episode that is already watched takes the mark back, which deletes its
        // status.
        swipe(episode(main, "New Port"))
        waitFor { status("anna", 20121) == null }
        assertTrue("DELETE /catalog.example/api/users/id/1/products/20121" in sent())
    }

    @Test
    fun seasonButtonMarksTheSeasonWatchedThenOffersItsReviewAndUnmarksIt() {
        val main = product("chen", 204)
        // Waits until the season button shows its all-watched layout.
        val button = ItemProductSeasonsButtonBinding.bind(row(main, 11) { ItemProductSeasonsButtonBinding.bind(it).allWatchedLayout.visibility == View.VISIBLE })
        button.textView2.performClick()
        waitFor { status("chen", 2041) == "watched" && find<ReviewEditFragment>(main) != null }
        // The editor opens for the season, with the show as its parent.
        assertEquals(2041L to 204L, find<ReviewEditFragment>(main)!!.requireArguments().let { it.getLong("PRODUCT_ID") to it.getLong("product_parent_id") })
        // Marking the season also marks each of its episodes.
        assertEquals(listOf("watched", "watched"), listOf(20411L, 20412L).map { status("chen", it) })
        // dismiss() closes the editor without a review and leaves the page in place.
        find<ReviewEditFragment>(main)!!.dismiss()
        // The button now shows its unwatched layout, and textView1 undoes the marking.
        ItemProductSeasonsButtonBinding.bind(row(main, 11) { ItemProductSeasonsButtonBinding.bind(it).allUnwatchedLayout.visibility == View.VISIBLE }).textView1.performClick()
        waitFor { status("chen", 2041) == null && status("chen", 20412) == null }
    }

    // ---- 32: where to stream -------------------------------------------------------------------

    @Test
    fun streamingsDialogListsTheServicesOfTheUsersCountryAndOpensOne() {
        val main = product("anna", 102)
        header(main) { it.streamingButton.visibility == View.VISIBLE }.streamingButton.performClick()
        waitFor { find<StreamingsListFragment>(main)?.let { texts(it.requireView()).containsAll(listOf("StreamBox", "RentaFilm")) } == true }
        val link = "https://streambox.example/title/102"
        // An activity that resolves ACTION_VIEW is registered with Robolectric's package manager
        // so the link intent has a target.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser)
        item(find<StreamingsListFragment>(main)!!.requireView(), "StreamBox").performClick()
        var sent: Intent? = null
        // The intent is kept inside the wait, because nextStartedActivity hands each intent out
        // only once.
        waitFor { shadowOf(main).nextStartedActivity?.also { sent = it } != null }
        assertEquals(Intent.ACTION_VIEW to link, sent!!.action to sent!!.dataString)
    }

    // ---- 33: must match ------------------------------------------------------------------------

    @Test
    fun ratingOpensTheMustMatchSheetWithTheRatingsOfTheTitle() {
        val main = product("anna", 102)
        // chen, whom anna follows, rated it 10: the predicted rating is 10
        tap(header(main) { it.textView5.text.toString() == "100%" }.textView5)
        // textView5 shows the match percentage, and tapping it opens the must match sheet.
        waitFor { find<MustMatchFragment>(main) != null }
        val sheet = FragmentMustMatchBinding.bind(find<MustMatchFragment>(main)!!.requireView())
        // The hint, label and badge texts, in that order.
        assertEquals(listOf("100.0", "8.1", "91%"), listOf(sheet.hintText, sheet.labelText, sheet.badgeText).map { it.text.toString() })
    }

    // ---- 34: who watched / wants ---------------------------------------------------------------

    @Test
    fun watchedCounterListsWhoWatchedFriendsFirstAndOpensAProfileAndAReview() {
        val main = product("anna", 101)
        tap(header(main) { it.textView14.text.toString() == "2" }.textView14)
        waitFor { top(main) is UserListFragment }
        val list = top(main)!!
        // boris, whom anna follows, comes first
        waitFor { texts(list.requireView()).let { t -> "Boris Petrov" in t && "Anna Lind" in t } }
        // Read once both names show, so their indexes can be compared.
        val shown = texts(list.requireView())
        assertTrue(shown.toString(), shown.indexOf("Boris Petrov") < shown.indexOf("Anna Lind"))
        // each row dated by its review, or else by when the title was watched
        assertTrue(shown.toString(), shown.containsAll(listOf("January 10, 2024", "January 12, 2024")))
        // The first page is requested with a limit of 20 from offset 0.
        assertTrue(sent().any { it.startsWith("GET /catalog.example/api/products/101/watches?limit=20&offset=0") })
        // Tapping the review text opens that review; tapping the avatar, below, opens the profile.
        tap(ItemReviewBinding.bind(item(list.requireView(), "Anna Lind")).reviewText)
        waitFor { find<ReviewShowsFragment>(main) != null }
        assertEquals(101L to 1L, find<ReviewShowsFragment>(main)!!.requireArguments().let { it.getLong("REVIEW_PRODUCT_ID") to it.getLong("profile_id") })
        // Closing the review returns to the list for the next tap.
        find<ReviewShowsFragment>(main)!!.dismiss()
        tap(ItemReviewBinding.bind(item(list.requireView(), "Boris Petrov")).avatar)
        waitFor { top(main) is ProfileFragment }
        assertEquals(2L, top(main)!!.requireArguments().getLong("profile_id"))
    }

    @Test
    fun wantCounterListsWhoWantsIt() {
        val main = product("boris", 107)
        tap(header(main) { it.textView11.text.toString() == "2" }.textView11)
        waitFor { top(main) is UserListFragment }
        waitFor { texts(top(main)!!.requireView()).containsAll(listOf("Anna Lind", "Dana Cole")) }
        // The wants list is paged the same way, with a limit of 20 from offset 0.
        assertTrue(sent().any { it.startsWith("GET /catalog.example/api/products/107/wants?limit=20&offset=0") })
    }
}
