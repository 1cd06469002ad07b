/*
 * Wraps each showLanguages call in a command, forwards it to every attached view and keeps it
 * queued for views that attach later.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.Country
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `LanguageListView$$State` : MvpViewState<LanguageListView>(), LanguageListView {
    /**
     * AddToEndSingleStrategy replaces any earlier queued list, so a reattached view gets only the
     * newest one.
     */
    inner class ShowLanguagesCommand(val languages: List<Country>) : ViewCommand<LanguageListView>("showLanguages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LanguageListView) {
            view.showLanguages(languages)
        }
    }

    override fun showLanguages(languages: List<Country>) {
        val command = ShowLanguagesCommand(languages)
        viewCommands.beforeApply(command)
        // Without a view, afterApply is skipped and the list waits in the queue for replay.
        if (hasNotView()) return

        views.forEach {
            it.showLanguages(languages)
        }
        viewCommands.afterApply(command)
    }
}
