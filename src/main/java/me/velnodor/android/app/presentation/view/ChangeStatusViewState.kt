/*
 * Moxy view state that sits between a presenter and the attached ChangeStatusView instances. It
 * records each call as a command before forwarding it, and each command's strategy decides what
 * stays in the queue replayed to a view that attaches. The latest status is kept, while a close
 * request is kept only until one view has run it.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class ChangeStatusViewState : MvpViewState<ChangeStatusView>(), ChangeStatusView {
    override fun setStatus(status: String?, description: String) {
        var setStatusCommand = SetStatusCommand(status, description)
        viewCommands.beforeApply(setStatusCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setStatus(status, description)
        }

        viewCommands.afterApply(setStatusCommand)
    }


    /**
     * Replaces any earlier status command, so a newly attached view receives only the last status
     * and description, e.g. setStatus("a", "x") then setStatus(null, "y") replays just null and
     * "y".
     */
    inner class SetStatusCommand(val status: String?, val description: String) : ViewCommand<ChangeStatusView>("setStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChangeStatusView) {
            view.setStatus(status, description)
        }
    }

    override fun closeDialog() {
        var closeDialogCommand = CloseDialogCommand()
        viewCommands.beforeApply(closeDialogCommand)

        // Returning here skips afterApply, so a closeDialog made while no view is attached stays
        // queued and closes the dialog on the next attach instead of being lost.
        if (hasNotView()) return

        for (view in views) {
            view.closeDialog()
        }

        viewCommands.afterApply(closeDialogCommand)
    }


    inner class CloseDialogCommand : ViewCommand<ChangeStatusView>("closeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangeStatusView) {
            view.closeDialog()
        }
    }

}
