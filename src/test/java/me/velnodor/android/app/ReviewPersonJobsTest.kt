/*
 * Drives the app's review editor, sharing, review and comment, person and fans screens through the
 * UI against the test server, and checks both what the screens show and what the server ends up
 * holding. Each test opens a path for a signed-in user and waits for fragments and rows to appear.
 * It clicks views through their generated bindings, then polls with waitFor until the server state
 * read by entry, discussion, fans or api matches, and checks the request lines that sent()
 * recorded. The openers editor, review and person return the activity together with the binding or
 * list, so later steps keep working on the same screen. rate and save must come after editor, on
 * the binding it returned.
 */
package me.velnodor.android.app

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import me.velnodor.android.R
import me.velnodor.android.app.ui.fragment.FansFragment
import me.velnodor.android.app.ui.fragment.FollowUserFragment
import me.velnodor.android.app.ui.fragment.PersonFragment
import me.velnodor.android.app.ui.fragment.ProductFragment
import me.velnodor.android.app.ui.fragment.ProfileFragment
import me.velnodor.android.app.ui.fragment.ReviewEditFragment
import me.velnodor.android.app.ui.fragment.ReviewShowsFragment
import me.velnodor.android.app.ui.fragment.UserListFragment
import me.velnodor.android.app.ui.widget.SwitcherToggle
import me.velnodor.android.databinding.FragmentReviewEditBinding
import me.velnodor.android.databinding.FragmentReviewShowsBinding
import me.velnodor.android.databinding.ItemPersonFansBinding
import me.velnodor.android.databinding.ItemPersonHeaderBinding
import me.velnodor.android.databinding.ItemProductHeaderBinding
import me.velnodor.android.databinding.ItemReviewBinding
import me.velnodor.android.databinding.ItemReviewCommentBinding
import me.velnodor.android.databinding.ItemReviewTextBinding
import me.velnodor.android.databinding.ItemUserSuggestedBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The review editor and sharing a title, a review and its comments, a person and their fans. */
class ReviewPersonJobsTest : JobsTestCase() {

    // ---- 35: review editor, 39: share a title --------------------------------------------------

    /** Opens the review editor of a film the user has no status for, from its page's Watched button. */
    private fun editor(user: String, product: Long): Pair<FragmentActivity, FragmentReviewEditBinding> {
        // Opens the film's product path as [user]; every later step of the editor runs in this
        // activity.
        val main = open(user, "product/$product")
        // The film's page must exist before its first list, which holds the header row, is read.
        waitFor { find<ProductFragment>(main) != null }
        val page = lists(find<ProductFragment>(main)!!.requireView()).first()
        // the buttons show with the user's entry, the film's type with its title
        ItemProductHeaderBinding.bind(row(page, 1) { ItemProductHeaderBinding.bind(it).let { h -> h.buttonsLayout.visibility == View.VISIBLE && h.textView3.text.isNotEmpty() } })
            .textView15.performClick()
        // the editor has loaded the film, and the user's rating it then shows, once it shows the year
        waitFor { find<ReviewEditFragment>(main)?.let { FragmentReviewEditBinding.bind(it.requireView()).headerText.text.isNotEmpty() } == true }
        // The editor is bound only once its header text is filled, so callers never get a
        // half-loaded editor. The activity in the Pair is what save waits on for the editor to
        // close.
        return main to FragmentReviewEditBinding.bind(find<ReviewEditFragment>(main)!!.requireView())
    }

    /**
     * Picks, among toggleGroup's children, the SwitcherToggle whose value equals [rate] and clicks
     * it; first throws NoSuchElementException if no toggle carries that value.
     */
    private fun rate(editor: FragmentReviewEditBinding, rate: Int) =
        (0 until editor.toggleGroup.childCount).map { editor.toggleGroup.getChildAt(it) as SwitcherToggle }.first { it.value == rate }.performClick()

    /**
     * Types the review, lets the editor take it, then saves with a click on inputContainer and
     * returns only once ReviewEditFragment is gone.
     */
    private fun save(main: FragmentActivity, editor: FragmentReviewEditBinding, text: String) {
        editor.reviewInput.setText(text)
        // the editor takes the text after it stops changing for 100 ms
        val end = System.currentTimeMillis() + 400
        waitFor { System.currentTimeMillis() > end }
        editor.inputContainer.performClick()
        // The editor's removal marks the save as done, so callers can read the server entry right
        // after.
        waitFor { find<ReviewEditFragment>(main) == null }
    }

