/*
 * View state behind ChangeStatusShowView, which mixes strategies. setData uses
 * AddToEndSingleStrategy, so the latest list stays queued and is applied again to each view that
 * attaches later. showEditReviewDialog and closeDialog use OneExecutionStateStrategy and run once.
 * A dialog call made while no view is attached waits and runs on the next attach.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.ui.models.ChangeStatusViewModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ChangeStatusShowView$$State` : MvpViewState<ChangeStatusShowView>(), ChangeStatusShowView {

    override fun showEditReviewDialog() {
        val command = ShowEditReviewDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showEditReviewDialog() }

        viewCommands.afterApply(command)
    }

    override fun setData(items: List<ChangeStatusViewModel.ChangeStatusView>) {
        val command = SetDataCommand(items)
        // Two setData calls leave only the second list queued, because AddToEndSingleStrategy
        // drops the earlier command tagged "setData".
        viewCommands.beforeApply(command)

        // A list set while detached is kept and shown when a view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { it.setData(items) }

        viewCommands.afterApply(command)
    }

    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.closeDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * Dropped after it runs, so the edit dialog is not reopened when the view attaches again.
     */
    open inner class ShowEditReviewDialogCommand : ViewCommand<ChangeStatusShowView>("showEditReviewDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangeStatusShowView) {
            view.showEditReviewDialog()
        }
    }

    /**
     * The list is held by reference in the command and reapplied on every later attach until
     * another setData replaces it.
     */
    open inner class SetDataCommand(val items: List<ChangeStatusViewModel.ChangeStatusView>)
        : ViewCommand<ChangeStatusShowView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChangeStatusShowView) {
            view.setData(items)
        }
    }

    /**
     * One-shot, so a close request made before a rotation does not close a dialog opened after it.
     */
    open inner class CloseDialogCommand : ViewCommand<ChangeStatusShowView>("closeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangeStatusShowView) {
            view.closeDialog()
        }
    }
}
