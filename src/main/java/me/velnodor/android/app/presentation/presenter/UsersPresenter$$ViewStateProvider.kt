package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`UsersView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records UsersView commands and replays them to attached
 * views.
 */
open class `UsersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UsersView$$State`()
    }
}
