package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`OnboardingView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records OnboardingView commands and replays them to attached
 * views.
 */
open class `OnboardingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnboardingView$$State`()
    }
}
