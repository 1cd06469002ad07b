package me.velnodor.android.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.firebase.ui.auth.AuthUI
import me.velnodor.android.R
import me.velnodor.android.app.ui.activity.MainActivity
import me.velnodor.android.app.ui.activity.TwitterSignInActivity
import me.velnodor.android.app.ui.fragment.AuthFragment
import me.velnodor.android.app.ui.fragment.ChangePhoneFragment
import me.velnodor.android.app.ui.fragment.EnterUriFragment
import me.velnodor.android.app.ui.fragment.SettingsFragment
import me.velnodor.android.app.ui.fragment.TabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Sign in (phone, Facebook, Twitter), the username after a first sign-in, log out and unlinking. */
class AuthJobsTest : AppTestCase() {

    /** The requests the server got in this test. */
    private var seen = 0
    /**
     * Runs before each test body, so requests() leaves out whatever the server had logged before
     * this test's screens asked for anything.
     */
    @Before fun mark() { seen = server.requests().size }
    private fun requests() = server.requests().drop(seen)

    /**
     * The fragment now in the main container; it is null until one is attached, hence the safe
     * casts in the waits that use it.
     */
    private fun screen(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    private fun prefs() = app.getSharedPreferences("pref_data", 0)

    /**
     * Opens MainActivity straight onto settings through the link_to extra, then waits until the
     * settings editText is non-empty, so callers get a filled-in screen.
     */
    private fun settings(user: String): MainActivity {
        signIn(user)
        val main = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("link_to", "settings")).get()
        waitFor { (screen(main) as? SettingsFragment)?.view?.findViewById<TextView>(R.id.editText)?.text?.isNotEmpty() == true }
        return main
    }

    /** Signs [user] out from settings, which leaves the auth screen. */
    private fun authScreen(user: String = "anna"): Pair<MainActivity, AuthFragment> {
        val main = settings(user)
        // Signing out while the tabs below still load makes their answers unauthorized, which restarts the app.
        settle()
        // Clicking textView13 on settings signs out; logOutEndsTheSessionAndClearsTheStoredToken
        // checks that this ends the server session and clears both stored keys.
        screen(main)!!.requireView().findViewById<View>(R.id.textView13).performClick()
        waitFor { (screen(main) as? AuthFragment)?.view != null }
        return main to screen(main) as AuthFragment
    }

    /**
     * The sheet is looked up by its class name as tag, so this is null until settings has opened
     * it.
     */
    private fun phoneSheet(main: MainActivity) = main.supportFragmentManager.findFragmentByTag(ChangePhoneFragment::class.java.name)

    private fun click(f: Fragment, id: Int) = f.requireView().findViewById<View>(id).performClick()

    /**
     * Waits for the activity that main started for a result and returns its intent. Because this
     * takes the next entry, calls made one after another get the started activities in turn.
     */
    private fun started(main: MainActivity): Intent {
        var next: Intent? = null
        waitFor { shadowOf(main).nextStartedActivityForResult?.intent?.also { next = it } != null }
        return next!!
    }

    /**
     * Answers whatever main started next with the given code and data, without checking what that
     * activity was.
     */
    private fun answer(main: MainActivity, code: Int, data: Intent?) {
        val request = started(main)
        shadowOf(main).receiveResult(request, code, data)
    }

