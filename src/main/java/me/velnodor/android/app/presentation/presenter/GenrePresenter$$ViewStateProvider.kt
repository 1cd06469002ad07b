package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`GenreView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records GenreView commands and replays them to attached
 * views.
 */
open class `GenrePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `GenreView$$State`()
    }
}
