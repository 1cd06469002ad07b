/*
 * Mirrors every UsersView call into a command queue so the screen can be rebuilt after its view
 * detaches and reattaches. Each override builds one inner command and hands it to
 * viewCommands.beforeApply, which stores it according to its strategy. Only then does the override
 * forward the call to attached views and finish with afterApply. With no view attached the command
 * is only stored, and Moxy replays the queue in order when a view attaches. Each command's own
 * strategy, not the interface annotation, decides whether earlier calls with the same tag are
 * dropped.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.User
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy

class `UsersView$$State` : MvpViewState<UsersView>(), UsersView {

    /**
     * The command is stored before the attached-view check, so a call made while detached is kept.
     * For example, showLoading(true) with no view attached queues the command, and a view that
     * attaches later receives it.
     */
    override fun showLoading(loading: Boolean) {
        val command = ShowLoadingCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoading(loading) }
        viewCommands.afterApply(command)
    }

    /**
     * Each setData replaces the stored one. After setData(A), addData(B), setData(C), the queue
     * holds addData(B) then setData(C), so replay adds B before setting C.
     */
    override fun setData(users: List<User>) {
        val command = SetDataCommand(users)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setData(users) }
        viewCommands.afterApply(command)
    }

    /**
     * Every addData stays queued, so the stored history grows with each appended batch and all
     * batches are replayed in order.
     */
    override fun addData(users: List<User>) {
        val command = AddDataCommand(users)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addData(users) }
        viewCommands.afterApply(command)
    }

    /**
     * clearData has its own tag, so it leaves setData and addData entries queued before it; on
     * replay those run first and are then cleared.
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


    /**
     * Every setFollow shares one tag whatever the userId, so a new call drops the previous one
     * even for another user. setFollow(5, true) followed by setFollow(7, false) leaves only the
     * call for 7.
     */
    inner class SetFollowCommand(val userId: Int, val following: Boolean) : ViewCommand<UsersView>("setFollow", AddToEndSingleStrategy::class.java){
        override fun apply(view: UsersView) {
            view.setFollow(userId, following)
        }
    }

    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<UsersView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UsersView) {
            view.showLoading(loading)
        }
    }

    inner class SetDataCommand(val users: List<User>) : ViewCommand<UsersView>("setData", AddToEndSingleStrategy::class.java){
        override fun apply(view: UsersView) {
            view.setData(users)
        }
    }

    inner class AddDataCommand(val users: List<User>) : ViewCommand<UsersView>("addData", AddToEndStrategy::class.java){
        override fun apply(view: UsersView) {
            view.addData(users)
        }
    }

    inner class ClearDataCommand : ViewCommand<UsersView>("clearData", AddToEndSingleStrategy::class.java){
        override fun apply(view: UsersView) {
            view.clearData()
        }
    }

    inner class ShowEmptyCommand(val empty: Boolean) : ViewCommand<UsersView>("showEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UsersView) {
            view.showEmpty(empty)
        }
    }

    /**
     * Every unfollowUser is kept and replayed in order.
     */
    inner class UnfollowUserCommand(val userId: Int) : ViewCommand<UsersView>("unfollowUser", AddToEndStrategy::class.java){
        override fun apply(view: UsersView) {
            view.unfollowUser(userId)
        }
    }

    /**
     * Every followUser is kept. After followUser(5) then followUser(7), both are replayed.
     */
    inner class FollowUserCommand(val userId: Int) : ViewCommand<UsersView>("followUser", AddToEndStrategy::class.java){
        override fun apply(view: UsersView) {
            view.followUser(userId)
        }
    }

}
