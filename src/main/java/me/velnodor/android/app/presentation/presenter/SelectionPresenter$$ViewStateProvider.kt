package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`SelectionView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records SelectionView commands and replays them to attached
 * views.
 */
open class `SelectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectionView$$State`()
    }
}
