package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`ShareProfileView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records ShareProfileView commands and replays them to attached
 * views.
 */
open class `ShareProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShareProfileView$$State`()
    }
}
