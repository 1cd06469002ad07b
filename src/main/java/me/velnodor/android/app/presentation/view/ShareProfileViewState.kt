/*
 * Turns each ShareProfileView call into a command that OneExecutionStateStrategy appends to
 * viewCommands, then forwards the call to every attached view. If no view is attached, the command
 * waits in the queue and runs when a view attaches. Once it has run, afterApply removes it, so a
 * view that attaches later never repeats the close or the share.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ShareProfileView$$State` : MvpViewState<ShareProfileView>(), ShareProfileView {

    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the command queued for the next view to
        // attach.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun shareProfile(text: String) {
        val command = ShareProfileCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.shareProfile(text)
        }

        viewCommands.afterApply(command)
    }

    inner class CloseDialogCommand : ViewCommand<ShareProfileView>("closeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareProfileView) {
            view.closeDialog()
        }
    }

    inner class ShareProfileCommand(val text: String) : ViewCommand<ShareProfileView>("shareProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareProfileView) {
            view.shareProfile(text)
        }
    }
}
