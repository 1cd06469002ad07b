/*
 * Records each UserListView call as a command in viewCommands, then forwards it to every attached
 * view, so a view that attaches later is rebuilt by replaying what was stored. Each method follows
 * one sequence: create the command, let its strategy update the queue in beforeApply, stop if no
 * view is attached, otherwise call every view and then afterApply. Three strategies are mixed.
 * Progress calls are never stored, the four data-adding calls accumulate, and the titles,
 * clearData and showEmptyList keep only their latest call.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.UserReview
import me.velnodor.android.app.data.entities.responses.UserWant
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class `UserListView$$State` : MvpViewState<UserListView>(), UserListView {

    override fun setWatchingTitle() {
        val command = SetWatchingTitleCommand()
        viewCommands.beforeApply(command)

        // Returning before the loop still leaves the title command stored, since
        // AddToEndSingleStrategy placed it in beforeApply.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setWatchingTitle()
        }

        viewCommands.afterApply(command)
    }

    override fun setWatchedTitle() {
        val command = SetWatchedTitleCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setWatchedTitle()
        }

        viewCommands.afterApply(command)
    }

    override fun setReviewsTitle() {
        val command = SetReviewsTitleCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setReviewsTitle()
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun setWantTitle() {
        val command = SetWantTitleCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setWantTitle()
        }

        viewCommands.afterApply(command)
    }

    override fun showEmptyList(show: Boolean) {
        val command = ShowEmptyListCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmptyList(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call adds its own command, so batches handed over while detached all replay in order,
     * not just the last one.
     */
    override fun addUserWantData(wants: List<UserWant>) {
        val command = AddUserWantDataCommand(wants)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addUserWantData(wants)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only an earlier ClearDataCommand is removed from viewCommands here; queued add commands stay
     * and replay alongside it.
     */
    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearData()
        }

        viewCommands.afterApply(command)
    }

    override fun addNewUserWantData(newWants: MutableList<UserWant>) {
        val command = AddNewUserWantDataCommand(newWants)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addNewUserWantData(newWants)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Reviews go through their own command class, so review and want batches sit in viewCommands
     * interleaved in call order.
     */
    override fun addReviewData(reviews: List<UserReview>) {
        val command = AddReviewDataCommand(reviews)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addReviewData(reviews)
        }

        viewCommands.afterApply(command)
    }

    override fun addNewReviewData(newReviews: MutableList<UserReview>) {
        val command = AddNewReviewDataCommand(newReviews)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addNewReviewData(newReviews)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps no copy, so a showProgress made while no view is attached is simply lost,
     * and a reattached view never replays it.
     */
    inner class ShowProgressCommand : ViewCommand<UserListView>("showProgress", SkipStrategy::class.java) {
        override fun apply(view: UserListView) {
            view.showProgress()
        }
    }

    /**
     * The same holds for hideProgress: it reaches only views attached at the moment of the call.
     */
    inner class HideProgressCommand : ViewCommand<UserListView>("hideProgress", SkipStrategy::class.java) {
        override fun apply(view: UserListView) {
            view.hideProgress()
        }
    }

    /**
     * With two detached calls carrying lists of 10 and 5 wants, the reattached view receives
     * addUserWantData twice, first 10 items and then 5.
     */
    inner class AddUserWantDataCommand(val wants: List<UserWant>) : ViewCommand<UserListView>("addUserWantData", AddToEndStrategy::class.java) {
        override fun apply(view: UserListView) {
            view.addUserWantData(wants)
        }
    }

    inner class AddReviewDataCommand(val reviews: List<UserReview>) : ViewCommand<UserListView>("addReviewData", AddToEndStrategy::class.java) {
        override fun apply(view: UserListView) {
            view.addReviewData(reviews)
        }
    }

    /**
     * addNewUserWantData and addNewReviewData accumulate the same way, one command per call.
     */
    inner class AddNewUserWantDataCommand(val newWants: MutableList<UserWant>) : ViewCommand<UserListView>("addNewUserWantData", AddToEndStrategy::class.java) {
        override fun apply(view: UserListView) {
            view.addNewUserWantData(newWants)
        }
    }

    inner class AddNewReviewDataCommand(val newReviews: MutableList<UserReview>) : ViewCommand<UserListView>("addNewReviewData", AddToEndStrategy::class.java) {
        override fun apply(view: UserListView) {
            view.addNewReviewData(newReviews)
        }
    }

    /**
     * Only the latest flag survives, so showEmptyList(true) followed by showEmptyList(false) while
     * detached replays just false.
     */
    inner class ShowEmptyListCommand(val show: Boolean) : ViewCommand<UserListView>("showEmptyList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserListView) {
            view.showEmptyList(show)
        }
    }

    inner class ClearDataCommand : ViewCommand<UserListView>("clearData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserListView) {
            view.clearData()
        }
    }

    /**
     * Each title has its own command class, and AddToEndSingleStrategy replaces by class, so
     * setWantTitle then setReviewsTitle while detached keeps both and replays them in that order.
     */
    inner class SetWantTitleCommand : ViewCommand<UserListView>("setWantTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserListView) {
            view.setWantTitle()
        }
    }

    inner class SetWatchedTitleCommand : ViewCommand<UserListView>("setWatchedTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserListView) {
            view.setWatchedTitle()
        }
    }

    inner class SetWatchingTitleCommand : ViewCommand<UserListView>("setWatchingTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserListView) {
            view.setWatchingTitle()
        }
    }

    inner class SetReviewsTitleCommand : ViewCommand<UserListView>("setReviewsTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserListView) {
            view.setReviewsTitle()
        }
    }
}
