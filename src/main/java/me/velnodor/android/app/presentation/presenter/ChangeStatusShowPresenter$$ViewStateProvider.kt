package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`ChangeStatusShowView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records ChangeStatusShowView commands and replays them to attached
 * views.
 */
open class `ChangeStatusShowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChangeStatusShowView$$State`()
    }
}
