/*
 * Tests the settings screen and each screen it opens, through the UI against the test server,
 * checking what the server holds afterwards. Each test signs in, opens MainActivity on the
 * settings link or starts another activity, and acts on views by id or by their label text. It
 * then polls with waitFor until the account, fetched back through call, matches. mark runs before
 * each test and stores how many requests the server had seen, so requests and requested only look
 * at lines from this test. call uses its own OkHttpClient and the user's server token, the way
 * another device would, so the checks read the server's state and not the app's.
 */
package me.velnodor.android.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.firebase.ui.auth.AuthUI
import me.velnodor.android.R
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.ui.activity.MainActivity
import me.velnodor.android.app.ui.activity.NotificationActivity
import me.velnodor.android.app.ui.activity.SplashActivity
import me.velnodor.android.app.ui.fragment.ArticleTeletypeFragment
import me.velnodor.android.app.ui.fragment.ChangeAvatarFragment
import me.velnodor.android.app.ui.fragment.ChangePhoneFragment
import me.velnodor.android.app.ui.fragment.LanguageSettingsFragment
import me.velnodor.android.app.ui.fragment.SettingsFragment
import me.velnodor.android.app.ui.fragment.StoreSettingsFragment
import me.velnodor.android.app.ui.fragment.UsersFragment
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** The settings screen, the account's details, avatar, phone, languages, stores, pushes, theme, font scale. */
@Config(qualifiers = "w411dp-h2400dp")
class SettingsJobsTest : AppTestCase() {

    /** The requests the server got in this test. */
    private var seen = 0
    /**
     * Runs before each test, so that requests sent by earlier work are not counted.
     */
    @Before fun mark() { seen = server.requests().size }
    /**
     * For example, with 12 lines logged before the test, drop(12) keeps only the lines that came
     * after.
     */
    private fun requests() = server.requests().drop(seen)

    /**
     * The fragment now in R.id.container, which is the screen shown; null before any is added.
     */
    private fun screen(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    private fun settings(user: String): Pair<MainActivity, SettingsFragment> {
        signIn(user)
        // link_to=settings makes MainActivity start on the settings screen.
        val main = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("link_to", "settings")).get()
        // A filled name field shows that the account has been loaded.
        waitFor { (screen(main) as? SettingsFragment)?.view?.findViewById<TextView>(R.id.editText)?.text?.isNotEmpty() == true }
        return main to screen(main) as SettingsFragment
    }

    /**
     * Finds a view by id in this fragment's view; requireView throws if the view is not created
     * yet.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)
    private fun Fragment.text(id: Int) = v<TextView>(id).text.toString()

    /** A call to the catalog API with [token], as another device of the user would make it; returns the body. */
    private fun call(method: String, path: String, token: String?, json: String? = null): String {
        // A JSON body only when [json] is given; otherwise the request goes without a body.
        val body = json?.let { RequestBody.create(MediaType.parse("application/json"), it) }
        val request = Request.Builder().url("${server.url}/catalog.example/api/$path").method(method, body)
            .apply { token?.let { header("Bearer", it) } }.build()
        // Runs the request on this thread and closes the response; a missing body gives an empty
        // string.
        return OkHttpClient().newCall(request).execute().use { it.body()?.string().orEmpty() }
    }

    /** The account as the server holds it now. */
    private fun account(user: String) = call("GET", "acc", server.token(user))

    /**
     * Matches the whole request line, method, space and path, as in GET /catalog.example/api/acc.
     */
    private fun requested(line: String) = requests().any { it == line }

    private fun api(path: String) = "/catalog.example/api/$path"

    // ---- 48: the settings screen -------------------------------------------------------------

