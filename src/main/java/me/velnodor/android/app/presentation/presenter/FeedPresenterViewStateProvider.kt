package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.FeedViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Each call returns a new FeedViewState, the view state Moxy gives FeedPresenter.
 */
open class `FeedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FeedViewState()

}
