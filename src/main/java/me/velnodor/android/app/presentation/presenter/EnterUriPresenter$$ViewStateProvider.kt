package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.EnterUriViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records EnterUriView commands and replays them to attached
 * views.
 */
open class `EnterUriPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return EnterUriViewState()
    }
}
