package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`SeasonsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records SeasonsView commands and replays them to attached
 * views.
 */
open class `EpisodesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SeasonsView$$State`()
    }
}
