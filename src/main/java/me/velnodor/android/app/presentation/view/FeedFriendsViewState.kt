/*
 * Wraps each FeedFriendsView call in a command so the friends feed keeps its state when a view
 * detaches and reattaches. A call builds the command, hands it to viewCommands.beforeApply, exits
 * if no view is attached, forwards it to every attached view, and finishes with afterApply.
 * Progress and error commands use SkipStrategy and reach only views attached at the time of the
 * call. The full list, the empty-list toggles and the find-friends toggles keep their latest entry
 * per class, while older pages pile up.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductEvent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class FeedFriendsViewState : MvpViewState<FeedFriendsView>(), FeedFriendsView {
    /**
     * Only the most recent SetDataCommand stays queued. With setData(A), addOldData(X),
     * setData(B), a reattached view receives addOldData(X) and then setData(B).
     */
    override fun setData(data: ArrayList<ProductEvent>) {
        val command = SetDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setData(data) }

        viewCommands.afterApply(command)
    }

    /**
     * For example, showFindFriends(E1), hideFindFriends(), showFindFriends(E2) leaves
     * hideFindFriends then showFindFriends(E2), so replay ends with the prompt for E2.
     */
    override fun showFindFriends(event: ProductEvent) {
        val command = ShowFindFriendsCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showFindFriends(event) }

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

    override fun hideFindFriends() {
        val command = HideFindFriendsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideFindFriends() }

        viewCommands.afterApply(command)
    }

    /**
     * Progress commands use SkipStrategy, so a view attached after showProgress is never sent that
     * call.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * ShowErrorCommand uses SkipStrategy and is not stored. An error raised while no view is
     * attached is dropped, and a reattached view never receives it.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    override fun showEmptyList() {
        val command = ShowEmptyListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEmptyList() }

        viewCommands.afterApply(command)
    }

    /**
     * Each older page is kept as its own command, so three calls queue three appends that replay
     * in call order.
     */
    override fun addOldData(oldData: List<ProductEvent>) {
        val command = AddOldDataCommand(oldData)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addOldData(oldData) }

        viewCommands.afterApply(command)
    }

    inner class AddOldDataCommand(val oldData: List<ProductEvent>) : ViewCommand<FeedFriendsView>("addOldData", AddToEndStrategy::class.java) {
        override fun apply(view: FeedFriendsView) {
            view.addOldData(oldData)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<FeedFriendsView>("showError", SkipStrategy::class.java) {
        override fun apply(view: FeedFriendsView) {
            view.showError(message)
        }
    }

    /**
     * ShowEmptyListCommand and HideEmptyListCommand each keep at most one queued entry. Whichever
     * was called later sits later in the queue and is applied later on replay.
     */
    inner class ShowEmptyListCommand : ViewCommand<FeedFriendsView>("showEmptyList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedFriendsView) {
            view.showEmptyList()
        }
    }

    inner class HideFindFriendsCommand : ViewCommand<FeedFriendsView>("hideFindFriends", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedFriendsView) {
            view.hideFindFriends()
        }
    }

    inner class HideEmptyListCommand : ViewCommand<FeedFriendsView>("hideEmptyList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedFriendsView) {
            view.hideEmptyList()
        }
    }

    inner class SetDataCommand(val data: ArrayList<ProductEvent>) : ViewCommand<FeedFriendsView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedFriendsView) {
            view.setData(data)
        }
    }

    inner class ShowProgressCommand : ViewCommand<FeedFriendsView>("showProgress", SkipStrategy::class.java) {
        override fun apply(view: FeedFriendsView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<FeedFriendsView>("hideProgress", SkipStrategy::class.java) {
        override fun apply(view: FeedFriendsView) {
            view.hideProgress()
        }
    }

    /**
     * Only the newest event is kept. hideFindFriends uses another command class, so both may be
     * queued, and the one called last replays last.
     */
    inner class ShowFindFriendsCommand(val event: ProductEvent) : ViewCommand<FeedFriendsView>("showFindFriends", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FeedFriendsView) {
            view.showFindFriends(event)
        }
    }
}
