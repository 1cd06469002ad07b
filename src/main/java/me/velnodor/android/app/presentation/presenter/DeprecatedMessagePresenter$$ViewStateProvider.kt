package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.DeprecatedMessageViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records DeprecatedMessageView commands and replays them to attached
 * views.
 */
open class `DeprecatedMessagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DeprecatedMessageViewState()
    }
}