    @Test
    fun reviewEditorSavesTheReviewWithItsRatingAndThePageShowsIt() {
        val (main, editor) = editor("dana", 103)
        rate(editor, 10)
        save(main, editor, "Worth the night shift.")
        // entry reads dana's stored entry for film 103 from the server, so this checks what was
        // saved, not what the editor shows.
        val saved = entry("dana", 103)
        assertEquals(listOf("watched", "10", "Worth the night shift."),
            listOf(saved.get("status").asString, saved.get("rate").asString, saved.getAsJsonObject("review").get("body").asString))
        // dana is user 4 on the server, hence the id in the PATCH path.
        assertTrue("PATCH /catalog.example/api/users/id/4/products/103" in sent())
        // Polled, since the film page refreshes its userRate view only after the save.
        waitFor { find<ProductFragment>(main)!!.requireView().v<android.widget.TextView>(R.id.userRate).text.toString() == "10" }
    }

    @Test
    fun ratingZeroSavesTheFilmWatchedWithoutARating() {
        val (main, editor) = editor("dana", 103)
        // Rating 1 first and then 0 checks that 0 clears a rating already picked, not just the
        // default.
        rate(editor, 1)
        rate(editor, 0)
        // An empty text still saves, keeping the film as watched.
        save(main, editor, "")
        val saved = entry("dana", 103)
        assertEquals("watched", saved.get("status").asString)
        // rate may be missing or a JSON null; takeIf turns both into a Kotlin null, so either
        // passes.
        assertEquals(null, saved.get("rate")?.takeIf { !it.isJsonNull })
    }

    @Test
    fun sharingToStoriesSavesTheSharingImageAndHandsItToInstagramThenSharesTheRatingAsText() {
        val pm = shadowOf(app.packageManager)
        val instagram = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.instagram.android"; name = "Share" } }
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("image/*"), instagram)
        pm.addResolveInfoForIntent(Intent("com.instagram.share.ADD_TO_STORY").setType("image/jpeg"), instagram)
        // Storage permissions are granted up front, so the image can be written to external
        // storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val (main, editor) = editor("dana", 103)
        rate(editor, 7)
        // sharingToggle and ratingToggle turn on both kinds of sharing, the story image and the
        // rating as text, which start after save.
        editor.sharingToggle.performClick()
        editor.ratingToggle.performClick()
        save(main, editor, "")
        // the rating as text, and the story with the image the server drew for rate 7
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        // The image is asked for with the type and the chosen rate as query parameters, so rate 7
        // gives rate=7.
        assertTrue(sent().any { it == "GET /catalog.example/api/products/103/sharing_image?type=stories&rate=7" })
        // Exactly these two actions were started; the set ignores their order.
        assertEquals(setOf(Intent.ACTION_SEND, "com.instagram.share.ADD_TO_STORY"), started.map { it.action }.toSet())
        // Rate 7 shows as 7/10 followed by seven filled and three empty stars.
        assertTrue(started.first { it.action == Intent.ACTION_SEND }.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Small Hours (2019), 7/10 ★★★★★★★☆☆☆"))
        // The story intent is the one whose action is not ACTION_SEND; its interactive_asset_uri
        // extra carries the shared image.
        val image = started.first { it.action != Intent.ACTION_SEND }.getParcelableExtra<android.net.Uri>("interactive_asset_uri")!!
        // the FileProvider's name for the saved file, which holds the image
        assertEquals("content://me.velnodor.android.provider/velnodor/103stories.jpg", image.toString())
        // The same file is read back directly from the VelnoDor folder of external storage.
        val file = File(android.os.Environment.getExternalStorageDirectory(), "VelnoDor/103stories.jpg")
        // Its first four bytes are compared with the PNG signature, decoded as ISO-8859-1 so that
        // byte 0x89 stays a single character.
        assertEquals("\u0089PNG", String(file.readBytes().take(4).toByteArray(), Charsets.ISO_8859_1))
    }

    // ---- 36: review and comments ---------------------------------------------------------------

