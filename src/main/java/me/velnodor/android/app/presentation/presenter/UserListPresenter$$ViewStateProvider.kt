package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`UserListView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records UserListView commands and replays them to attached
 * views.
 */
open class `UserListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UserListView$$State`()
    }
}
