package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`AuthView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records AuthView commands and replays them to attached
 * views.
 */
open class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AuthView$$State`()
    }
}