    /**
     * Taps the phone entry, checks that FirebaseUI's sign-in action was started, and returns
     * AuthUI's completed phone sign-in for phone as an OK result.
     */
    private fun phoneSignIn(main: MainActivity, auth: AuthFragment, phone: String) {
        click(auth, R.id.fourthTitle)
        val request = started(main)
        assertEquals(AuthUI.ACTION_SIGN_IN, request.action)
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, AuthUI.getInstance().completePhoneSignIn(phone))
    }

    /** The user the server knows the stored token as. */
    private fun holder(token: String): String? {
        // The token goes in a header named Bearer. Any status other than 200 gives null, which is
        // how logOut shows the token is no longer accepted. Otherwise the first "uri" string in
        // the body is returned.
        val c = URL("${server.url}/catalog.example/api/acc").openConnection() as HttpURLConnection
        c.setRequestProperty("Bearer", token)
        if (c.responseCode != 200) return null
        return Regex("\"uri\":\"([^\"]*)\"").find(c.inputStream.bufferedReader().readText())?.groupValues?.get(1)
    }

    private fun signedInAs(uri: String) {
        // The user id is written only after the server answers, so this waits for it before
        // checking that the stored token belongs to uri on the server.
        waitFor { prefs().getLong("shared_user_id", 0) == server.userId(uri) }
        assertEquals(uri, holder(prefs().getString("shared_user_token", "")!!))
    }

    // ---- 9: sign in --------------------------------------------------------------------------

    @Test
    fun phoneSignInOfAKnownNumberStoresTheSessionAndOpensTheTabs() {
        val (main, auth) = authScreen("anna")
        // +15550000002 is boris's seeded phone (settings shows it in
        // borisUnlinksHisPhoneThenTwitterMustStay), so a phone sign-in made after anna signed out
        // becomes boris.
        phoneSignIn(main, auth, "+15550000002")
        waitFor { screen(main) is TabFragment }
        signedInAs("boris")
        val requests = requests()
        // indexOf finds the first firebase POST and lastIndexOf the final account GET, so the tabs
        // fetched the account after the new session was made.
        assertTrue(requests.indexOf("POST /catalog.example/api/acc/firebase") < requests.lastIndexOf("GET /catalog.example/api/acc"))
    }

    @Test
    fun facebookSignInOfANewAccountOpensTheUsernameScreen() {
        val (main, auth) = authScreen()
        click(auth, R.id.firstContainer)
        val request = started(main)
        // The Facebook login activity gets its LoginClient.Request in this bundle. The token below
        // reuses its applicationId so that the result matches the request.
        val bundle = request.getBundleExtra("com.facebook.LoginFragment:Request")!!
        @Suppress("DEPRECATION")
        val login = bundle.getParcelable<LoginClient.Request>("request")!!
        // A token for a Facebook id that no seeded account has, so the sign-in creates an account
        // and the app asks for a username.
        val token = AccessToken("fb-token-new", login.applicationId, "fb-777", listOf("public_profile", "email"), null, null, null, null, null, null)
        shadowOf(main).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(login, token)))
        waitFor { screen(main) is EnterUriFragment }
        val id = prefs().getLong("shared_user_id", 0)
        assertTrue(id > 4)
        // Until a username is chosen, the server reports the new account's uri as "user" followed
        // by its id.
        assertEquals("user$id", holder(prefs().getString("shared_user_token", "")!!))
        assertTrue("POST /catalog.example/api/acc/facebook" in requests())
    }

    @Test
    fun privacyOpensThePrivacyLink() {
        val (main, auth) = authScreen()
        // sixthTitle starts a plain activity rather than one for a result, so it is read with
        // peek/next rather than through started.
        click(auth, R.id.sixthTitle)
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(Uri.parse("https://app.example/privacy"), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun aCancelledOrRefusedSignInStaysOnTheAuthScreen() {
        val (main, auth) = authScreen()
        // Backing out of the phone sign-in: no result data.
        click(auth, R.id.fourthTitle)
        answer(main, Activity.RESULT_CANCELED, null)
        // A Twitter sign-in whose verifier the server does not know.
        click(auth, R.id.thirdContainer)
        val twitter = started(main)
        // The real oauth_token is taken from the URL the app would open, so only the verifier is
        // wrong in this answer.
        val token = Uri.parse(twitter.getStringExtra("oauthURL")).getQueryParameter("oauth_token")
        shadowOf(main).receiveResult(twitter, Activity.RESULT_OK, Intent().putExtra("oauth_token", token).putExtra("oauth_verifier", "forged"))
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.auth_error) }
        // After each failure the provider row shows its label again and hides its progress view.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.twitterText, R.id.twitterProgress).map { auth.requireView().findViewById<View>(it).visibility })
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.phoneText, R.id.phoneProgress).map { auth.requireView().findViewById<View>(it).visibility })
        assertFalse(requests().any { it.startsWith("POST /catalog.example/api/acc/firebase") })
        assertTrue(screen(main) is AuthFragment)
        assertEquals("", prefs().getString("shared_user_token", ""))
    }

    // ---- 10: Twitter OAuth -------------------------------------------------------------------

    /** What the sign-in page does in a browser: the server grants the token and sends the browser to the callback. */
    private fun authorize(url: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        // With redirects not followed, the Location header is the callback URL that the server
        // sends the browser to. getHeaderField is what sends the request.
        c.instanceFollowRedirects = false
        return c.getHeaderField("Location").also { c.disconnect() }
    }

    /** Runs the OAuth page as a browser would, granting the sign-in to the Twitter user [name]; the page then ends. */
    private fun oauth(page: TwitterSignInActivity, name: String) {
        val web = page.findViewById<WebView>(R.id.webView)
        // The page has loaded the server's authorize URL into its WebView. The test reads that URL
        // rather than letting the WebView fetch it.
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url.startsWith(server.url + "/oauth/twitter/authorize?oauth_token="))
        val callback = Uri.parse(authorize("$url&screen_name=$name"))
        // A hand-built request for the callback, as a WebView would pass it to its client on the
        // redirect.
        val request = object : WebResourceRequest {
            override fun getUrl() = callback
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The page's client must claim the callback URL and, in doing so, finish with RESULT_OK.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun twitterSignInRunsTheOAuthPageAndSignsInItsAccount() {
        val (main, auth) = authScreen("anna")
        click(auth, R.id.thirdContainer)
        val start = started(main)
        // The real sign-in page is launched from the intent main started. Its result is then
        // handed back to main by hand, as receiveResult does not take it from the page.
        val page = launch(TwitterSignInActivity::class.java, start).get()
        oauth(page, "borisp")
        shadowOf(main).receiveResult(start, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        waitFor { screen(main) is TabFragment }
        signedInAs("boris")
    }

    @Test
    fun twitterLinksToTheAccountFromSettings() {
        val main = settings("chen")
        val s = screen(main) as SettingsFragment
        // Checking the switch starts the Twitter sign-in page from settings, which started then
        // picks up.
        s.requireView().findViewById<CompoundButton>(R.id.switchButton2).isChecked = true
        val start = started(main)
        val page = launch(TwitterSignInActivity::class.java, start).get()
        oauth(page, "chenw")
        shadowOf(main).receiveResult(start, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        waitFor { s.requireView().findViewById<TextView>(R.id.textView19).text.toString() == "chenw" }
        assertTrue("PUT /catalog.example/api/acc/twitter" in requests())
        // Linking leaves the session alone: the stored token still belongs to chen.
        assertEquals("chen", holder(prefs().getString("shared_user_token", "")!!))
        // Unlinked again while the phone stays.
        s.requireView().findViewById<CompoundButton>(R.id.switchButton2).isChecked = false
        // Once unlinked, textView19 goes back to the right_side_twitter_text string.
        waitFor { s.requireView().findViewById<TextView>(R.id.textView19).text.toString() == main.getString(R.string.right_side_twitter_text) }
        assertTrue("DELETE /catalog.example/api/acc/twitter" in requests())
        // Boris's Twitter account stays his: the link is refused and the switch goes back off.
        s.requireView().findViewById<CompoundButton>(R.id.switchButton2).isChecked = true
        val again = started(main)
        val borisPage = launch(TwitterSignInActivity::class.java, again).get()
        oauth(borisPage, "borisp")
        shadowOf(main).receiveResult(again, shadowOf(borisPage).resultCode, shadowOf(borisPage).resultIntent)
        // The server's refusal names the profile that owns the account, and the app shows it as a
        // toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "This Twitter account is linked to another profile (@boris)" }
        assertFalse(s.requireView().findViewById<CompoundButton>(R.id.switchButton2).isChecked)
    }

    // ---- 11: username ------------------------------------------------------------------------

    private fun type(uriScreen: EnterUriFragment, text: String, shown: String) {
        // Setting the text starts the username check. The test waits on the status line below the
        // field rather than on any request.
        uriScreen.requireView().findViewById<TextView>(R.id.editText).text = text
        waitFor { uriScreen.requireView().findViewById<TextView>(R.id.fragment_enter_uri_textSecond).text.toString() == shown }
    }

    @Test
    fun aNewPhoneAccountChoosesAFreeUsernameAfterTheRulesAndOpensTheTabs() {
        val (main, auth) = authScreen()
        phoneSignIn(main, auth, "+15550009999")
        waitFor { (screen(main) as? EnterUriFragment)?.view != null }
        val uriScreen = screen(main) as EnterUriFragment
        val button = uriScreen.requireView().findViewById<View>(R.id.button)
        type(uriScreen, "boris", main.getString(R.string.enter_uri_already_in_use))
        assertFalse(button.isEnabled)
        type(uriScreen, "bad-name", main.getString(R.string.enter_uri_error))
        assertFalse(button.isEnabled)
        // Empty text clears the status line and keeps the button disabled.
        type(uriScreen, "", "")
        assertFalse(button.isEnabled)
        type(uriScreen, "newcomer", main.getString(R.string.enter_uri_good_status))
        assertTrue(button.isEnabled)
        button.performClick()
        waitFor { screen(main) is TabFragment }
        // The chosen username is now a server user, and its id is the one stored as the session.
        assertEquals(prefs().getLong("shared_user_id", 0), server.userId("newcomer"))
        // The malformed name was refused before it reached the server; the taken one was asked about.
        val checks = requests().count { it == "POST /catalog.example/api/acc/uri/check" }
        assertEquals(2, checks)
    }

    // ---- 12: log out and unlink --------------------------------------------------------------

    @Test
    fun logOutEndsTheSessionAndClearsTheStoredToken() {
        // Read before signing out, so that holder can then show the server no longer accepts it.
        val token = server.token("anna")!!
        val (main, _) = authScreen("anna")
        assertTrue("DELETE /catalog.example/api/acc/session" in requests())
        assertEquals("", prefs().getString("shared_user_token", ""))
        assertEquals(0L, prefs().getLong("shared_user_id", 0))
        assertEquals(null, holder(token))
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is AuthFragment)
    }

    private fun deletePhone(main: MainActivity, s: SettingsFragment) {
        // Tapping the phone number (textView15) opens the ChangePhoneFragment sheet, whose delete
        // entry unlinks the phone.
        click(s, R.id.textView15)
        waitFor { phoneSheet(main)?.view != null }
        phoneSheet(main)!!.requireView().findViewById<View>(R.id.deletePhoneText).performClick()
    }

    @Test
    fun borisUnlinksHisPhoneThenTwitterMustStay() {
        val main = settings("boris")
        val s = screen(main) as SettingsFragment
        fun text(id: Int) = s.requireView().findViewById<TextView>(id).text.toString()
        assertEquals(listOf("borisp", "+15550000002"), listOf(text(R.id.textView19), text(R.id.textView15)))
        deletePhone(main, s)
        waitFor { text(R.id.textView15) == main.getString(R.string.tap_to_add_phone_number) }
        assertTrue("DELETE /catalog.example/api/acc/phone" in requests())
        // Twitter is now his only sign-in: it can't go.
        s.requireView().findViewById<CompoundButton>(R.id.switchButton2).isChecked = false
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.twitter_delete_account_failed) }
        // The refused unlink turns the switch back on, and no DELETE was sent, so the app refused
        // it without asking the server.
        assertTrue(s.requireView().findViewById<CompoundButton>(R.id.switchButton2).isChecked)
        assertFalse("DELETE /catalog.example/api/acc/twitter" in requests())
    }

    @Test
    fun annaUnlinksFacebookThenHerPhoneMustStay() {
        val main = settings("anna")
        val s = screen(main) as SettingsFragment
        fun text(id: Int) = s.requireView().findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Anna Lind", "+15550000001"), listOf(text(R.id.textView6), text(R.id.textView15)))
        // Unchecking the Facebook switch unlinks Facebook; textView6 then falls back to the
        // right_side_facebook_text string.
        s.requireView().findViewById<CompoundButton>(R.id.switchButton3).isChecked = false
        waitFor { text(R.id.textView6) == main.getString(R.string.right_side_facebook_text) }
        assertTrue("DELETE /catalog.example/api/acc/facebook" in requests())
        // The phone is now her only sign-in: it can't go.
        deletePhone(main, s)
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.phone_delete_request_failed) }
        assertEquals("+15550000001", text(R.id.textView15))
        // As with Twitter above, the last sign-in is kept without any request reaching the server.
        assertFalse("DELETE /catalog.example/api/acc/phone" in requests())
    }
}
