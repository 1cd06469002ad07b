/*
 * Queues each GenreView call as a command, sends it to every attached view and replays the queue
 * when a view attaches. A recreated screen therefore gets its last item list and its last progress
 * state.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.ui.models.GenreScreenViewModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `GenreView$$State` : MvpViewState<GenreView>(), GenreView {
    override fun showProgress(visible: Boolean) {
        val command = ShowProgressCommand(visible)
        viewCommands.beforeApply(command)
        // With no view attached, this returns before afterApply, so the command stays in the
        // queue.
        if (hasNotView()) return

        views.forEach {
            it.showProgress(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val visible: Boolean) : ViewCommand<GenreView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GenreView) {
            view.showProgress(visible)
        }
    }

    /**
     * Each newer setScreen call replaces this command in the queue, so only the latest list is
     * replayed.
     */
    inner class SetScreenCommand(val items: List<GenreScreenViewModel.GenreView>) : ViewCommand<GenreView>("setScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GenreView) {
            view.setScreen(items)
        }
    }

    override fun setScreen(items: List<GenreScreenViewModel.GenreView>) {
        val command = SetScreenCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setScreen(items)
        }
        viewCommands.afterApply(command)
    }
}
