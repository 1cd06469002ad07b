/*
 * Sits between a presenter and its attached RatingView instances, recording each call as a command
 * so that a view attaching later is brought up to date. Every method follows the same steps. It
 * wraps the arguments in a command and hands it to viewCommands.beforeApply, which updates the
 * queue under AddToEndSingleStrategy. It then forwards the call to each attached view and calls
 * afterApply. When the queue is replayed, each command's apply repeats the same view call with the
 * stored arguments.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.UserRating
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `RatingView$$State` : MvpViewState<RatingView>(), RatingView {

    /**
     * Worked example with no view attached: showLoading(true), showData(list), showLoading(false)
     * leave the queue as [ShowDataCommand(list), ShowLoadingCommand(false)], because the second
     * loading command removes the first and goes to the end; replay runs in that order.
     */
    override fun showLoading(loading: Boolean) {
        val loadingCommand = ShowLoadingCommand(loading)
        viewCommands.beforeApply(loadingCommand)

        // beforeApply has already recorded the command, so returning here with no view loses
        // nothing; afterApply is skipped and the command stays queued for the next attach.
        if (hasNotView()) return

        for (view in views) {
            view.showLoading(loading)
        }
        viewCommands.afterApply(loadingCommand)
    }

    override fun showData(data: List<UserRating>) {
        val dataCommand = ShowDataCommand(data)
        viewCommands.beforeApply(dataCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showData(data)
        }
        viewCommands.afterApply(dataCommand)
    }

    override fun setTopPlaces(topPlaces: List<UserRating>) {
        val topPlacesCommand = SetTopPlacesCommand(topPlaces)
        viewCommands.beforeApply(topPlacesCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setTopPlaces(topPlaces)
        }
        viewCommands.afterApply(topPlacesCommand)
    }

    override fun showEmpty(empty: Boolean) {
        val emptyCommand = ShowEmptyCommand(empty)
        viewCommands.beforeApply(emptyCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showEmpty(empty)
        }
        viewCommands.afterApply(emptyCommand)
    }

    /**
     * Both arguments travel in one command, so a later call replaces the stored rating and
     * ratingValue together, never one without the other.
     */
    override fun setSelfRating(rating: UserRating, ratingValue: Long) {
        val selfCommand = SetSelfRatingCommand(rating, ratingValue)
        viewCommands.beforeApply(selfCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setSelfRating(rating, ratingValue)
        }
        viewCommands.afterApply(selfCommand)
    }

    /**
     * AddToEndSingleStrategy replaces by command class, not by the tag string, so each command here
     * keeps its own latest state.
     */
    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<RatingView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RatingView) {
            view.showLoading(loading)
        }
    }

    inner class ShowEmptyCommand(val empty: Boolean) : ViewCommand<RatingView>("showEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RatingView) {
            view.showEmpty(empty)
        }
    }

    inner class SetTopPlacesCommand(val topPlaces: List<UserRating>) : ViewCommand<RatingView>("setTopPlaces", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RatingView) {
            view.setTopPlaces(topPlaces)
        }
    }

    inner class ShowDataCommand(val data: List<UserRating>) : ViewCommand<RatingView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RatingView) {
            view.showData(data)
        }
    }

    inner class SetSelfRatingCommand(val rating: UserRating, val ratingValue: Long) : ViewCommand<RatingView>("setSelfRating", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RatingView) {
            view.setSelfRating(rating, ratingValue)
        }
    }
}
