package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`ArticleTeletypeView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records ArticleTeletypeView commands and replays them to attached
 * views.
 */
open class `ArticleTeletypePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ArticleTeletypeView$$State`()
    }
}
