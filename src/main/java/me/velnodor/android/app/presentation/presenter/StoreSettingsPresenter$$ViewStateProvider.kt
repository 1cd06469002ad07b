package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`StoreSettingsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records StoreSettingsView commands and replays them to attached
 * views.
 */
open class `StoreSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `StoreSettingsView$$State`()
    }
}
