/*
 * Records each unfollowUser call as a command, forwards it to every attached view and replays it
 * to views that attach later.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `FollowUserView$$State` : MvpViewState<FollowUserView>(), FollowUserView {
    /**
     * AddToEndSingleStrategy keeps one queued instance, so repeated calls are replayed just once.
     */
    inner class UnfollowUserCommand : ViewCommand<FollowUserView>("unfollowUser", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FollowUserView) {
            view.unfollowUser()
        }
    }

    override fun unfollowUser() {
        val command = UnfollowUserCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.unfollowUser()
        }
        viewCommands.afterApply(command)
    }
}
