package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`LanguageListView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records LanguageListView commands and replays them to attached
 * views.
 */
open class `LanguageListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LanguageListView$$State`()
    }
}
