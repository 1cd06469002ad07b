package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`LanguageView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records LanguageView commands and replays them to attached
 * views.
 */
open class `LanguagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LanguageView$$State`()
    }
}
