package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`OnboardingSecondView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records OnboardingSecondView commands and replays them to attached
 * views.
 */
open class `OnboardingSecondPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnboardingSecondView$$State`()
    }
}
