package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`InsightsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records InsightsView commands and replays them to attached
 * views.
 */
open class `InsightsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `InsightsView$$State`()
    }
}