    /** Opens [owner]'s review of [product] as [viewer], from the list of who watched it. */
    private fun review(viewer: String, product: Long, ownerName: String): Pair<FragmentActivity, FragmentReviewShowsBinding> {
        // Opens the film page as [viewer]; the review is reached from it, not by its own path.
        val main = open(viewer, "product/$product")
        waitFor { find<ProductFragment>(main) != null }
        val page = lists(find<ProductFragment>(main)!!.requireView()).first()
        // textView7 of the header is tapped once it has text, which opens the list of users who
        // watched the film.
        tap(ItemProductHeaderBinding.bind(row(page, 1) { ItemProductHeaderBinding.bind(it).textView7.text.toString() != "" }).textView7)
        waitFor { top(main) is UserListFragment }
        // In that list, the review row of [ownerName] is looked up and its reviewText tapped.
        tap(ItemReviewBinding.bind(item(top(main)!!.requireView(), ownerName)).reviewText)
        waitFor { find<ReviewShowsFragment>(main) != null }
        // The binding is taken as soon as ReviewShowsFragment exists; its rows may still be
        // loading, so callers wait on rows.
        return main to FragmentReviewShowsBinding.bind(find<ReviewShowsFragment>(main)!!.requireView())
    }

    /** The comment row of the review that shows [body], scrolled into view. */
    private fun comment(review: FragmentReviewShowsBinding, body: String) = ItemReviewCommentBinding.bind(row(review.recyclerView, 4, body))

    /**
     * Reads the discussion object of [owner]'s entry for [product] from the server; it carries
     * discussion_id and likes_count.
     */
    private fun discussion(owner: String, product: Long) = entry(owner, product).getAsJsonObject("discussion")

    @Test
    fun reviewShowsItsCommentsAndIsLikedAndUnliked() {
        // dana opens chen's review of film 102 from the list of watchers.
        val (_, review) = review("dana", 102, "Chen Wei")
        // The known comment must be there before the text row is read.
        comment(review, "Watched it twice, still found new things.")
        val text = ItemReviewTextBinding.bind(row(review.recyclerView, 3))
        // Read once the like button shows Like and the author name is filled: the review has
        // loaded and dana has not liked it yet.
        waitFor { text.commentText.text.toString() == "Like" && text.nameReviewText.text.isNotEmpty() }
        assertEquals("Chen Wei" to "January 20, 2024", text.nameReviewText.text.toString() to text.nameText.text.toString())
        text.commentText.performClick()
        // Liking raises likes_count from 1 to 2 and relabels the button Liked; the second click
        // brings the count back to 1.
        waitFor { discussion("chen", 102).get("likes_count").asInt == 2 && text.commentText.text.toString() == "Liked" }
        text.commentText.performClick()
        waitFor { discussion("chen", 102).get("likes_count").asInt == 1 }
        // Both requests went to the same discussion id, PUT to like and DELETE to unlike.
        assertTrue(sent().containsAll(listOf("PUT /catalog.example/api/discussions/${discussion("chen", 102).get("discussion_id").asLong}/likes",
            "DELETE /catalog.example/api/discussions/${discussion("chen", 102).get("discussion_id").asLong}/likes")))
    }

    @Test
    fun commentWithAMentionChosenFromTheSuggestionsIsPosted() {
        // anna opens her own review of film 101, where a comment by another user already shows.
        val (_, review) = review("anna", 101, "Anna Lind")
        comment(review, "Agreed, the ferry scene is the whole film.")
        // Typing @ch asks the server for mention suggestions with query ch; the list fills with
        // the matching names.
        review.commentInput.setText("@ch")
        waitFor { texts(review.mentionsList).contains("Chen Wei") }
        assertTrue(sent().any { it.contains("/mention_suggests?query=ch") })
        // Picking Chen Wei replaces the typed @ch with chen's username and a trailing space, ready
        // for more text.
        item(review.mentionsList, "Chen Wei").performClick()
        assertEquals("@chen ", review.commentInput.text.toString())
        review.commentInput.append("see you there")
        review.sendButton.performClick()
        // The input clears once the comment has been posted to the discussion.
        waitFor { review.commentInput.text.isEmpty() && sent().any { it.startsWith("POST /catalog.example/api/discussions/") } }
        // the server has the comment, with chen as the mentioned user
        val discussion = discussion("anna", 101).get("discussion_id").asLong
        // The server keeps the mention as a {0} placeholder in the body and names user/3, chen's
        // id, the same 3 the fans test gets for Chen Wei.
        waitFor { api("GET", "discussions/$discussion?include_comments=true", "anna")!!.toString().let { "{0} see you there" in it && "user/3" in it } }
    }

