package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`MustMatchView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records MustMatchView commands and replays them to attached
 * views.
 */
open class `MustMatchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MustMatchView$$State`()
    }
}
