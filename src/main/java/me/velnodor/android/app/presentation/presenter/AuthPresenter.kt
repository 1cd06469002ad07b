/*
 * Drives the login popup. Each provider flow (Facebook, phone, Twitter) exchanges a credential
 * through the auth interactor and then loads the current user, and the returned account decides
 * whether the router opens the Uri screen or resets to the tabs. Streams run through ioToMain,
 * toggle provider-specific progress on the view, and are registered with addDisposable. Analytics
 * calls run alongside every flow, using short "loginpopup" names for popup taps and
 * "application."-prefixed names for authorization results.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.schedulers.Schedulers
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.responses.AccountInfoResponse
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.BasePresenter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.view.AuthView
import me.velnodor.android.app.utils.ioToMain
import moxy.InjectViewState
import timber.log.Timber

/**
 * Moxy supplies viewState, through which every view command in this presenter is sent.
 */
@InjectViewState
class AuthPresenter(
        private var authInteractor: IAuthInteractor,
        private var accountInteractor: IAccountInteractor,
        private val analyticManager: IAnalyticManager,
        private val settingsInteractor: ISettingsInteractor,
        private val router: AppRouter
): BasePresenter<AuthView>() {

    /**
     * Moxy calls this once per presenter rather than on every reattach, so the settings load and
     * the popup-shown events happen once.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        getSettings()
        analyticManager.trackScreen("loginpopup")
        logLoginPopupShown()
    }

    fun getSettings(){
        // Subscribed on the io scheduler with no observeOn, so the callbacks run off the main
        // thread, and a failure only reaches Timber.
        addDisposable(settingsInteractor.loadSettings()
            .subscribeOn(Schedulers.io())
            .subscribe({
                // the loaded settings are not used here
            },{
                Timber.e(it)
            })
        )
    }

    fun getAccountInteractor() = accountInteractor

    /**
     * The external-success event is sent before the null check. A null token is therefore still
     * counted as a provider success, but it starts no request and shows nothing.
     */
    fun logInWithFacebook(token: String?) {
        logExternalAuthSuccess(facebookSource)
        token ?: return
        // flatMap runs the user load after the login, so handleAccountResponse receives the
        // account, not the login result. Progress is hidden only on error, and a failure is logged
        // without an errorAuth message. For token "" the failure message reads "access token is
        // empty".
        addDisposable(
            authInteractor.logOnFacebook(token)
                .flatMap { accountInteractor.loadCurrentUser() }
                .ioToMain()
                .doOnSubscribe { viewState.showFacebookProgress(true) }
                .doOnError { viewState.showFacebookProgress(false) }
                .subscribe(
                    { handleAccountResponse(it, facebookSource) },
                    { logAuthFailure(it, facebookSource, "access token is ${if (token.isEmpty()) "empty" else "set"}") })
        )
    }

    fun onFacebookAuthFailed(error: String?){
        logExternalAuthFailure(facebookSource, error)
        viewState.errorAuth("Facebook authentication failed")
    }

    fun onAuthError(error: Exception){
        // Uses the first non-null text: localizedMessage, then message, then the fixed fallback.
        // The analytics event is filed under the phone source.
        viewState.errorAuth(error.localizedMessage ?: error.message ?: "Authentication failed")
        logExternalAuthFailure(phoneSource, error.message)
    }

    fun onTwitterAuthFailed(error: String?){
        logExternalAuthFailure(twitterSource, error)
        viewState.errorAuth("Twitter authentication failed")
    }

    fun loginWithPhone(token: String) {
        logExternalAuthSuccess(phoneSource)
        addDisposable(
                authInteractor.logOnPhone(token)
                    .flatMap { accountInteractor.loadCurrentUser() }
                    .ioToMain()
                    .doOnSubscribe { viewState.showPhoneLoginProgress(true) }
                    .doOnError { viewState.showPhoneLoginProgress(false) }
                    .subscribe(
                            { handleAccountResponse(it, phoneSource) },
                            { logAuthFailure(it, phoneSource, "token is ${if (token.isEmpty()) "empty" else "set"}") })
        )
    }

    fun onAuthCancelled(){
        viewState.cancelledAuth()
    }

    /**
     * Unlike the Facebook and phone flows, a failure here both logs and shows an errorAuth message
     * to the view.
     */
    fun loginWithTwitter(requestToken: String, verifier: String) {
        logExternalAuthSuccess(twitterSource)
        addDisposable(
            authInteractor.logOnTwitter(requestToken, verifier)
                .flatMap { accountInteractor.loadCurrentUser() }
                .ioToMain()
                .doOnSubscribe { viewState.showTwitterProgress(true) }
                .doOnError {  viewState.showTwitterProgress(false) }
                .subscribe(
                    { handleAccountResponse(it, twitterSource) },
                     {
                        logAuthFailure(it, twitterSource, "request token = $requestToken")
                        viewState.errorAuth("Twitter authentication failed")
                    }
                )
        )
    }


    /**
     * The same message goes into both the internal authorization failure event and the internal
     * login failure event before the throwable is logged.
     */
    private fun logAuthFailure(e: Throwable, source: String, message: String) {
        logInternalAuthFailure(source, message)
        logInternalLoginFailure(source, message)
        Timber.e(e)
    }


    /**
     * Only hasDefaultUri == true takes the registration path; false and null both go to login.
     * Registration pushes the Uri screen, while login uses newRootScreen to make the tabs the new
     * root of the navigation stack.
     */
    private fun handleAccountResponse(accountInfo: AccountInfoResponse, source: String){
        logInternalAuthSuccess(source)
        // an account that still has the default uri counts as a new registration
        if (accountInfo.hasDefaultUri == true) {
            logRegistration(source)
            router.navigateTo(Screens.Uri)
        } else {
            logInternalLoginSuccess(source)
            logLoginAttempt(source)
            router.newRootScreen(Screens.TabsFragment(null))
        }
    }

    fun openPrivacyPolicy(){
        logTermsOfServiceTap()
        router.navigateTo(Screens.Privacy())
    }

    fun onFacebookButtonClick(){
        logLoginPopupShow(facebookLoginSource)
        viewState.startFacebookLogin()
    }

    fun onPhoneButtonClick(){
        logLoginPopupShow(phoneLoginSource)
        viewState.startPhoneLogin()
    }

    /**
     * Opens an OAuth session with the callback constant and hands the returned redirectURL to the
     * view to open. A failure is logged and then routed through onTwitterAuthFailed, which sends
     * the external-failure event and shows the error.
     */
    fun startTwitterLogin(){
        logLoginPopupShow(twitterLoginSource)
        addDisposable(
                authInteractor.startTwitterOAuth(externalAuthCallback)
                    .ioToMain()
                    .doOnSubscribe { viewState.showTwitterProgress(true) }
                    .doOnError { viewState.showTwitterProgress(false) }
                    .subscribe(
                            { viewState.startTwitterLogin(it.redirectURL) },
                            { logAuthFailure(it, twitterSource, twitterOAuthFlowMessage)
                                onTwitterAuthFailed("Couldn't start OAuth session")
                            })
        )
    }




    /**
     * This and the helpers below only build Event objects from a source and an action name.
     * Failure events add a "message" param, and here that text may be null.
     */
    private fun logExternalAuthFailure(source: String, error: String?){
        val params = arrayListOf<EventParam>(EventParam("message", error))
        analyticManager.trackEvent(Event(source, "externalauthorization_failure", params = params))
    }

    private fun logExternalAuthSuccess(source: String){
        analyticManager.trackEvent(Event(source, "externalauthorization_success"))
    }

    private fun logInternalAuthFailure(source: String, error: String){
        val params = arrayListOf<EventParam>(EventParam("message", error))
        analyticManager.trackEvent(Event(source, "internalauthorization_failure", params = params))
    }

    private fun logInternalAuthSuccess(source: String){
        analyticManager.trackEvent(Event(source, "internalauthorization_success"))
    }

    private fun logInternalLoginFailure(source: String, error: String){
        val params = arrayListOf<EventParam>(EventParam("message", error))
        analyticManager.trackEvent(Event(source, "internallogin_failure", params = params))
    }

    private fun logInternalLoginSuccess(source: String){
        analyticManager.trackEvent(Event(source, "internallogin_success"))
    }

    /**
     * Prefixes the short source, so the Facebook button sends "loginpopup.facebook" with action
     * "show".
     */
    private fun logLoginPopupShow(source: String){
        analyticManager.trackEvent(Event("loginpopup.$source", "show"))
    }

    private fun logLoginAttempt(source: String){
        analyticManager.trackEvent(Event(source, "login"))
    }

    private fun logRegistration(source: String){
        analyticManager.trackEvent(Event(source, "registration"))
    }

    private fun logLoginPopupShown(){
        analyticManager.trackEvent(Event("loginpopup", "show"))
    }

    private fun logTermsOfServiceTap(){
        analyticManager.trackEvent(Event("loginpopup", "tap_termsofservice"))
    }


    companion object {
        /**
         * This is passed to startTwitterOAuth when the Twitter session starts. The view then opens the
         * redirectUrl it gets back.
         */
        private const val externalAuthCallback = "https://tw-oauth.callback.app.example"

        /**
         * Short names, used only in the loginpopup.<source> tap events.
         */
        private const val facebookLoginSource = "facebook"
        private const val phoneLoginSource = "phone"
        private const val twitterLoginSource = "twitter"
        private const val twitterOAuthFlowMessage = "Twitter OAuth Flow"

        /**
         * Prefixed names, used as the source of the authorization, login and registration events.
         */
        private const val facebookSource = "application.facebook"
        private const val phoneSource = "application.phone"
        private const val twitterSource = "application.twitter"
    }

}
