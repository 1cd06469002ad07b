/*
 * Moxy view state behind FindFriendsView. Each call is wrapped in a command, registered in the
 * queue, sent to every attached view and replayed to views that attach later. The two toggles keep
 * only their newest value, while the friends message is delivered once and then dropped.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FindFriendsView$$State` : MvpViewState<FindFriendsView>(), FindFriendsView {
    /**
     * Uses OneExecutionStateStrategy: with no view attached, the message waits in the queue, and
     * afterApply removes it once it is shown. So a count of 3 sent while detached appears on the
     * next attach and not on any later one.
     */
    inner class ShowAddedFriendsMessageCommand(val count: Int) : ViewCommand<FindFriendsView>("showAddedFriendsMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FindFriendsView) {
            view.showAddedFriendsMessage(count)
        }
    }

    override fun showAddedFriendsMessage(count: Int) {
        val command = ShowAddedFriendsMessageCommand(count)
        viewCommands.beforeApply(command)
        // This return skips afterApply when no view is attached, which is what keeps the message
        // queued.
        if (hasNotView()) return

        views.forEach {
            it.showAddedFriendsMessage(count)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops earlier commands of this class, so enableFacebookToggle(true)
     * followed by enableFacebookToggle(false) while detached leaves only false to replay.
     */
    inner class EnableFacebookToggleCommand(val enabled: Boolean) : ViewCommand<FindFriendsView>("enableFacebookToggle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FindFriendsView) {
            view.enableFacebookToggle(enabled)
        }
    }

    override fun enableFacebookToggle(enable: Boolean) {
        val command = EnableFacebookToggleCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.enableFacebookToggle(enable)
        }
        viewCommands.afterApply(command)
    }

    inner class EnableContactsCommand(val enabled: Boolean) : ViewCommand<FindFriendsView>("enableContacts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FindFriendsView) {
            view.enableContacts(enabled)
        }
    }

    override fun enableContacts(enable: Boolean) {
        val command = EnableContactsCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.enableContacts(enable)
        }
        viewCommands.afterApply(command)
    }
}
