/*
 * Records each SelectionView call as a command object and forwards it to every attached view, so a
 * view that attaches later can be brought up to date. Every override follows one order: build the
 * command, let viewCommands.beforeApply queue it by its strategy, return early if no view is
 * attached, call each view in views, then call viewCommands.afterApply. A queued command's apply
 * replays the same call on a view that attaches. Commands using AddToEndSingleStrategy keep only
 * their latest instance, while OneExecutionStateStrategy ones leave the queue once they have run.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.local.Filter
import me.velnodor.android.app.data.entities.local.Sorting
import me.velnodor.android.app.ui.models.SelectionScreenViewModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SelectionView$$State`: MvpViewState<SelectionView>(), SelectionView {
    override fun setScreen(screen: ArrayList<SelectionScreenViewModel.SelectionView>) {
        val command = SetScreenCommand(screen)
        // beforeApply comes before the hasNotView check so a call made while no view is attached
        // still sits in the queue and is replayed on attach; moving it below the return would lose
        // those calls.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setScreen(screen)
        }

        // Reached only when at least one view received the call; AddToEndSingleStrategy leaves the
        // command queued here, while the one-shot strategy removes it at this step.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches by command class, so a newer setScreen replaces an earlier one
     * in the queue instead of both being replayed. The list is held by reference, so later changes
     * to it appear on replay.
     */
    inner class SetScreenCommand(val screen: ArrayList<SelectionScreenViewModel.SelectionView>):
            ViewCommand<SelectionView>("setScreen", AddToEndSingleStrategy::class.java){
        override fun apply(view: SelectionView) {
            view.setScreen(screen)
        }
    }
    /**
     * A second call replaces the first in the queue, so a re-attached view gets only the latest
     * color back.
     */
    override fun setBackgroundColor(backgroundColor: String) {
        val command = SetBackgroundColorCommand(backgroundColor)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setBackgroundColor(backgroundColor)
        }

        viewCommands.afterApply(command)
    }

    inner class SetBackgroundColorCommand(val backgroundColor: String):
            ViewCommand<SelectionView>("setBackgroundColor", AddToEndSingleStrategy::class.java){
        override fun apply(view: SelectionView) {
            view.setBackgroundColor(backgroundColor)
        }
    }
    /**
     * Only the last ShowLoadingCommand is kept, so true followed by false leaves just false to
     * replay, and a view attaching after loading ended shows no spinner.
     */
    override fun showLoading(loading: Boolean) {
        val command = ShowLoadingCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading(loading)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val loading: Boolean):
            ViewCommand<SelectionView>("showLoading", AddToEndSingleStrategy::class.java){
        override fun apply(view: SelectionView) {
            view.showLoading(loading)
        }
    }

    override fun showMessage() {
        val command = ShowMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMessage()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message is shown once and then leaves the queue, so a re-attach does not show it again.
     */
    inner class ShowMessageCommand():
            ViewCommand<SelectionView>("showMessage", OneExecutionStateStrategy::class.java){
        override fun apply(view: SelectionView) {
            view.showMessage()
        }
    }

    /**
     * An error raised while no view is attached waits in the queue and is shown on the first
     * attach, then removed after it runs.
     */
    override fun showErrorMessage(message: String) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showErrorMessage(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorMessageCommand(val message: String):
            ViewCommand<SelectionView>("showErrorMessage", OneExecutionStateStrategy::class.java){
        override fun apply(view: SelectionView) {
            view.showErrorMessage(message)
        }
    }

    /**
     * All seven values travel as one command, so a replay restores header visibility and its texts
     * from the same call; nullable arguments pass through as given.
     */
    override fun setReference(enable: Boolean, titleText: String?, firstLine: String?, secondLine: String?, thirdLine: String?, width: Boolean?,icon: Long?) {
        val command = SetReferenceCommand(enable,titleText,firstLine, secondLine, thirdLine,width,icon)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setReference(enable,titleText, firstLine, secondLine, thirdLine,width,icon)
        }

        viewCommands.afterApply(command)
    }

    inner class SetReferenceCommand(val enable: Boolean, val titleText: String?, val firstLine: String?, val secondLine: String?, val thirdLine: String?, val width: Boolean?,val icon: Long?):
            ViewCommand<SelectionView>("setReference", AddToEndSingleStrategy::class.java){
        override fun apply(view: SelectionView) {
            view.setReference(enable,titleText, firstLine, secondLine, thirdLine, width,icon)
        }
    }

    /**
     * The sortings and filters lists are held by reference in the command, and the panel opening
     * is one-shot, so it is not shown again on a later attach.
     */
    override fun showFilterView(sortings: List<Sorting>, filters: List<Filter>) {
        val command = ShowFilterViewCommand(sortings, filters)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFilterView(sortings, filters)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFilterViewCommand(val sortings: List<Sorting>, val filters: List<Filter>):
            ViewCommand<SelectionView>("showFilterView", OneExecutionStateStrategy::class.java){
        override fun apply(view: SelectionView) {
            view.showFilterView(sortings,filters)
        }
    }

    /**
     * Queued even with no view attached, so a hide issued while detached still reaches the next
     * attached view, once.
     */
    override fun hideFilterView() {
        val command = HideFilterViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideFilterView()
        }

        viewCommands.afterApply(command)
    }

    inner class HideFilterViewCommand():
            ViewCommand<SelectionView>("hideFilterView", OneExecutionStateStrategy::class.java){
        override fun apply(view: SelectionView) {
            view.hideFilterView()
        }
    }


    /**
     * The counter keeps only its last visible/text pair, so after (true, "3") then (true, "5") a
     * re-attached view replays only "5".
     */
    override fun showFilterCounter(visible: Boolean, counterText: String) {
        val command = ShowFilterCounterCommand(visible,counterText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showFilterCounter(visible,counterText)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFilterCounterCommand(val visible: Boolean,val counterText: String):
            ViewCommand<SelectionView>("showFilterCounter", AddToEndSingleStrategy::class.java){
        override fun apply(view: SelectionView) {
            view.showFilterCounter(visible,counterText)
        }
    }

    /**
     * Popup progress follows the same latest-wins rule as showLoading but is its own command
     * class, so the two never replace each other in the queue.
     */
    override fun showPopupProgress(visible: Boolean) {
        val command = ShowPopupProgressCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPopupProgress(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowPopupProgressCommand(val visible: Boolean):
            ViewCommand<SelectionView>("showPopupProgress", AddToEndSingleStrategy::class.java){
        override fun apply(view: SelectionView) {
            view.showPopupProgress(visible)
        }
    }

}
