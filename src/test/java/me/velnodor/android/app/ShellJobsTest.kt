/*
 * Robolectric tests that drive the app shell from process start through splash, onboarding,
 * sign-in, the main activity, its tabs, its routers, its dialogs and its handling of refused
 * server answers. Each test arranges state first, through the "pref_data" shared preferences,
 * signIn or the fake server. Then it launches an activity and follows the intents it starts. Most
 * checks read which fragment sits in R.id.container, through top, because that container holds the
 * tab screen or whatever was pushed or set as root over it. router reaches MainPresenter's private
 * router by reflection, so tests can call navigation directly and skip the UI.
 */
package me.velnodor.android.app

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.firebase.ui.auth.AuthUI
import io.reactivex.plugins.RxJavaPlugins
import me.velnodor.analytic.AnalyticDatabase
import me.velnodor.android.R
import me.velnodor.android.databinding.FragmentDeprecatedBinding
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.presenter.MainPresenter
import me.velnodor.android.app.ui.activity.MainActivity
import me.velnodor.android.app.ui.activity.OnboardingActivity
import me.velnodor.android.app.ui.activity.SplashActivity
import me.velnodor.android.app.ui.adapter.ViewPagerAdapter
import me.velnodor.android.app.ui.fragment.AuthFragment
import me.velnodor.android.app.ui.fragment.DeprecatedMessageFragment
import me.velnodor.android.app.ui.fragment.EnterUriFragment
import me.velnodor.android.app.ui.fragment.ExploreFragment
import me.velnodor.android.app.ui.fragment.ExploreShowsFragment
import me.velnodor.android.app.ui.fragment.FeedFragment
import me.velnodor.android.app.ui.fragment.ProductFragment
import me.velnodor.android.app.ui.fragment.ProfileFragment
import me.velnodor.android.app.ui.fragment.SearchFragment
import me.velnodor.android.app.ui.fragment.TabFragment
import me.velnodor.android.app.utils.CrashlyticsTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import timber.log.Timber

/** Process start, splash, onboarding, the main shell, tabs, routers and error handling. */
class ShellJobsTest : AppTestCase() {

    /**
     * Returns the fragment now in the activity's main container, or null before any is added;
     * tests check its type to tell which root or pushed screen is showing.
     */
    private fun top(a: FragmentActivity): Fragment? = a.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Reads MainPresenter's private "router" field by reflection; this throws if the field is
     * renamed, or if mainPresenter is not yet set, and the cast fails if the field holds another
     * type.
     */
    private fun router(main: MainActivity): AppRouter =
        MainPresenter::class.java.getDeclaredField("router").apply { isAccessible = true }.get(main.mainPresenter) as AppRouter

    /**
     * Signs in before launching, so the activity starts with a stored session; it returns only
     * once the tab screen is in the container, so callers start from the tab shell.
     */
    private fun main(user: String = "anna"): MainActivity {
        signIn(user)
        val main = launch(MainActivity::class.java).get()
        waitFor { top(main) is TabFragment }
        return main
    }

    /** A second start of the app in this process, as the system would make it (main or :worker). */
    private fun startAgain(): App = App().also { shadowOf(it).callAttach(app.baseContext); it.onCreate() }

    @Test
    fun processStartSetsUpTheMainProcessAndOnlyAnalyticsInTheWorker() {
        // Evaluated only for its getter's side effect; the checks below read process-wide
        // singletons (Timber's forest, RxJava's error handler, EmojiCompat, AppCompat's default
        // night mode) left by the first start.
        app
        assertTrue(Timber.forest().any { it is CrashlyticsTree })
        assertNotNull(RxJavaPlugins.getErrorHandler())
        assertTrue(androidx.emoji2.text.EmojiCompat.isConfigured())
        // With no stored theme, night mode follows the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        // The stored theme mode applies at the next start.
        app.getSharedPreferences("pref_data", 0).edit().putString("theme", "dark").commit()
        // A fresh App runs onCreate again and reads the "dark" value; the default night mode is
        // static, so the check sees what this second start set.
        startAgain()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The process list now gives this pid the ":worker" name, so the next start takes the
        // worker branch.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo("${app.packageName}:worker", Process.myPid(), null)))
        // Snapshot of the tree count; equality after the worker start shows no Timber tree was
        // planted there.
        val trees = Timber.treeCount
        // The static singleton field is cleared through a null receiver, so a non-null value after
        // the restart proves the worker start built the database itself.
        val database = AnalyticDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        database.set(null, null)
        startAgain()
        assertEquals(trees, Timber.treeCount)
        assertNotNull(database.get(null))
    }

