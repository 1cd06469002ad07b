package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`SearchView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records SearchView commands and replays them to attached
 * views.
 */
open class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchView$$State`()
    }
}
