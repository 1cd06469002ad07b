package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`WantView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records WantView commands and replays them to attached
 * views.
 */
open class `WantPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WantView$$State`()
    }
}
