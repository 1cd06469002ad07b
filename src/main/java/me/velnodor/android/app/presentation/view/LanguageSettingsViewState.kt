/*
 * Moxy view state for LanguageSettingsView. Each call becomes a command that is queued, sent to
 * every attached view and replayed on attach, and one queued command is kept per method.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `LanguageSettingsView$$State` : MvpViewState<LanguageSettingsView>(), LanguageSettingsView {
    inner class SetReleaseCountryCommand(val releaseCountry: String) : ViewCommand<LanguageSettingsView>("setReleaseCountry", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LanguageSettingsView) {
            view.setReleaseCountry(releaseCountry)
        }
    }

    /**
     * The parameter name differs from the interface's info. Kotlin allows this for overrides, but
     * named arguments through an interface reference still use info.
     */
    override fun setReleaseCountry(releaseCountry: String) {
        val command = SetReleaseCountryCommand(releaseCountry)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setReleaseCountry(releaseCountry)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is a separate class from SetReleaseCountryCommand, so the two strings are kept side by
     * side in the queue rather than replacing each other.
     */
    inner class SetOnlineStoreCommand(val onlineStore: String) : ViewCommand<LanguageSettingsView>("setOnlineStore", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LanguageSettingsView) {
            view.setOnlineStore(onlineStore)
        }
    }

    override fun setOnlineStore(info: String) {
        val command = SetOnlineStoreCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setOnlineStore(info)
        }
        viewCommands.afterApply(command)
    }
}
