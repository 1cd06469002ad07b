/*
 * Drives the settings screen: it loads the current account, shows its fields through the view
 * state, and turns user actions into interactor requests, navigation and analytics events. The
 * loaded AccountInfoResponse is kept in the accountInfo field, and later checks read it: saving,
 * URI validation, and linking or unlinking phone, Facebook and Twitter. It is replaced whenever
 * renderAccountInfo runs and edited in place after gender changes and unlinks. Requests are
 * subscribed on the io scheduler, and view updates are usually observed on the main thread. Each
 * subscription is handed to addDisposable, and onFirstViewAttach starts the initial load and the
 * relay listeners before any other call depends on the cache.
 */
package me.velnodor.android.app.presentation.presenter

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate

import com.google.gson.Gson
import com.google.gson.JsonParseException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.responses.AccountInfoResponse
import me.velnodor.android.app.data.entities.responses.ErrorResponse
import me.velnodor.android.app.data.entities.responses.UriCheckResponse
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.domain.interactors.ChangeFromGallery
import me.velnodor.android.app.domain.interactors.DeleteAvatar
import me.velnodor.android.app.domain.interactors.DeletePhone
import me.velnodor.android.app.domain.interactors.PickPhone
import me.velnodor.android.app.domain.interactors.TakePhoto
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.BasePresenter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.IContactsInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.view.SettingsView
import me.velnodor.android.app.utils.bitmapToBase64
import me.velnodor.android.app.utils.ioToMain
import me.velnodor.android.app.utils.isAsciiLetterOrDigit
import me.velnodor.android.app.utils.FileUtils

import moxy.InjectViewState

import retrofit2.HttpException

import timber.log.Timber

