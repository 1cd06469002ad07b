package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`ReviewEditView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records ReviewEditView commands and replays them to attached
 * views.
 */
open class `ReviewEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReviewEditView$$State`()
    }
}