    @Test
    fun commentTheServerRefusesIsMarkedFailedAndCanBeDropped() {
        val (_, review) = review("anna", 101, "Anna Lind")
        comment(review, "Agreed, the ferry scene is the whole film.")
        // Rows are counted before sending, so exactly one more means the pending comment was added
        // on screen.
        val before = review.recyclerView.adapter!!.itemCount
        // blank text is refused by the server
        review.commentInput.setText("   ")
        review.sendButton.performClick()
        val rv = review.recyclerView
        // The new row appears and the POST goes out; the server's refusal comes back later.
        waitFor { rv.adapter!!.itemCount == before + 1 && sent().any { it.startsWith("POST /catalog.example/api/discussions/") } }
        // once the server has refused it, a tap on the comment offers to send it again or drop it
        waitFor {
            // The click is repeated inside waitFor, because the edit layout opens only once the
            // refusal has come back.
            ItemReviewCommentBinding.bind(row(rv, 4, 2)).reviewCommentText.performClick()
            review.commentEditLayout.root.visibility == View.VISIBLE
        }
        // deleteText drops the local comment: the count returns to what it was and the edit layout
        // hides.
        review.commentEditLayout.deleteText.performClick()
        waitFor { review.recyclerView.adapter!!.itemCount == before && review.commentEditLayout.root.visibility == View.GONE }
    }

    /** The menu a long press on the comment that shows [body] opens, once it shows. */
    private fun menu(review: FragmentReviewShowsBinding, body: String): View {
        // A long press on the comment text opens a PopupWindow; latestPopupWindow is the one just
        // shown.
        comment(review, body).reviewCommentText.performLongClick()
        val popup = shadowOf(app).latestPopupWindow
        waitFor { popup.isShowing }
        return popup.contentView
    }

    @Test
    fun commentMenuRepliesToAndDeletesAnothersCommentAndCopiesAndDeletesOnesOwn() {
        val (_, review) = review("anna", 101, "Anna Lind")
        val other = "Agreed, the ferry scene is the whole film."
        // Each menu() call long presses again and opens a new popup, so every tap below starts
        // with one.
        assertEquals(listOf("Report", "Delete"), texts(menu(review, other)))
        tap(shown(menu(review, other), "Report"))
        // The item labelled Report puts a mention of the comment's author, @boris and a space,
        // into the input.
        waitFor { review.commentInput.text.toString() == "@boris " }
        tap(shown(menu(review, other), "Delete"))
        val discussion = discussion("anna", 101).get("discussion_id").asLong
        // The deletion is checked on the server: the text is gone from the discussion with its
        // comments.
        waitFor { "Agreed, the ferry scene" !in api("GET", "discussions/$discussion?include_comments=true", "anna")!!.toString() }
        assertTrue(sent().any { it.startsWith("DELETE /catalog.example/api/discussions/$discussion/comments/") })
        // Three rows are left on the screen once the deleted comment goes.
        waitFor { review.recyclerView.adapter!!.itemCount == 3 }
        // Once the account has synced (the settings screen syncs it) the app knows the user's uri, and
        // on the user's own comment the menu offers edit, which copies the comment's text, and delete.
        app.getSharedPreferences("pref_data", 0).edit().putString("shared_user_uri", "anna").commit()
        val own = "Watched it twice, still found new things."
        // A second review screen, chen's review of 102, where the comment is anna's own.
        val chens = review("anna", 102, "Chen Wei").second
        val menu = menu(chens, own)
        // On her own comment the menu offers Edit and Delete instead.
        assertEquals(listOf("Edit", "Delete"), texts(menu))
        tap(shown(menu, "Edit"))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Edit copies the comment's text to the clipboard, polled until the first clip item
        // matches.
        waitFor { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == own }
        // Counted before deleting, so one row fewer marks the delete.
        val count = chens.recyclerView.adapter!!.itemCount
        tap(shown(menu(chens, own), "Delete"))
        val chensDiscussion = discussion("chen", 102).get("discussion_id").asLong
        // The comment must be gone both on the server and from chen's review screen.
        waitFor { own !in api("GET", "discussions/$chensDiscussion?include_comments=true", "anna")!!.toString() && chens.recyclerView.adapter!!.itemCount == count - 1 }
        assertFalse(own in texts(chens.recyclerView))
    }

    // ---- 37: person, 38: fans ------------------------------------------------------------------

    private fun person(viewer: String, id: Long): Pair<FragmentActivity, androidx.recyclerview.widget.RecyclerView> {
        // Opens the person path as [viewer] and returns the first list of PersonFragment, which
        // holds the header, the fans row and the titles.
        val main = open(viewer, "person/$id")
        waitFor { find<PersonFragment>(main) != null }
        return main to lists(find<PersonFragment>(main)!!.requireView()).first()
    }

    /**
     * The person's likes object as [viewer] gets it: liked holds that viewer's state and total the
     * count.
     */
    private fun fans(viewer: String, id: Long) = api("GET", "persons/$id", viewer)!!.getAsJsonObject("likes")

