package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`WatchedView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records WatchedView commands and replays them to attached
 * views.
 */
open class `WatchedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WatchedView$$State`()
    }
}
