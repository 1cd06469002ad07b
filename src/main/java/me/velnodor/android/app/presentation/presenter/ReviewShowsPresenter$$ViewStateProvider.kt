package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`ReviewShowsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records ReviewShowsView commands and replays them to attached
 * views.
 */
open class `ReviewShowsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReviewShowsView$$State`()
    }
}
