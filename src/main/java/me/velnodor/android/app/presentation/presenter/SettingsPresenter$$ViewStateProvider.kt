package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`SettingsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records SettingsView commands and replays them to attached
 * views.
 */
open class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsView$$State`()
    }
}