    @Test
    fun splashWithTokenStoresSettingsAndOpensMainOrThePendingUsername() {
        signIn("anna")
        val prefs = app.getSharedPreferences("pref_data", 0)
        // A sign-in that left the username to choose: the username screen opens over the tabs.
        prefs.edit().putBoolean("shared_user_has_default_uri", true).commit()
        // follow yields the activity the splash started; the cast fails if the splash went
        // anywhere other than MainActivity.
        val pending = follow(launch(SplashActivity::class.java).get()) as MainActivity
        waitFor { top(pending) is EnterUriFragment }
        // One back-stack entry means the username screen was pushed over the tabs, not put in as
        // root, so back returns to the tabs.
        assertEquals(1, pending.supportFragmentManager.backStackEntryCount)

        // With the flag false, the same start goes straight to the tabs.
        prefs.edit().putBoolean("shared_user_has_default_uri", false).commit()
        val main = follow(launch(SplashActivity::class.java).get()) as MainActivity
        waitFor { top(main) is TabFragment }
        // The empty default stands for "not stored yet", so this waits until the splash's settings
        // answer has been saved.
        waitFor { prefs.getString("movie_poster_uri_w92", "")!!.isNotEmpty() }
        // The default 0 makes a missing value fail; the expected value is the one the server's
        // settings answer carries.
        assertEquals(20, prefs.getInt("batch_must_analytics", 0))
    }

