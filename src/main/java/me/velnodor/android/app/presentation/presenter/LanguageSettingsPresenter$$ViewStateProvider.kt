package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`LanguageSettingsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records LanguageSettingsView commands and replays them to attached
 * views.
 */
open class `LanguageSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LanguageSettingsView$$State`()
    }
}
