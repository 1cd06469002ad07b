/*
 * Queues and forwards FeedActivityView calls so that a feed screen which detaches and reattaches
 * gets its state replayed. Every method wraps its arguments in a command and lets
 * viewCommands.beforeApply update the queue for that command's strategy. It then delivers the
 * command to each attached view and calls afterApply. Progress commands use SkipStrategy and are
 * never replayed. setData and the empty-list toggles keep one entry per command class, while new
 * pages, old pages and follow changes pile up in call order.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.SocialEvent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class FeedActivityViewState : MvpViewState<FeedActivityView>(), FeedActivityView {

    /**
     * With no view attached, the method returns after beforeApply, so an AddToEndStrategy command
     * like this one waits in the queue and reaches the next view that attaches.
     */
    override fun addNewData(newData: List<SocialEvent>) {
        val command = AddNewDataCommand(newData)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addNewData(newData) }

        viewCommands.afterApply(command)
    }

    /**
     * SetDataCommand is AddToEndSingle: a second setData removes the first from the queue and
     * appends itself. For example, setData(A), addOldData(X), setData(B) queues addOldData(X) then
     * setData(B).
     */
    override fun setData(data: List<SocialEvent>) {
        val command = SetDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setData(data) }

        viewCommands.afterApply(command)
    }

    override fun hideEmptyList() {
        val command = HideEmptyListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideEmptyList() }

        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * ShowProgressCommand uses SkipStrategy, so beforeApply does not store it. A call made while
     * no view is attached is lost, and a reattached view does not get the progress state back.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress() }

        viewCommands.afterApply(command)
    }

    override fun unfollowUser(userId: Int) {
        val command = UnfollowUserCommand(userId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.unfollowUser(userId) }

        viewCommands.afterApply(command)
    }

    override fun showEmptyList() {
        val command = ShowEmptyListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEmptyList() }

        viewCommands.afterApply(command)
    }

    override fun followUser(userId: Int) {
        val command = FollowUserCommand(userId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.followUser(userId) }

        viewCommands.afterApply(command)
    }

    /**
     * Older pages queue after earlier calls. Two addOldData calls for pages P1 and P2 replay as P1
     * then P2, the same order in which they were first delivered.
     */
    override fun addOldData(oldData: List<SocialEvent>) {
        val command = AddOldDataCommand(oldData)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addOldData(oldData) }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every follow command, even several for the same user id.
     */
    inner class FollowUserCommand(val userId: Int) : ViewCommand<FeedActivityView>("followUser", AddToEndStrategy::class.java) {
        override fun apply(view: FeedActivityView) {
            view.followUser(userId)
        }
    }

    inner class UnfollowUserCommand(val userId: Int) : ViewCommand<FeedActivityView>("unfollowUser", AddToEndStrategy::class.java) {
        override fun apply(view: FeedActivityView) {
            view.unfollowUser(userId)
        }
    }

    inner class HideProgressCommand : ViewCommand<FeedActivityView>("hideProgress", SkipStrategy::class.java) {
        override fun apply(view: FeedActivityView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<FeedActivityView>("showProgress", SkipStrategy::class.java) {
        override fun apply(view: FeedActivityView) {
            view.showProgress()
        }
    }

    /**
     * Show and hide use separate command classes. Each call moves its own entry to the end, so
     * whichever was called last is applied last on replay.
     */
    inner class HideEmptyListCommand : ViewCommand<FeedActivityView>("hideEmptyList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedActivityView) {
            view.hideEmptyList()
        }
    }

    inner class AddOldDataCommand(val oldData: List<SocialEvent>) : ViewCommand<FeedActivityView>("addOldData", AddToEndStrategy::class.java) {
        override fun apply(view: FeedActivityView) {
            view.addOldData(oldData)
        }
    }

    inner class AddNewDataCommand(val newData: List<SocialEvent>) : ViewCommand<FeedActivityView>("addNewData", AddToEndStrategy::class.java) {
        override fun apply(view: FeedActivityView) {
            view.addNewData(newData)
        }
    }

    /**
     * Paired with HideEmptyListCommand as a separate class, so calling showEmptyList after
     * hideEmptyList leaves both queued, with show last.
     */
    inner class ShowEmptyListCommand : ViewCommand<FeedActivityView>("showEmptyList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedActivityView) {
            view.showEmptyList()
        }
    }

    inner class SetDataCommand(val data: List<SocialEvent>) : ViewCommand<FeedActivityView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedActivityView) {
            view.setData(data)
        }
    }
}
