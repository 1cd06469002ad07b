package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`ShowsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records ShowsView commands and replays them to attached
 * views.
 */
open class `ShowsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShowsView$$State`()
    }
}
