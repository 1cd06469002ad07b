package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`PersonView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records PersonView commands and replays them to attached
 * views.
 */
open class `PersonPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PersonView$$State`()
    }
}
