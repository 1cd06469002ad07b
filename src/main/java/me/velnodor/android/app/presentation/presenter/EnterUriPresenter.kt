/*
 * Checks a proposed URI on the device first, then asks the account interactor whether it is free,
 * and lets a later save go through only after a positive answer. checkUri and its async result set
 * isUriAvailable, and saveUri reads that flag, so a save sends nothing unless the latest finished
 * check said "available". Both requests run on the io scheduler and deliver on the main thread.
 * Their subscriptions go into one composite that is cleared when the presenter is destroyed.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.responses.UriCheckResponse
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.view.EnterUriView
import me.velnodor.android.app.utils.isAsciiLetterOrDigit
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class EnterUriPresenter(private var accountInteractor: IAccountInteractor,
                        private var analyticManager: IAnalyticManager,
                        private var router: AppRouter) : MvpPresenter<EnterUriView>() {

    /**
     * Written by checkUri and applyCheckResult and read by saveUri; it stays false until a server
     * check answers "available".
     */
    private var isUriAvailable = false

    private var disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen("pickuri")

        trackShown()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun checkUri(uri: String) {
        // The length must be 3 to 32 inclusive; for example "ab" (2) or a 33-character string gets
        // showEmptyUri, not a bad-symbols error, and no request is sent.
        if (uri.length < 3 || uri.length > 32) {
            isUriAvailable = false
            viewState.showEmptyUri()

            return
        }

        // The first character that fails isAsciiLetterOrDigit stops the check before any request
        // is made.
        for (char in uri) {
            if (!char.isAsciiLetterOrDigit()) {
                isUriAvailable = false
                viewState.showErrorBadSymbolsUri()

                return
            }
        }

        // This is reached only after both local checks pass; on error the flag is cleared but the
        // view is not told.
        val subscription = accountInteractor.checkUri(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> applyCheckResult(response) }, { e ->
                    isUriAvailable = false
                    Timber.e(e)
                })
        disposables.add(subscription)
    }

    fun saveUri(uri: String) {
        trackTapDone()

        // The tap is tracked before this test, so it is counted even when the save is skipped.
        if (!isUriAvailable) {
            return
        }

        val subscription = accountInteractor.changeUri(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action { openTabs() }, { e -> Timber.e(e) })
        disposables.add(subscription)
    }

    private fun applyCheckResult(response: UriCheckResponse) {
        // Any status other than the two named ones is shown as a taken URI.
        when (response.status) {
            "available" -> {
                isUriAvailable = true
                viewState.showSuccessUri()
            }
            "invalid_format" -> {
                isUriAvailable = false
                viewState.showErrorBadSymbolsUri()
            }
            else -> {
                isUriAvailable = false
                viewState.showNotFreeUri()
            }
        }
    }

    private fun openTabs() {
        router.navigateTo(Screens.TabsFragment(null))
    }

    private fun trackTapDone() {
        analyticManager.trackEvent(Event(
                category = "pickuri",
                action = "tap_done"
        ))
    }

    private fun trackShown() {
        analyticManager.trackEvent(Event(
                category = "pickuri",
                action = "show"
        ))
    }
}
