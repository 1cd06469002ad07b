package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`OnboardingFirstView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records OnboardingFirstView commands and replays them to attached
 * views.
 */
open class `OnboardingFirstPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnboardingFirstView$$State`()
    }
}
