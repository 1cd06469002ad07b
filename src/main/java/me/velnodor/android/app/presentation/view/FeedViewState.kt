/*
 * Queues FeedView calls as commands and forwards them to attached views, so tab selection and
 * counts survive a view being recreated. Each method stores its command through
 * viewCommands.beforeApply before checking for a view, then delivers it and calls afterApply. All
 * four commands use AddToEndSingleStrategy, so the queue holds at most one entry of each command
 * class.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class FeedViewState : MvpViewState<FeedView>(), FeedView {
    /**
     * A reattached view replays the tab selections and counts in the order of their latest calls.
     */
    override fun selectFriendsTab() {
        val command = SelectFriendsTabCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.selectFriendsTab() }

        viewCommands.afterApply(command)
    }

    override fun selectActivitiesTab() {
        val command = SelectActivitiesTabCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.selectActivitiesTab() }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest count is replayed: setSocialCount(3) then setSocialCount(5) leaves one
     * command carrying 5, placed after any tab command issued before it.
     */
    override fun setSocialCount(count: Int) {
        val command = SetSocialCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setSocialCount(count) }

        viewCommands.afterApply(command)
    }

    override fun setProductCount(count: Int) {
        val command = SetProductCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setProductCount(count) }

        viewCommands.afterApply(command)
    }

    inner class SetProductCountCommand(val count: Int) : ViewCommand<FeedView>("setProductCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedView) {
            view.setProductCount(count)
        }
    }

    inner class SetSocialCountCommand(val count: Int) : ViewCommand<FeedView>("setSocialCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedView) {
            view.setSocialCount(count)
        }
    }

    /**
     * The two tab commands are distinct command classes, so both can be queued. The one called last
     * sits last and decides the tab on replay.
     */
    inner class SelectActivitiesTabCommand : ViewCommand<FeedView>("selectActivitiesTab", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedView) {
            view.selectActivitiesTab()
        }
    }

    inner class SelectFriendsTabCommand : ViewCommand<FeedView>("selectFriendsTab", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedView) {
            view.selectFriendsTab()
        }
    }
}
