package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`OnboardingThirdView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records OnboardingThirdView commands and replays them to attached
 * views.
 */
open class `OnboardingThirdPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnboardingThirdView$$State`()
    }
}