    @Test
    fun personPageShowsTheirTitlesAndIsUnlikedAndLikedAgain() {
        val (main, page) = person("anna", 1)
        // The header row is used only once both its name and its detail are filled.
        val header = ItemPersonHeaderBinding.bind(row(page, 1) { ItemPersonHeaderBinding.bind(it).let { h -> h.nameText.text.isNotEmpty() && h.detailText.text.isNotEmpty() } })
        assertEquals("Mara Ellison" to "Director", header.nameText.text.toString() to header.detailText.text.toString())
        // The Long Harbor must be among the person's title rows.
        row(page, 4, "The Long Harbor")
        val likes = ItemPersonFansBinding.bind(row(page, 2) { ItemPersonFansBinding.bind(it).fansCount.text.isNotEmpty() })
        // separator in the fans row toggles anna's like; she likes the person at first, so this
        // unlikes.
        likes.separator.performClick()
        waitFor { fans("anna", 1).get("liked").asBoolean.not() }
        assertTrue("DELETE /catalog.example/api/persons/1/likes" in sent())
        // After the unlike the row reads 1 fan, so anna's was one of two likes; liking again
        // restores total 2.
        ItemPersonFansBinding.bind(row(page, 2) { ItemPersonFansBinding.bind(it).fansCount.text.toString() == "1 fan" }).separator.performClick()
        waitFor { fans("anna", 1).get("liked").asBoolean }
        assertEquals(2, fans("anna", 1).get("total").asInt)
        // Tapping the title opens its ProductFragment with PRODUCT_ID 101.
        row(page, 4, "The Long Harbor").performClick()
        waitFor { top(main) is ProductFragment }
        assertEquals(101L, top(main)!!.requireArguments().getLong("PRODUCT_ID"))
    }

    @Test
    fun fansAreListedAndFollowedFromTheList() {
        // chen and dana like Mara Ellison too: four fans, more than the page shows
        listOf("chen", "dana").forEach { api("PUT", "persons/1/likes", it) }
        val (main, page) = person("dana", 1)
        // userCounter shows in the fans row for dana's view, and a click on it opens FansFragment.
        ItemPersonFansBinding.bind(row(page, 2) { ItemPersonFansBinding.bind(it).userCounter.visibility == View.VISIBLE }).userCounter.performClick()
        waitFor { top(main) is FansFragment }
        var list = lists(top(main)!!.requireView()).first()
        waitFor { list.adapter!!.itemCount == 4 }
        // Binds the first four rows in list order.
        val rows = (0..3).map { ItemUserSuggestedBinding.bind(row(list, 0, it)) }
        assertEquals(listOf("Anna Lind", "Boris Petrov", "Chen Wei", "Dana Cole"), rows.map { it.nameView.text.toString() })
        // The first page asks for 20 fans from offset 0.
        assertTrue(sent().any { it.startsWith("GET /catalog.example/api/persons/1/likes?limit=20&offset=0") })
        // dana follows chen only; her own row has no button
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.followButton.visibility })
        // a fan's profile and back: each fan is listed once, and the search still asks the server
        row(list, 0, 1).performClick()
        waitFor { top(main) is ProfileFragment }
        // Back from the profile rebuilds FansFragment's view, so the list is looked up again.
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { (top(main) as? FansFragment)?.view != null }
        list = lists(top(main)!!.requireView()).first()
        // Still four rows: coming back does not add the fans a second time.
        waitFor { list.adapter!!.itemCount == 4 }
        val search = top(main)!!.requireView().findViewById<EditText>(R.id.searchInput)
        search.setText("Chen")
        // Searching Chen leaves one row and queries the server with query=Chen; clearing the
        // search brings all four back.
        waitFor { list.adapter!!.itemCount == 1 }
        assertTrue(sent().any { "persons/1/likes?" in it && "query=Chen" in it })
        search.setText("")
        waitFor { list.adapter!!.itemCount == 4 }
        // Following Anna Lind, row 0, adds user 1 to dana's following on the server, where dana is
        // user 4.
        ItemUserSuggestedBinding.bind(row(list, 0, 0)).followButton.performClick()
        waitFor { 1L in server.following(4) }
        // Chen Wei, row 2, is already followed, so the button opens FollowUserFragment for profile
        // 3 instead.
        ItemUserSuggestedBinding.bind(row(list, 0, 2)).followButton.performClick()
        waitFor { find<FollowUserFragment>(main) != null }
        assertEquals(3L, find<FollowUserFragment>(main)!!.requireArguments().getLong("profile_id"))
    }
}
