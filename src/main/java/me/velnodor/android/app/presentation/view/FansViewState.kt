/*
 * Stands between a presenter and any attached FansView. Each interface call becomes a command that
 * is queued by its strategy, sent to every attached view, and kept for replay to views that attach
 * later. Every method runs in the same order: build the command, let viewCommands.beforeApply
 * place it in the queue, stop if no view is attached, deliver it, then call
 * viewCommands.afterApply. Loading and full-list commands keep only their newest entry. Append,
 * clear, empty and follow commands pile up in call order, so a reattached view sees the list
 * rebuilt step by step.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.User
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class FansViewState : MvpViewState<FansView>(), FansView {
    /**
     * beforeApply runs before the view check, so a call made while no view is attached is still
     * stored and replayed on attach. Returning early skips afterApply, which only follows an
     * actual delivery.
     */
    override fun showLoading(loading: Boolean) {
        val command = ShowLoadingCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoading(loading) }

        viewCommands.afterApply(command)
    }

    /**
     * SetDataCommand uses AddToEndSingleStrategy, which drops earlier commands of the same class.
     * For example, setData(A), addData(B), setData(C) leaves the queue as addData(B), setData(C),
     * so replay appends B and then sets C.
     */
    override fun setData(data: List<User>) {
        val command = SetDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setData(data) }

        viewCommands.afterApply(command)
    }

    override fun addData(data: List<User>) {
        val command = AddDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addData(data) }

        viewCommands.afterApply(command)
    }

    /**
     * ClearDataCommand uses AddToEndStrategy, so each clear stays queued between the data commands
     * around it and replays in that position.
     */
    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.clearData() }

        viewCommands.afterApply(command)
    }

    override fun showEmpty(empty: Boolean) {
        val command = ShowEmptyCommand(empty)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEmpty(empty) }

        viewCommands.afterApply(command)
    }

    /**
     * Follow and unfollow commands pile up per call, so toggling one user id three times queues
     * three commands that replay in the same order.
     */
    override fun unfollowUser(userId: Int) {
        val command = UnfollowUserCommand(userId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.unfollowUser(userId) }

        viewCommands.afterApply(command)
    }

    override fun followUser(userId: Int) {
        val command = FollowUserCommand(userId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.followUser(userId) }

        viewCommands.afterApply(command)
    }

    override fun setFollow(userId: Int, following: Boolean) {
        val command = SetFollowCommand(userId, following)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setFollow(userId, following) }

        viewCommands.afterApply(command)
    }

    inner class ShowEmptyCommand(val empty: Boolean) : ViewCommand<FansView>("showEmpty", AddToEndStrategy::class.java) {
        override fun apply(view: FansView) {
            view.showEmpty(empty)
        }
    }

    inner class UnfollowUserCommand(val userId: Int) : ViewCommand<FansView>("unfollowUser", AddToEndStrategy::class.java) {
        override fun apply(view: FansView) {
            view.unfollowUser(userId)
        }
    }

    inner class SetFollowCommand(val userId: Int, val following: Boolean) : ViewCommand<FansView>("setFollow", AddToEndStrategy::class.java) {
        override fun apply(view: FansView) {
            view.setFollow(userId, following)
        }
    }

    inner class FollowUserCommand(val userId: Int) : ViewCommand<FansView>("followUser", AddToEndStrategy::class.java) {
        override fun apply(view: FansView) {
            view.followUser(userId)
        }
    }

    /**
     * AddToEndStrategy keeps every appended page, so a reattached view receives the loaded pages
     * again in call order.
     */
    inner class AddDataCommand(val data: List<User>) : ViewCommand<FansView>("addData", AddToEndStrategy::class.java) {
        override fun apply(view: FansView) {
            view.addData(data)
        }
    }

    inner class SetDataCommand(val data: List<User>) : ViewCommand<FansView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FansView) {
            view.setData(data)
        }
    }

    inner class ClearDataCommand : ViewCommand<FansView>("clearData", AddToEndStrategy::class.java) {
        override fun apply(view: FansView) {
            view.clearData()
        }
    }

    /**
     * Only the newest loading flag stays in the queue: showLoading(true) then showLoading(false)
     * leaves just the false command.
     */
    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<FansView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FansView) {
            view.showLoading(loading)
        }
    }
}
