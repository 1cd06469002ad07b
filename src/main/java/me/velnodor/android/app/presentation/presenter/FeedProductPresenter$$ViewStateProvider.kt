package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.FeedFriendsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records FeedFriendsView commands and replays them to attached
 * views.
 */
open class `FeedProductPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FeedFriendsViewState()
    }
}