    @Test
    fun settingsShowTheAccountAndEachRowOpensWhatItNames() {
        val (main, s) = settings("anna")
        // anna's screen shows her name, username, phone, her name again and a fixed text, in the
        // order of these view ids.
        assertEquals(listOf("Anna Lind", "anna", "+15550000001", "Anna Lind", main.getString(R.string.right_side_twitter_text)),
            listOf(R.id.editText, R.id.nickText, R.id.textView15, R.id.textView6, R.id.textView19).map { s.text(it) })
        assertTrue(requested("GET " + api("acc")))
        // textView16 starts NotificationActivity, the push settings.
        s.v<View>(R.id.textView16).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(NotificationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Each link row starts an activity whose data is that exact URI. nextStartedActivity also
        // takes the start off the queue, so each round sees only its own.
        for ((row, link) in listOf(R.id.textView5 to "https://www.facebook.com/exampleapp/", R.id.textView2 to "https://journal.app.example/",
                R.id.textView17 to "http://support.app.example")) {
            s.v<View>(row).performClick()
            waitFor { shadowOf(main).peekNextStartedActivity() != null }
            assertEquals(Uri.parse(link), shadowOf(main).nextStartedActivity.data)
        }
        // Each of these rows replaces the screen with its fragment, and back returns to settings
        // before the next row.
        for ((row, type) in listOf(R.id.textView4 to LanguageSettingsFragment::class.java, R.id.relativeLayout4 to UsersFragment::class.java,
                R.id.textView12 to ArticleTeletypeFragment::class.java)) {
            s.v<View>(row).performClick()
            waitFor { type.isInstance(screen(main)) }
            main.onBackPressedDispatcher.onBackPressed()
            waitFor { screen(main) is SettingsFragment }
        }
    }

    // ---- 49: avatar --------------------------------------------------------------------------

    private fun avatarSheet(main: MainActivity, s: SettingsFragment): ChangeAvatarFragment {
        // A click on the avatar adds ChangeAvatarFragment, found by its class name as tag once its
        // view exists.
        s.v<View>(R.id.imageView).performClick()
        var sheet: ChangeAvatarFragment? = null
        waitFor { (main.supportFragmentManager.findFragmentByTag(ChangeAvatarFragment::class.java.name) as? ChangeAvatarFragment)?.also { sheet = it }?.view != null }
        return sheet!!
    }

    /**
     * A 40 by 40 bitmap encoded as PNG, which serves as the picked gallery image's content.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun avatarFromTheGalleryOrTheCameraIsUploadedAndCanBeRemoved() {
        val (main, s) = settings("chen")
        // Gallery
        avatarSheet(main, s).v<View>(R.id.fragment_change_avatar_textSecond).performClick()
        var pick: Intent? = null
        // The gallery pick is started for result; its intent is kept so the result can be sent
        // back to it.
        waitFor { shadowOf(main).nextStartedActivityForResult?.intent?.also { pick = it } != null }
        val picked = Uri.parse("content://media/external/images/media/7")
        // The content resolver serves the PNG bytes for the picked URI, so the app can read the
        // image.
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(png()))
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        // After the OK result the photo is uploaded with PUT acc/photo, and the progress view
        // hides.
        waitFor { requested("PUT " + api("acc/photo")) && s.v<View>(R.id.avatarProgress).visibility == View.GONE }
        // The server now holds an image_uri that is a path starting with /.
        assertTrue(account("chen").contains("\"image_uri\":\"/"))
        // Camera, once the permission is granted and a camera app is there
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Both the permission and an activity for ACTION_IMAGE_CAPTURE are set up before the
        // camera row is tapped.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        avatarSheet(main, s).v<View>(R.id.fragment_change_avatar_textThird).performClick()
        var capture: Intent? = null
        // Started entries with other actions are taken off and skipped until the capture intent
        // comes up.
        waitFor { shadowOf(main).nextStartedActivityForResult?.intent?.takeIf { it.action == MediaStore.ACTION_IMAGE_CAPTURE }?.also { capture = it } != null }
        // Counts the PUTs so far, 1 from the gallery, so the camera upload has to make it 2.
        val before = requests().count { it == "PUT " + api("acc/photo") }
        // The camera returns a 30 by 30 bitmap in the data extra.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)))
        waitFor { requests().count { it == "PUT " + api("acc/photo") } == before + 1 && s.v<View>(R.id.avatarProgress).visibility == View.GONE }
        // Remove
        avatarSheet(main, s).v<View>(R.id.fragment_change_avatar_textFirst).performClick()
        waitFor { requested("DELETE " + api("acc/photo")) }
        // Removal is accepted whether the server keeps image_uri as null or leaves it out.
        waitFor { account("chen").contains("\"image_uri\":null") || !account("chen").contains("image_uri") }
    }

    // ---- 50: phone ---------------------------------------------------------------------------

    private fun changePhone(main: MainActivity, s: SettingsFragment, phone: String) {
        // A click on the phone row opens ChangePhoneFragment, found by its class name as tag.
        s.v<View>(R.id.textView15).performClick()
        var sheet: Fragment? = null
        waitFor { main.supportFragmentManager.findFragmentByTag(ChangePhoneFragment::class.java.name)?.also { sheet = it }?.view != null }
        // Its second option starts the sign-in for result; started entries with other actions are
        // skipped.
        sheet!!.v<View>(R.id.fragment_change_phone_textSecond).performClick()
        var request: Intent? = null
        waitFor { shadowOf(main).nextStartedActivityForResult?.intent?.takeIf { it.action == AuthUI.ACTION_SIGN_IN }?.also { request = it } != null }
        // The phone sign-in result for [phone] is delivered as the OK result of that request.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, AuthUI.getInstance().completePhoneSignIn(phone))
    }

    @Test
    fun thePhoneChangesAndANumberOfAnotherAccountShowsTheError() {
        val (main, s) = settings("chen")
        changePhone(main, s, "+15550004444")
        // A free number replaces the phone shown and is sent with PUT acc/firebase.
        waitFor { s.text(R.id.textView15) == "+15550004444" }
        assertTrue(requested("PUT " + api("acc/firebase")))
        changePhone(main, s, "+15550000004")
        // +15550000004 belongs to another account: a toast shows settings_notice, and both the
        // screen and the server keep +15550004444.
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.settings_notice) }
        assertEquals("+15550004444", s.text(R.id.textView15))
        assertTrue(account("chen").contains("+15550004444"))
    }

    // ---- 51: name, username, gender, private -------------------------------------------------

    @Test
    fun nameUsernameGenderAndPrivateEachSaveThroughTheirEndpoint() {
        val (main, s) = settings("dana")
        // textView14 and textView7 set the gender to male and to female, each saved at once.
        s.v<TextView>(R.id.textView14).performClick()
        waitFor { account("dana").contains("\"gender\":\"male\"") }
        s.v<TextView>(R.id.textView7).performClick()
        waitFor { account("dana").contains("\"gender\":\"female\"") }
        // dana's account starts private; the switch saves is_private both ways.
        assertTrue(s.v<CompoundButton>(R.id.switchButton4).isChecked)
        s.v<CompoundButton>(R.id.switchButton4).isChecked = false
        waitFor { account("dana").contains("\"is_private\":false") }
        s.v<CompoundButton>(R.id.switchButton4).isChecked = true
        waitFor { account("dana").contains("\"is_private\":true") }
        // A taken and a malformed username show the view's errors; no request for the malformed one.
        s.v<TextView>(R.id.nickText).text = "boris"
        // boris is taken, so after the check the field shows nick_error.
        waitFor { s.v<TextView>(R.id.nickText).error?.toString() == main.getString(R.string.nick_error) }
        // Counts the check requests so far, to show that da-na makes none.
        val checks = requests().count { it == "POST " + api("acc/uri/check") }
        // da-na fails the local format check, so the field shows nick_validation_error without a
        // request.
        s.v<TextView>(R.id.nickText).text = "da-na"
        waitFor { s.v<TextView>(R.id.nickText).error?.toString() == main.getString(R.string.nick_validation_error) }
        assertEquals(checks, requests().count { it == "POST " + api("acc/uri/check") })
        // A free username and a new name are saved on leaving the screen.
        s.v<TextView>(R.id.nickText).text = "danakim"
        s.v<TextView>(R.id.editText).text = "Dana K."
        // Leaving the screen saves both pending fields.
        main.onBackPressed()
        waitFor { screen(main) !is SettingsFragment }
        // The account is then read under its new username, danakim.
        waitFor { account("danakim").contains("\"name\":\"Dana K.\"") }
    }

    @Test
    fun anEmptyNameIsRefusedAndTheOldOneStays() {
        val (main, s) = settings("dana")
        // Reads the current name from the server before the change.
        val name = Regex("\"name\":\"([^\"]*)\"").find(account("dana"))!!.groupValues[1]
        s.v<TextView>(R.id.editText).text = ""
        main.onBackPressed()
        // The empty name is still posted to acc/name on leaving, and the server keeps the old one.
        waitFor { screen(main) !is SettingsFragment && requested("POST " + api("acc/name")) }
        assertTrue(account("dana").contains("\"name\":\"$name\""))
    }

    // ---- 52, 53: language, country and store -------------------------------------------------

    @Test
    fun languageSettingsShowTheCountriesAndSaveAStoreAndAReleaseChoice() {
        val (main, s) = settings("chen")
        // textView4 opens LanguageSettingsFragment.
        tap(s.v(R.id.textView4))
        waitFor { (screen(main) as? LanguageSettingsFragment)?.view != null }
        val lang = screen(main) as LanguageSettingsFragment
        waitFor { lang.text(R.id.txtAccountNumberValue).isNotEmpty() && lang.text(R.id.title_text).isNotEmpty() }
        // Both country rows start at United Kingdom for chen.
        assertEquals(listOf("United Kingdom", "United Kingdom"), listOf(lang.text(R.id.txtAccountNumberValue), lang.text(R.id.title_text)))
        // The store-country row and the release-country row each open the country list for their own code.
        fun choose(row: Int, type: String) {
            // choose opens StoreSettingsFragment from the row, checks its country_type argument
            // and taps the United States row.
            tap(lang.v(row))
            waitFor { (screen(main) as? StoreSettingsFragment)?.view != null }
            val stores = screen(main) as StoreSettingsFragment
            assertEquals(type, stores.requireArguments().getString("country_type"))
            val list = stores.v<RecyclerView>(R.id.recyclerView)
            var item: View? = null
            // Only the rows laid out now are searched, polled until one of them shows United
            // States.
            waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "United States" in texts(it) }?.also { item = it } != null }
            tap(item!!)
        }
        choose(R.id.textView, "country_store")
        // The store country becomes US while the cinema country stays GB.
        waitFor { account("chen").contains("\"store_country_code\":\"US\"") }
        assertTrue(account("chen").contains("\"cinema_country_code\":\"GB\""))
        main.onBackPressed()
        // Back returns to the same LanguageSettingsFragment instance, whose release row then sets
        // the cinema country to US.
        waitFor { screen(main) === lang && lang.view != null }
        choose(R.id.textView3, "country_releases")
        waitFor { account("chen").contains("\"cinema_country_code\":\"US\"") }
    }

    /** Nothing in the settings presenter calls the view's starter of LanguageActivity; the test does. */
    @Test
    fun theLanguageScreenListsTheLanguagesAndSavesTheChoice() {
        val (main, s) = settings("chen")
        s.startLanguageSelectActivity()
        // follow returns the activity that the call started.
        val language = follow(main) as me.velnodor.android.app.ui.activity.LanguageActivity
        // titleText shows the current language code, EN at first.
        waitFor { language.findViewById<TextView>(R.id.titleText).text.toString() == "EN" }
        // contentLayout opens the language list in a fragment, whose recycler is polled until
        // Русский is laid out.
        language.findViewById<View>(R.id.contentLayout).performClick()
        var list: RecyclerView? = null
        waitFor {
            list = language.supportFragmentManager.fragments.firstOrNull()?.view?.findViewById(R.id.language_recycler)
            list?.let { l -> (0 until l.childCount).any { "Русский" in texts(l.getChildAt(it)) } } == true
        }
        // Exactly two languages are listed, English then Русский.
        assertEquals(listOf("English", "Русский"), (0 until list!!.childCount).flatMap { texts(list!!.getChildAt(it)) })
        (0 until list!!.childCount).map { list!!.getChildAt(it) }.first { "Русский" in texts(it) }.performClick()
        // Choosing Русский turns the code to RU at once; leaving the activity saves ru and keeps
        // the store country GB.
        waitFor { language.findViewById<TextView>(R.id.titleText).text.toString() == "RU" }
        language.onBackPressed()
        waitFor { account("chen").contains("\"prefered_language_code\":\"ru\"") }
        assertTrue(account("chen").contains("\"store_country_code\":\"GB\""))
    }

    // ---- 54: push settings -------------------------------------------------------------------

    /** The switch in the row of [push] that shows [label]. */
    private fun labelled(push: Activity, label: String): CompoundButton =
        (shown(push.window.decorView, label).parent as ViewGroup).let { row -> (0 until row.childCount).map(row::getChildAt) }
            .filterIsInstance<CompoundButton>().single()

    /** anna's push settings, opened from settings, once the "released" switch shows the loaded value. */
    private fun pushSettings(): Pair<NotificationActivity, CompoundButton> {
        val (main, s) = settings("anna")
        s.v<View>(R.id.textView16).performClick()
        // textView16 opens NotificationActivity, followed to its instance.
        val push = follow(main) as NotificationActivity
        val release = labelled(push, "Releases from your list")
        // The release switch turns on once the saved settings are loaded, so callers start from
        // loaded values.
        waitFor { release.isChecked }
        return push to release
    }

    /** The push settings anna has turned off, as the server has them. */
    private fun pushesOff() = Regex("\"(\\w+)\":false").findAll(call("GET", "acc/push_messages", server.token("anna"))).map { it.groupValues[1] }.toSet()

    @Test
    fun pushSettingsLoadAndEachSwitchSavesWhatItsLabelNamesWithTheDeviceId() {
        // push is replaced in each round by a new NotificationActivity.
        var push: Activity = pushSettings().first
        assertTrue(requested("GET " + api("acc/push_messages")))
        // All are on; while smart is on the friends' switches stay off, so they come after it.
        val off = mutableSetOf<String>()
        // Each label is paired with the key the server uses; off collects the keys turned off so
        // far.
        for ((label, setting) in listOf("Releases from your list" to "product_released", "Comments" to "comment_on_your_post",
                "New episodes" to "new_episode", "New followers" to "new_follower", "Friends joined" to "friend_joined",
                "Likes" to "liked_your_post", "Mentions" to "comment_mention", "Smart notifications" to "smart",
                "Friends want to watch" to "friend_want", "Friends watched" to "friend_watched")) {
            val switch = labelled(push, label)
            // Each switch is tapped only once it shows on.
            waitFor { switch.isChecked }
            tap(switch)
            // Finishing the activity makes it save its switches.
            push.finish()
            off += setting
            // The server's false keys must equal off exactly. After three rounds that is
            // product_released, comment_on_your_post and new_episode, and nothing more.
            waitFor { pushesOff() == off }
            // A new NotificationActivity loads the settings saved so far.
            push = launch(NotificationActivity::class.java).get()
        }
        // The OneSignal device id is sent with the settings, and the server keeps it under id.
        val device = com.onesignal.OneSignal.getDeviceState()!!.userId!!
        assertTrue(call("GET", "acc/push_messages", server.token("anna")).contains("\"id\":\"$device\""))
    }

    @Test
    fun aSaveTheServerRefusesLeavesThePushSettingsAsTheyWere() {
        val (push, release) = pushSettings()
        // Meanwhile anna signed out on another device.
        call("DELETE", "acc/session", server.token("anna"))
        // The tap changes the release switch, and finishing sends the save with a session the
        // server no longer has.
        tap(release)
        push.finish()
        // Waits for the PUT and for the app to clear its stored session token.
        waitFor { requested("PUT " + api("acc/push_messages")) && app.getSharedPreferences("pref_data", 0).getString("shared_user_token", "") == "" }
        // Signs in anew through acc/firebase with anna's phone as id_token and takes the token it
        // returns.
        val token = Regex("\"token\":\"([^\"]*)\"").find(call("POST", "acc/firebase", null, "{\"id_token\":\"+15550000001\"}"))!!.groupValues[1]
        // The refused change left product_released true on the server.
        assertTrue(call("GET", "acc/push_messages", token).contains("\"product_released\":true"))
    }

    // ---- 55: theme ---------------------------------------------------------------------------

    @Test
    fun eachThemeIsAppliedAtOnceAndAtTheNextStart() {
        signIn("anna")
        // Keeps the controller rather than the activity, because a new night mode recreates the
        // activity and get() returns the current one.
        val main = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("link_to", "settings"))
        // Another night mode draws the activity again: the screen is looked for in the one shown now.
        fun shownSettings(): View {
            var view: View? = null
            // Only an attached settings view counts, so the view of an activity being replaced is
            // not used.
            waitFor { view = (screen(main.get()) as? SettingsFragment)?.view?.takeIf { it.isAttachedToWindow }; view != null }
            return view!!
        }
        // Dark means a background ColorDrawable with relative luminance under 0.1; a background of
        // another drawable type makes the cast throw.
        fun isDark(v: View) = ColorUtils.calculateLuminance((v.background as ColorDrawable).color) < 0.1
        assertTrue(shownSettings().findViewById<CompoundButton>(R.id.radioButton).isChecked)
        // Theme choices are stored under theme in pref_data.
        val prefs = app.getSharedPreferences("pref_data", 0)
        // Each label sets the delegate's default mode and the stored value; the system theme
        // leaves no stored value, hence null.
        for ((label, mode, stored) in listOf(Triple("Dark theme", AppCompatDelegate.MODE_NIGHT_YES, "dark"),
                Triple("Light theme", AppCompatDelegate.MODE_NIGHT_NO, "light"),
                Triple("System theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, null))) {
            tap(shown(shownSettings(), label))
            // The screen is drawn again in the new mode before the next choice.
            waitFor { isDark(shownSettings()) == (mode == AppCompatDelegate.MODE_NIGHT_YES) }
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            assertEquals(stored, prefs.getString("theme", null))
        }
        // Dark is chosen again, to check its colours and the next start.
        tap(shown(shownSettings(), "Dark theme"))
        // Dark shows dark: the screen is drawn on a dark background with light text.
        waitFor { isDark(shownSettings()) }
        val dark = shownSettings()
        // Text luminance over 0.5 means light text on the dark background.
        assertTrue(ColorUtils.calculateLuminance(dark.findViewById<TextView>(R.id.editText).currentTextColor) > 0.5)
        // The next start reads it back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // The mode was cleared first, so the YES read after onCreate can only come from the stored
        // dark.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is static in AppCompatDelegate, so it is set back for the tests
        // that follow in the same process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
