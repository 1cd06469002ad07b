/*
 * Reports onboarding page views, forward swipes and skips to analytics, and passes finish and skip
 * on to the view. currentPosition remembers the last page shown so that a forward move can be told
 * apart from a backward one.
 */
package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.view.OnboardingView

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class OnboardingPresenter(private val analyticManager: IAnalyticManager,
                          private val router: AppRouter) : MvpPresenter<OnboardingView>() {

    /**
     * Starts at 0, so the onScreenShown(0) call on first attach logs no swipe, because 0 is not
     * greater than 0.
     */
    private var currentPosition = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        onScreenShown(0)
    }

    fun onScreenShown(position: Int) {
        analyticManager.trackScreen("onboarding.screen_$position")
        // Example: moving from page 1 to page 2 tracks the screen twice (here and in
        // trackSwipeNext), logs swipe_next, then logs show; moving back from 2 to 1 only updates
        // the position and logs show.
        if (position > currentPosition) {
            currentPosition = position
            trackSwipeNext(position)
        } else {
            currentPosition = position
        }
        analyticManager.trackEvent(Event("onboarding.screen_$position", "show"))
    }

    fun trackSwipeNext(position: Int) {
        analyticManager.trackScreen("onboarding.screen_$position")
        analyticManager.trackEvent(Event("onboarding.screen_$position", "swipe_next"))
    }

    /**
     * Logs the skip for the given page, then starts the main activity with "user_position";
     * finishOnboarding instead asks the view for the next page.
     */
    fun skipOnboarding(position: Int) {
        trackSkip(position)
        showUserPosition()
    }

    private fun trackSkip(position: Int) {
        analyticManager.trackEvent(Event("onboarding.screen_$position", "tap_skip"))
    }

    fun finishOnboarding() {
        viewState.nextPage()
    }

    fun showUserPosition() {
        viewState.startMainActivity("user_position")
    }
}
