/*
 * Forwards each TabView call to every attached view after recording it in viewCommands, so a
 * reattached view is restored by replaying the stored commands. The three setters use
 * AddToEndSingleStrategy, keeping only the newest value of each. reselectTab uses
 * OneExecutionStateStrategy and is dropped after it runs. Replay follows the order of each
 * command's most recent call.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `TabView$$State` : MvpViewState<TabView>(), TabView {

    override fun reselectTab(tab: String) {
        val command = ReselectTabCommand(tab)
        viewCommands.beforeApply(command)

        // A reselect issued while no view is attached stays queued and reaches the first view to
        // attach.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.reselectTab(tab)
        }

        viewCommands.afterApply(command)
    }

    override fun setActiveTab(tab: String) {
        // Calling setActiveTab with "a" and then "b" while detached leaves a single
        // SetActiveTabCommand holding "b", so the view is restored to "b".
        val command = SetActiveTabCommand(tab)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setActiveTab(tab)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag is stored, so setting true and then false while detached replays just
     * false.
     */
    override fun setFeedMissedInfo(missed: Boolean) {
        val command = SetFeedMissedInfoCommand(missed)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setFeedMissedInfo(missed)
        }

        viewCommands.afterApply(command)
    }

    override fun setFeedSubtab(subtab: String) {
        val command = SetFeedSubtabCommand(subtab)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setFeedSubtab(subtab)
        }

        viewCommands.afterApply(command)
    }

    inner class SetActiveTabCommand(val tab: String) : ViewCommand<TabView>("setActiveTab", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TabView) {
            view.setActiveTab(tab)
        }
    }

    inner class SetFeedMissedInfoCommand(val missed: Boolean) : ViewCommand<TabView>("setFeedMissedInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TabView) {
            view.setFeedMissedInfo(missed)
        }
    }

    inner class SetFeedSubtabCommand(val subtab: String) : ViewCommand<TabView>("setFeedSubtab", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TabView) {
            view.setFeedSubtab(subtab)
        }
    }

    /**
     * This runs only once, so a reselect does not replay on a later reattach.
     */
    inner class ReselectTabCommand(val tab: String) : ViewCommand<TabView>("reselectTab", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TabView) {
            view.reselectTab(tab)
        }
    }
}