@InjectViewState
class SettingsPresenter(
    private val authInteractor: IAuthInteractor,
    private val accountInteractor: IAccountInteractor,
    private val settingsInteractor: ISettingsInteractor,
    private val contactsInteractor: IContactsInteractor,
    private val resourceManager: IResourceManager,
    private val fileUtils: FileUtils,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : BasePresenter<SettingsView>() {
    /**
     * Passed unchanged to getProfilePictureUri on every avatar load; the base string it yields is
     * prefixed to the avatar path.
     */
    private val avatarScale = 0.2f
    /**
     * Null until loadAccountInfo or a link request succeeds. While null, saveSettings and checkUri
     * return at once. deletePhone, deleteTwitter and deleteFacebook then show their error, because
     * every id they read is null.
     */
    private var accountInfo: AccountInfoResponse? = null

    /**
     * Runs once for the first attached view. The account load is asynchronous, so relay events
     * handled below can arrive while accountInfo is still null.
     */
    override fun onFirstViewAttach() {
        loadAccountInfo()

        analyticManager.trackScreen("profile.settings")
        trackShow()

        // Each avatar menu choice is mapped to one view command; any other event type is ignored.
        // An error is only logged, and under Rx rules it ends this subscription.
        settingsInteractor.avatarRelay
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    if (event is DeleteAvatar) {
                        viewState.onDeleteAvatar()
                    } else if (event is TakePhoto) {
                        viewState.onTakePhoto()
                    } else if (event is ChangeFromGallery) {
                        viewState.onStorage()
                    }
                }, { error -> Timber.e(error) })
                .let { addDisposable(it) }

        // The same pattern for the phone menu: only DeletePhone and PickPhone produce a view call.
        settingsInteractor.phoneRelay
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ changePhone ->
                    if (changePhone is DeletePhone) {
                        viewState.onDeletePhone()
                    } else if (changePhone is PickPhone) {
                        viewState.onPickPhone()
                    }
                }, { error -> Timber.e(error) })
                .let { addDisposable(it) }

        // Sets the contacts toggle from the stored flag right away; getPhoneNumbers later forces
        // it on after contacts load.
        viewState.enableContacts((accountInteractor.isGetContacts))
    }

    fun onJournalClicked() {
        trackLinkBlogTap()
        router.navigateTo(Screens.ExternalLink(LK_JOURNAL))
    }

    fun onFacebookPageClicked() {
        trackFacebookLinkTap()
        router.navigateTo(Screens.ExternalLink(LK_FACEBOOK))
    }

    /**
     * With no cached account, or a null or empty phone, the dialog gets false.
     */
    fun showEditPhoneDialog() {
        viewState.showEditPhoneDialog(!accountInfo?.phone.isNullOrEmpty())
    }

    /**
     * A null token returns silently. On success the returned account replaces the cache and
     * redraws the screen.
     */
    fun logInWithFacebook(token: String?) {
        if (token == null) {
            return
        }
        authInteractor.changeFacebook(token)
                .ioToMain()
                .subscribe({ accountInfo ->
                    trackFacebookToggleOn()
                    renderAccountInfo(accountInfo)
                }, { error ->
                    try {
                        // Errors that are not HttpException, such as a network IOException, throw
                        // ClassCastException here. That exception is logged at debug level, and no
                        // message reaches the view.
                        val httpException = error as HttpException
                        val response = httpException.response()
                        // The error body can be read only once. If the response or body is null,
                        // rawError is null, Gson returns null for it, and no message is shown.
                        val rawError: String? = response?.errorBody()?.string()
                        val gson = Gson()
                        // A body that is not valid JSON throws JsonParseException, which the last
                        // catch logs.
                        val errorResponse = gson.fromJson(rawError, ErrorResponse::class.java)
                        if (errorResponse?.error?.message != null) {
                            // The null check just above is what makes the !! here hold.
                            viewState.showErrorMergeFacebook(errorResponse.error!!.message)
                        }
                        Timber.e(error)
                    } catch (ex: ClassCastException) {
                        Timber.d(ex)
                    } catch (ex: JsonParseException) {
                        Timber.e(ex)
                    }
                })
                .let { addDisposable(it) }
    }

    /**
     * Same error handling as logInWithFacebook, except that a null error body is checked before
     * any read or parse.
     */
    fun changeTwitter(requestToken: String, oauthVerifier: String) {
        authInteractor.changeTwitter(requestToken, oauthVerifier)
                .ioToMain()
                .subscribe({ accountInfo ->
                    trackTwitterToggleOn()
                    renderAccountInfo(accountInfo)
                }, { error ->
                    try {
                        val httpException = error as HttpException
                        val response = httpException.response()
                        val rawError: String?
                        if (response?.errorBody() != null) {
                            rawError = response.errorBody()!!.string()
                            val gson = Gson()
                            val errorResponse = gson.fromJson(rawError, ErrorResponse::class.java)
                            if (errorResponse?.error?.message != null) {
                                viewState.showErrorMergeTwitter(errorResponse.error!!.message)
                            }
                        }
                        Timber.e(error)
                    } catch (ex: ClassCastException) {
                        Timber.d(ex)
                    } catch (ex: JsonParseException) {
                        Timber.e(ex)
                    }
                })
                .let { addDisposable(it) }
    }

    /**
     * Compares the input with the cached values, not with the server. Example: the cache has name
     * "Ann" and uri "ann". Calling with ("Bo", "") sends only changeName("Bo", ""), because an
     * empty uri is never sent by itself. The screen closes right after the requests start, and the
     * cache is not updated.
     */
    fun saveSettings(name: String, uri: String) {
        val accountInfo = accountInfo ?: return
        if (accountInfo.name != name) {
            changeName(name, uri)
        }
        if (accountInfo.uri != uri && uri.isNotEmpty()) {
            changeUri(uri)
        }
        router.goBack()
    }

    /**
     * No observeOn, so the callbacks run on the io thread; they only send analytics. The cached
     * isPrivate is left unchanged.
     */
    fun setPrivate(isPrivate: Boolean) {
        if (isPrivate) {
            accountInteractor.makeAccountPrivate()
                .subscribeOn(Schedulers.io())
                .subscribe({ onProfileHidden() }, { error -> Timber.e(error) })
                .let { addDisposable(it) }
        } else {
            accountInteractor.makeAccountPublic()
                .subscribeOn(Schedulers.io())
                .subscribe({ onProfileUnhidden() }, { error -> Timber.e(error) })
                .let { addDisposable(it) }
        }
    }

    private fun onProfileHidden() {
        trackHideProfile()
    }

    private fun onProfileUnhidden() {
        trackUnhideProfile()
    }

    /**
     * The cache and the view change before the request. A failed request is only logged and
     * nothing is rolled back.
     */
    fun chooseGender(gender: String) {
        accountInfo?.gender = gender
        viewState.setGender(gender)
        accountInteractor.changeGender(gender)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { error -> Timber.e(error) })
                .let { addDisposable(it) }
    }

    /**
     * When getOrientedBitmap returns null, the error is shown and every later step is skipped
     * through the ?. chain. Otherwise the bitmap is shown before encoding and upload start.
     */
    fun onAvatarPicked(imageUri: Uri) {
        var photo = fileUtils.getOrientedBitmap(imageUri)
        if (photo == null) {
            viewState.showErrorMessage("")
        }
        photo?.let { viewState.setAvatarBitmap(it) }
        val base64 = photo?.bitmapToBase64()
        base64?.let {
            viewState.showUploadingAvatar(true)
            uploadAvatar(it)
        }
    }

    /**
     * The !== null test has the same effect as != null. Enabling when an id is already cached does
     * nothing. Otherwise the OAuth redirect URL goes to the view, and linking finishes later in
     * changeTwitter.
     */
    fun enableTwitterClick(enable: Boolean) {
        if (enable) {
            if (accountInfo?.twitterId !== null)
                return
            authInteractor.startTwitterOAuth("https://tw-oauth.callback.app.example")
                    .ioToMain()
                    .subscribe({ response ->
                        viewState.startTwitterLogin(response.redirectURL)
                    }, { error -> Timber.d("Twitter login failed: $error") })
                    .let { addDisposable(it) }
        } else {
            // Disabling acts only when an id is cached, and deleteTwitter may still refuse.
            if (accountInfo?.twitterId !== null)
                deleteTwitter()
        }
    }

    /**
     * The code is sent as given. Success renders the returned account, and any failure shows the
     * generic phone error after a debug log.
     */
    fun addPhoneToAccount(code: String) {
        authInteractor.changePhone(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ accountInfo ->
                    trackContactsToggleOn()
                    renderAccountInfo(accountInfo)
                }, { error ->
                    Timber.d(error)
                    viewState.showPhoneNumberError()
                })
                .let { addDisposable(it) }
    }

    fun onNotificationsClicked() {
        trackNotificationsTap()
        viewState.startNotificationActivity()
    }

    fun onAvatarClicked() {
        viewState.showPickAvatarDialog()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with CAMERA_REQUEST_CODE and a bitmap in the data extras are handled.
        if (requestCode == CAMERA_REQUEST_CODE && data != null) {
            // A missing extra or a value that is not a Bitmap returns with no view call.
            // resultCode is not checked.
            val bitmap = data.extras?.get("data") as? Bitmap ?: return
            viewState.setAvatarBitmap(bitmap)
            // The preview and the progress indicator are shown before encoding, so they appear
            // even if the upload then fails.
            viewState.showUploadingAvatar(true)
            val base64 = bitmap.bitmapToBase64()
            uploadAvatar(base64)
        }
    }

    fun onSupportClicked() {
        router.navigateTo(Screens.ExternalLink(LK_SUPPORT))
    }

    fun onSuggestedUserClicked() {
        trackFindNewFriendsTap()
        val args = Bundle()
        args.putString("screen_name", "suggested_user")
        // The fixed screen_name and a profile_id of 0 are the only arguments this screen receives.
        args.putLong("profile_id", 0)
        router.navigateTo(Screens.SuggestedUser(args))
    }

    fun onLanguageClicked() {
        trackLanguageTap()
        router.navigateTo(Screens.LanguageSettings)
    }

    fun onGooglePlayClicked() {
        trackGooglePlayTap()
        viewState.openRateUsLink()
    }

    /**
     * The avatar is removed from the view before the request. A failure is only logged, and
     * nothing restores the view.
     */
    fun deleteAvatar() {
        viewState.removeAvatar()
        accountInteractor.deleteAvatar()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { error -> Timber.e(error) })
            .let { addDisposable(it) }
    }

    /**
     * Applies the mode app-wide first, then passes the same value to the interactor to store.
     */
    fun setNightMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
        settingsInteractor.setTheme(mode);
    }

    fun signOut() {
        trackSignOut()

        // doOnComplete runs before the subscriber's onComplete, so the Auth screen replaces this
        // one before trackLogout fires. On error there is no navigation, although trackSignOut has
        // already been sent.
        authInteractor.clearSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { router.replaceScreen(Screens.Auth) }
                .subscribe({ trackLogout() }, { error -> Timber.e(error) })
                .let { addDisposable(it) }
    }

    /**
     * Reads the interactor property on each call; nothing is cached here.
     */
    fun getThemeMode() = settingsInteractor.themeMode

    /**
     * No subscribeOn here, so loadContacts runs on whatever scheduler it chooses or on the calling
     * thread.
     */
    fun getPhoneNumbers() {
        contactsInteractor.loadContacts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.enableContacts(true) }, { error -> Timber.e(error) })
                .let { addDisposable(it) }
    }

    /**
     * Only two of the four cases act: enabling with no cached id opens the Facebook login, whose
     * token comes back through logInWithFacebook, and disabling with an id calls deleteFacebook.
     * Only null is tested here, so an empty id counts as linked, unlike in renderAccountInfo.
     */
    fun setFacebookEnabled(enable: Boolean) {
        var facebookId = accountInfo?.facebookId

        if (enable) {
            if (facebookId == null) {
                viewState.startFacebookLoginActivity()
            }
        }

        if (!enable) {
            if (facebookId != null) {
                deleteFacebook()
            }
        }
    }

    /**
     * Base and path are joined with no separator. On success the upload indicator is also hidden,
     * so uploadAvatar can end the spinner through this call.
     */
    private fun loadAvatar(avatarUri: String): Disposable = settingsInteractor
        .getProfilePictureUri(avatarScale)
        .ioToMain()
        .subscribe({ baseUrl ->
            viewState.setAvatar(baseUrl + avatarUri)
            viewState.showUploadingAvatar(false)
        }, { error -> Timber.e(error) })

    /**
     * On success the returned image is loaded through loadAvatar. On failure showUploadingAvatar(false) is called.
     */
    private fun uploadAvatar(base64: String) = accountInteractor
        .changeAvatar(base64)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response -> addDisposable(loadAvatar(response.image)) }, { error ->
            Timber.e(error)
            viewState.showUploadingAvatar(false)
        })
        .let { addDisposable(it) }

    /**
     * If this fails the cache stays null, so the guarded methods above keep doing nothing until a
     * link call succeeds.
     */
    private fun loadAccountInfo() = accountInteractor
        .loadCurrentUser()
        .ioToMain()
        .subscribe({ accountInfo ->
            renderAccountInfo(accountInfo)
        }, { error -> Timber.e(error) })
        .let { addDisposable(it) }

    fun trackHyperLinkTap() {
        analyticManager.trackEvent(Event("profile.settings",
                "tap_linkhyper"))
    }

    /**
     * The map keys are handed to findLocale, and the found locale's language selects the article
     * id. If the locale is null or its language is not a key, articleId is null, and navigation
     * still happens with that null argument.
     */
    fun importClicked() {
        settingsInteractor.loadSettings()
                .ioToMain()
                .subscribe({ settings ->
                    val args = Bundle()
                    val ids = settings.faqTeletypeImport
                    val locale = resourceManager.findLocale(ids.keys.toList())
                    val articleId = ids[locale?.language]
                    args.putString("teletype_id", articleId)
                    router.navigateTo(Screens.TeletypeArticle(args))
                }, { error -> Timber.e(error) })
                .let { addDisposable(it) }
    }

    /**
     * Replaces the whole cache, even with null. Each render also sends the loginorsignup event.
     * Null or empty name, uri, gender and phone leave the view's current values as they are.
     */
    private fun renderAccountInfo(accountInfo: AccountInfoResponse?) {
        trackLoginOrSignupTap()
        this.accountInfo = accountInfo

        // Unlike the text fields, the avatar has no empty check; any non-null value starts a load.
        accountInfo?.avatar?.let { avatar -> addDisposable(loadAvatar(avatar)) }

        accountInfo?.name?.takeIf { it.isNotEmpty() }
                ?.let { name -> viewState.setName(name) }

        accountInfo?.uri?.takeIf { it.isNotEmpty() }
                ?.let { uri -> viewState.setUri(uri) }

        accountInfo?.gender?.takeIf { it.isNotEmpty() }
                ?.let { gender -> viewState.setGender(gender) }

        accountInfo?.phone?.takeIf { it.isNotEmpty() }
                ?.let { phone -> viewState.setPhoneNumber(phone) }

        // setPrivate(true) is only ever called here, and never with false.
        if (accountInfo?.isPrivate == true) {
            viewState.setPrivate(true)
        }

        val facebookName = accountInfo?.facebookName
        // A Facebook name is shown only when both facebookName and facebookId are non-empty.
        // Either one missing calls setDefaultFacebookName().
        if (facebookName.isNullOrEmpty() || accountInfo?.facebookId.isNullOrEmpty()) {
            viewState.setDefaultFacebookName()
        } else {
            viewState.setFacebookName(facebookName)
        }

        val twitterName = accountInfo?.twitterName
        // Same rule as for Facebook: the name and the id must both be non-empty.
        if (twitterName.isNullOrEmpty() || accountInfo?.twitterId.isNullOrEmpty()) {
            viewState.setDefaultTwitterName()
        } else {
            viewState.setTwitterName(twitterName)
        }
    }

    private fun handleUriCheck(response: UriCheckResponse) {
        // "invalid_format" calls showErrorBadSymbolsUri(), and every other status except "available"
        // calls showErrorNotFreeUri(). An "available" result makes no view call at all.
        if (response.status == "invalid_format") {
            viewState.showErrorBadSymbolsUri()
        } else if (response.status != "available") {
            viewState.showErrorNotFreeUri()
        }
    }

    /**
     * Checks run in order, and only input that passes all of them hits the network. Example with
     * cached uri "anna": "anna" returns, "ab" (under 3) and a 33-character string return silently,
     * "ann-a" shows the bad-symbols error at '-', and "anna1" is sent.
     */
    fun checkUri(uri: String) {
        val accountInfo = accountInfo ?: return
        val currentUri = accountInfo.uri ?: return
        if (currentUri == uri) {
            return
        }
        if (uri.length < 3 || uri.length > 32) {
            return
        }
        // The first character that is not an ASCII letter or digit calls showErrorBadSymbolsUri() and
        // stops the check, so no network request is made for that input.
        for (character in uri) {
            if (!character.isAsciiLetterOrDigit()) {
                viewState.showErrorBadSymbolsUri()
                return
            }
        }
        accountInteractor
                .checkUri(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> handleUriCheck(response) }, { error -> Timber.e(error) })
                .let { addDisposable(it) }
    }

    /**
     * A fire-and-forget request with no observeOn. Because the cache keeps the old name, saving
     * the same new name again sends it again.
     */
    private fun changeName(name: String, uri: String) {
        accountInteractor.changeName(name, uri)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { error -> Timber.e(error) })
                .let { addDisposable(it) }
    }

    private fun changeUri(uri: String) {
        accountInteractor.changeUri(uri)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { error -> Timber.e(error) })
                .let { addDisposable(it) }
    }

    /**
     * Each track helper below sends one Event with a fixed category and action string; only
     * trackDeauthorization takes its category from the caller.
     */
    private fun trackContactsToggleOn() {
        analyticManager.trackEvent(Event("profile.settings.friendsandquicklogin",
                "toggle_on_contacts"))
    }

    private fun trackFacebookToggleOn() {
        analyticManager.trackEvent(Event("profile.settings.friendsandquicklogin",
                "toggle_on_facebook"))
    }

    private fun trackTwitterToggleOn() {
        analyticManager.trackEvent(Event("profile.settings.friendsandquicklogin",
                "toggle_on_twitter"))
    }

    private fun trackFacebookToggleOff() {
        analyticManager.trackEvent(Event("profile.settings.friendsandquicklogin",
                "toggle_off_facebook"))
    }

    private fun trackTwitterToggleOff() {
        analyticManager.trackEvent(Event("profile.settings.friendsandquicklogin",
                "toggle_off_twitter"))
    }

    private fun trackContactsToggleOff() {
        analyticManager.trackEvent(Event("profile.settings.friendsandquicklogin",
                "toggle_off_contacts"))
    }

    private fun trackSignOut() {
        analyticManager.trackEvent(Event("profile.settings",
                "sign_out"))
    }

    /**
     * Called with one of the SPHERE_ constants, after an unlink succeeds.
     */
    private fun trackDeauthorization(sphere: String) {
        analyticManager.trackEvent(Event(sphere,
                "deauthorization"))
    }

    private fun trackLogout() {
        analyticManager.trackEvent(Event("application",
                "logout"))
    }

    private fun trackGooglePlayTap() {
        analyticManager.trackEvent(Event("profile.settings",
                "tap_googleplay"))
    }

    private fun trackShow() {
        analyticManager.trackEvent(Event("profile.settings",
                "show"))
    }

    private fun trackLinkBlogTap() {
        analyticManager.trackEvent(Event("profile.settings",
                "tap_linkblog"))
    }

    private fun trackHideProfile() {
        analyticManager.trackEvent(Event("profile.settings",
                "hide_profile"))
    }

    private fun trackUnhideProfile() {
        analyticManager.trackEvent(Event("profile.settings",
                "unhide_profile"))
    }

    private fun trackFacebookLinkTap() {
        analyticManager.trackEvent(Event("profile.settings",
                "tap_linkfacebook"))
    }

    private fun trackFindNewFriendsTap() {
        analyticManager.trackEvent(Event("profile.settings.friendsandquicklogin",
                "tap_findnewfriends"))
    }

    private fun trackLanguageTap() {
        analyticManager.trackEvent(Event("profile.settings", "tap_language"))
    }

    private fun trackNotificationsTap() {
        analyticManager.trackEvent(Event("profile.settings", "tap_notifications"))
    }

    private fun trackLoginOrSignupTap() {
        analyticManager.trackEvent(Event("profile.settings", "tap_loginorsignup"))
    }

    /**
     * Refuses unless another login method stays linked. Example: a phone-only account with no
     * Facebook or Twitter id gets showDeletePhoneError and no request.
     */
    fun deletePhone() {
        if (accountInfo?.facebookId == null && accountInfo?.twitterId == null) {
            viewState.showDeletePhoneError()
            return
        }
        authInteractor.unlinkPhone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onPhoneDeleted() }, { error -> Timber.e(error) })
                .let { addDisposable(it) }
    }

    /**
     * Twitter can be removed only while a phone or a Facebook id remains in the cache.
     */
    private fun deleteTwitter() {
        if (accountInfo?.phone == null && accountInfo?.facebookId == null) {
            viewState.showDeleteTwitterError()
            return
        }
        authInteractor.unlinkTwitter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onTwitterDeleted() }, { error -> Timber.e(error) })
                .let { addDisposable(it) }
    }

    /**
     * Facebook can be removed only while a phone or a Twitter id remains.
     */
    private fun deleteFacebook() {
        if (accountInfo?.phone == null && accountInfo?.twitterId == null) {
            viewState.showDeleteFacebookError()
            return
        }
        authInteractor.unlinkFacebook()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onFacebookDeleted() }, { error -> Timber.e(error) })
                .let { addDisposable(it) }
    }

    /**
     * Clearing the cached phone keeps the guards accurate. Example: after this, with no Facebook
     * id, deleteTwitter shows its error instead of unlinking.
     */
    private fun onPhoneDeleted() {
        trackContactsToggleOff()
        trackDeauthorization(SPHERE_APPLICATION_PHONE)
        viewState.setDefaultPhoneNumber()
        accountInfo?.phone = null
    }

    /**
     * Both Twitter fields are cleared, so enableTwitterClick(true) will start OAuth again and
     * deleteFacebook stops counting Twitter as a fallback.
     */
    private fun onTwitterDeleted() {
        trackDeauthorization(SPHERE_APPLICATION_TWITTER)
        trackTwitterToggleOff()

        viewState.setDefaultTwitterName()
        accountInfo?.twitterId = null
        accountInfo?.twitterName = null
    }

    /**
     * Clearing facebookId lets setFacebookEnabled(true) reopen the login and stops deletePhone and
     * deleteTwitter from counting Facebook.
     */
    private fun onFacebookDeleted() {
        trackDeauthorization(SPHERE_APPLICATION_FACEBOOK)
        trackFacebookToggleOff()

        viewState.setDefaultFacebookName()
        accountInfo?.facebookId = null
        accountInfo?.facebookName = null
    }

    companion object {
        private val LK_JOURNAL = "https://journal.app.example/"
        private val LK_FACEBOOK = "https://www.facebook.com/exampleapp/"
        private val LK_SUPPORT = "http://support.app.example"

        private val SPHERE_APPLICATION_PHONE = "application.phone"
        private val SPHERE_APPLICATION_FACEBOOK = "application.facebook"
        private val SPHERE_APPLICATION_TWITTER = "application.twitter"

        /**
         * onActivityResult reacts only to this request code.
         */
        private val CAMERA_REQUEST_CODE = 2
    }
}