    @Test
    fun aNewUserPagesThroughTheOnboardingSignsInByPhoneChoosesAUsernameAndGetsTheTabs() {
        // No signIn here, so the splash routes to onboarding instead of the main screen.
        val onboarding = follow(launch(SplashActivity::class.java).get()) as OnboardingActivity
        val pager = onboarding.findViewById<ViewPager>(R.id.viewPager)
        // Three pages, 0 to 2: each pass checks the pager is on that page, waits for its badge
        // picture to be shown with a drawable, then taps Next. The third Next ends the onboarding.
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            val picture = (pager.adapter as ViewPagerAdapter).getItem(page).requireView().findViewById<ImageView>(R.id.badgeImage)
            waitFor { picture.isShown && picture.drawable != null }
            tap(shown(onboarding.window.decorView, "Next"))
        }
        assertTrue(onboarding.isFinishing)
        // Once the onboarding is finished, follow yields the main activity, which opens at the
        // sign-in screen.
        val main = follow(onboarding) as MainActivity
        waitFor { top(main) is AuthFragment }
        tap(shown(main.window.decorView, "Continue with phone"))
        var request: Intent? = null
        // Captures the intent of the sign-in activity started for a result, so that the result
        // below can be sent back against that same request.
        waitFor { shadowOf(main).nextStartedActivityForResult?.intent?.also { request = it } != null }
        // Feeds back RESULT_OK with a phone sign-in result, as if the external flow had completed.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, AuthUI.getInstance().completePhoneSignIn("+15550001234"))
        waitFor { top(main) is EnterUriFragment }
        main.findViewById<TextView>(R.id.editText).text = "newcomer"
        val save = shown(main.window.decorView, "Save")
        // Save is waited on because it enables only after the typed username has been checked.
        waitFor { save.isEnabled }
        tap(save)
        waitFor { top(main) is TabFragment }
        // The stored id must match the one the server gave the new username; the default 0 makes a
        // missing id fail.
        assertEquals(server.userId("newcomer"), app.getSharedPreferences("pref_data", 0).getLong("shared_user_id", 0))
    }

    @Test
    fun skippingTheOnboardingLeadsToSignIn() {
        val onboarding = follow(launch(SplashActivity::class.java).get()) as OnboardingActivity
        tap(shown(onboarding.window.decorView, "Skip"))
        val main = follow(onboarding) as MainActivity
        waitFor { top(main) is AuthFragment }
        // An empty back stack means the sign-in screen became the root, so there is no onboarding
        // to go back to.
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun mainShellShowsEachDialogKeyAndToasts() {
        val main = main()
        val router = router(main)
        // One bundle carries every key that any of the dialogs below reads, so the same arguments
        // serve each key.
        val product = Bundle().apply {
            putLong("PRODUCT_ID", 101); putLong("REVIEW_PRODUCT_ID", 101); putString("PRODUCT_NAME", "The Long Harbor")
            putString("REVIEW_PRODUCT_NAME", "The Long Harbor"); putString("bundle_type", "movie"); putString("bundle_status", "want")
            putLong("profile_id", server.userId("boris")!!); putString("shared_user_uri", "anna")
        }
        // linkedMapOf keeps insertion order, so dialogs open in the listed order; each value is
        // both the expected tag and the expected class simple name.
        val dialogs = linkedMapOf(
            "unfollow_user" to "FollowUserFragment", "streamings" to "StreamingsListFragment",
            "change_status" to "ChangeStatusFragment", "deprecated_dialog" to "DeprecatedMessageFragment",
            "must_match" to "MustMatchFragment", "review_show" to "ReviewShowsFragment",
            "share_profile" to "ShareProfileFragment", "edit_review" to "ReviewEditFragment")
        for ((key, tag) in dialogs) {
            router.showDialog(key, product)
            // The check needs the tag and the class name to agree, so a key routed to the wrong
            // dialog class fails.
            waitFor { main.supportFragmentManager.findFragmentByTag(tag)?.javaClass?.simpleName == tag }
        }
        router.showDialog("change_status_show", product)
        // "change_status_show" adds a second ChangeStatusFragment under the same tag; a count of 2
        // shows the first was not replaced.
        waitFor { main.supportFragmentManager.fragments.count { it.tag == "ChangeStatusFragment" } == 2 }

        router.showMessage("Saved")
        waitFor { ShadowToast.getLatestToast() != null }
        // The toast is read through its custom view's R.id.toast_text; a toast without that view
        // fails at view!!.
        assertEquals("Saved", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString())
    }

    @Test
    fun backLeavesAPushedScreenThenARootOtherThanTabsThenTheApp() {
        val main = main()
        val router = router(main)
        // navigateTo pushes the product screen over the tabs, so a single back pops it.
        router.navigateTo(Screens.Product(Bundle().apply { putLong("PRODUCT_ID", 101) }))
        waitFor { top(main) is ProductFragment }
        main.onBackPressed()
        waitFor { top(main) is TabFragment }

        // newRootScreen replaces the tabs as root, yet back still lands on the tabs rather than
        // closing the activity.
        router.newRootScreen(Screens.Profile(Bundle().apply { putString("profile_uri", "boris") }))
        waitFor { top(main) is ProfileFragment }
        main.onBackPressed()
        waitFor { top(main) is TabFragment }
        assertFalse(main.isFinishing)
        // Only back pressed on the tabs root finishes the activity.
        main.onBackPressed()
        waitFor { main.isFinishing }
    }

    @Test
    fun tabsSwitchInPlaceAndProfileTabIsMine() {
        val main = main()
        val tabs = top(main) as TabFragment
        // singleOrNull yields null when no child fragment or more than one is visible, so each
        // wait also proves that exactly one tab shows.
        fun shown(): Fragment? = tabs.childFragmentManager.fragments.singleOrNull { it.isVisible && it.view?.visibility == View.VISIBLE && !it.isHidden }
        main.findViewById<View>(R.id.imageView).performClick()
        waitFor { shown() is ExploreShowsFragment }
        main.findViewById<View>(R.id.imageView3).performClick()
        waitFor { shown() is FeedFragment }
        main.findViewById<View>(R.id.imageView4).performClick()
        waitFor { shown() is ProfileFragment }
        // The default -1 tells a missing key apart; the test reads 0 as "the signed-in user's own
        // profile".
        assertEquals(0L, shown()!!.requireArguments().getLong("profile_id", -1))
        main.findViewById<View>(R.id.imageView2).performClick()
        waitFor { shown() is ExploreFragment }
        // The tabs stay the one screen of the app's container.
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun eachRouterOpensWhereItsPresenterMeans() {
        val main = main()
        val tabs = top(main) as TabFragment
        // Search goes through the app router, into the activity's container over the tabs.
        main.findViewById<View>(R.id.imageView5).performClick()
        waitFor { top(main) is SearchFragment }
        // The search screen must not also appear among the tab screen's own children.
        assertTrue(tabs.childFragmentManager.fragments.none { it is SearchFragment })
        main.onBackPressed()
        waitFor { top(main) is TabFragment }
        // A tab goes through the tab-local router, inside the tabs.
        main.findViewById<View>(R.id.imageView3).performClick()
        // The feed must be shown inside the tab screen, while the activity's container keeps the
        // tab screen.
        waitFor { tabs.childFragmentManager.fragments.any { it is FeedFragment && !it.isHidden } }
        assertTrue(top(main) is TabFragment)
    }

    @Test
    fun errorsLogOutOrShowTheClientDialog() {
        // 401: a token the server does not know clears the session and restarts at the splash.
        val prefs = app.getSharedPreferences("pref_data", 0)
        // The server does not know this token, so the first authorized request is refused with
        // 401.
        prefs.edit().putString("shared_user_token", "revoked").putLong("shared_user_id", 1).commit()
        val refused = launch(MainActivity::class.java)
        var next: Intent? = null
        // also stores the started intent into next while the condition tests it for null.
        waitFor { shadowOf(refused.get()).nextStartedActivity?.also { next = it } != null }
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        // Logging out removed the stored token.
        assertNull(prefs.getString("shared_user_token", null))
        // The screen left is finished; the system destroys it, and its presenter with it.
        assertTrue(refused.get().isFinishing)
        // Drives the refused screen through to destroy before the second scenario starts.
        refused.pause().stop().destroy()

        // 415 from a client older than the oldest supported: one dialog, that cannot be closed,
        // however many answers are refused.
        server.clientReleases("9.0", null)
        val unsupported = started()
        val dialog = waitForDialog(unsupported)
        // shown fails unless the unsupported title is on screen.
        shown(dialog.requireView(), app.getString(R.string.support_message_unsupported_title))
        assertFalse(dialog.isCancelable)
        // One dialog, although every answer after the first is refused too.
        assertEquals(1, unsupported.supportFragmentManager.fragments.count { it is DeprecatedMessageFragment })
    }

    /** Starts the app at the splash, as the launcher does, signed in as [user]; the main screen, once the explore tab is loaded. */
    private fun started(user: String = "anna"): MainActivity {
        // Waits for the explore movies request and for the refresh spinner to stop; the safe call
        // covers the moment before swipeRefresh exists.
        signIn(user)
        val main = follow(launch(SplashActivity::class.java).get()) as MainActivity
        waitFor { "GET /catalog.example/api/explore/movies" in server.requests() }
        waitFor { main.findViewById<SwipeRefreshLayout?>(R.id.swipeRefresh)?.isRefreshing == false }
        return main
    }

    /**
     * Waits until the dialog is both found by tag and has a view, so callers can use requireView
     * at once.
     */
    private fun waitForDialog(main: MainActivity): DeprecatedMessageFragment {
        var dialog: DeprecatedMessageFragment? = null
        waitFor { (main.supportFragmentManager.findFragmentByTag("DeprecatedMessageFragment") as DeprecatedMessageFragment?)?.takeIf { it.view != null }?.also { dialog = it } != null }
        return dialog!!
    }

    @Test
    fun deprecatedClientSeesOneClosableDialogAfterStartThatOffersTheLinksAndResetsSettingsOnClose() {
        // X-Deprecated from a client older than the latest, from the splash's first answer on.
        server.clientReleases(null, "9.0")
        val main = started()
        // A non-zero value is stored after start, so closing the dialog visibly resets it.
        app.getSharedPreferences("pref_data", 0).edit().putInt("deprecated_api", 3).commit()
        val dialog = waitForDialog(main).requireView()
        shown(dialog, app.getString(R.string.support_message_supported_deprecated_title))
        assertEquals(1, main.supportFragmentManager.fragments.count { it is DeprecatedMessageFragment })
        tap(shown(dialog, "Contact support"))
        var link: Intent? = null
        waitFor { shadowOf(main).nextStartedActivity?.also { link = it } != null }
        // Contact support opens a VIEW intent for the support address.
        assertEquals(Intent.ACTION_VIEW to "http://support.example", link!!.action to link!!.dataString)
        tap(shown(dialog, "Update"))
        // Update opens the app's store listing.
        assertEquals("https://play.google.com/store/apps/details?id=me.velnodor.android", shadowOf(main).nextStartedActivity.dataString)
        tap(shown(dialog, "Close"))
        // The default -1 tells "missing" apart from the 0 that Close writes.
        waitFor { app.getSharedPreferences("pref_data", 0).getInt("deprecated_api", -1) == 0 }
    }
}
