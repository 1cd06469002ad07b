/*
 * Implements ProductFragmentView as a Moxy view state that sits between a presenter and any
 * attached views. Each method wraps its arguments in a command and passes it to
 * viewCommands.beforeApply. It then forwards the call to every attached view and calls afterApply.
 * With no view attached, the method returns after queuing the command. Every command here uses
 * AddToEndSingleStrategy keyed by its method name, so the queue holds at most one command per
 * method, the newest. Those commands are replayed to a view when it attaches, which restores the
 * screen.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.ui.models.ProductScreenViewModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ProductFragmentView$$State` : MvpViewState<ProductFragmentView>(), ProductFragmentView {

    /**
     * beforeApply runs before the hasNotView check, so the command is queued even when no view is
     * attached; skipping it would leave nothing to replay to a view that attaches later.
     */
    override fun setProductModel(model: List<ProductScreenViewModel.ProductView>) {
        val command = SetProductModelCommand(model)
        viewCommands.beforeApply(command)

        // With no attached view the call stops here; the queued command is applied when a view
        // attaches, and afterApply is not reached.
        if (hasNotView()) return

        // More than one view can be attached, and each receives the same arguments.
        for (view in views) {
            view.setProductModel(model)
        }

        // afterApply lets the strategy adjust the queue after delivery; AddToEndSingleStrategy
        // leaves the command queued so it can be replayed.
        viewCommands.afterApply(command)
    }

    override fun setProductPoster(link: String, needFade: Boolean) {
        val command = SetProductPosterCommand(link, needFade)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setProductPoster(link, needFade)
        }

        viewCommands.afterApply(command)
    }

    /**
     * status may be null; null is stored in the command and replayed unchanged, so the view
     * receives it as is.
     */
    override fun setStatus(status: String?) {
        val command = SetStatusCommand(status)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setStatus(status)
        }

        viewCommands.afterApply(command)
    }

    override fun showUserRate(rate: Int, isEnableEditRate: Boolean) {
        val command = ShowUserRateCommand(rate, isEnableEditRate)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUserRate(rate, isEnableEditRate)
        }

        viewCommands.afterApply(command)
    }

    /**
     * hideUserRate and showUserRate use different tags, so the queue can hold one of each. Since a
     * new call is moved to the end and replay runs in queue order, the later of the two wins: for
     * example, show then hide replays as hidden.
     */
    override fun hideUserRate() {
        val command = HideUserRateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideUserRate()
        }

        viewCommands.afterApply(command)
    }

    override fun showPlayButton() {
        val command = ShowPlayButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPlayButton()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Repeated calls collapse to the last one: showLoading(true) then showLoading(false) leaves
     * only the false command, so a newly attached view gets the current loading state.
     */
    override fun showLoading(isShow: Boolean) {
        val command = ShowLoadingCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading(isShow)
        }

        viewCommands.afterApply(command)
    }

    override fun showHasMoreReviews(isHasMoreReviews: Boolean) {
        val command = ShowHasMoreReviewsCommand(isHasMoreReviews)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showHasMoreReviews(isHasMoreReviews)
        }

        viewCommands.afterApply(command)
    }

    /**
     * state is passed through unchanged as an Int; the view decides what each value means.
     */
    override fun setBottomSheetState(state: Int) {
        val command = SetBottomSheetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setBottomSheetState(state)
        }

        viewCommands.afterApply(command)
    }

    override fun setUnwatchedCounter(unwatchedCount: Long, progress: Int) {
        val command = SetUnwatchedCounterCommand(unwatchedCount, progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setUnwatchedCounter(unwatchedCount, progress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string given to ViewCommand is what AddToEndSingleStrategy compares, so two commands
     * sharing a tag replace each other in the queue.
     */
    inner class SetProductModelCommand(val model: List<ProductScreenViewModel.ProductView>)
        : ViewCommand<ProductFragmentView>("setProductModel", AddToEndSingleStrategy::class.java) {

        /**
         * Replay calls apply on a newly attached view, re-issuing the stored arguments.
         */
        override fun apply(view: ProductFragmentView) { view.setProductModel(model) }
    }

    inner class SetProductPosterCommand(val link: String, val needFade: Boolean)
        : ViewCommand<ProductFragmentView>("setProductPoster", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProductFragmentView) { view.setProductPoster(link, needFade) }
    }

    inner class SetStatusCommand(val status: String?)
        : ViewCommand<ProductFragmentView>("setStatus", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProductFragmentView) { view.setStatus(status) }
    }

    inner class ShowUserRateCommand(val rate: Int, val isEnableEditRate: Boolean)
        : ViewCommand<ProductFragmentView>("showUserRate", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProductFragmentView) { view.showUserRate(rate, isEnableEditRate) }
    }

    /**
     * Carries no arguments, so only its tag decides whether it is still pending.
     */
    inner class HideUserRateCommand
        : ViewCommand<ProductFragmentView>("hideUserRate", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProductFragmentView) { view.hideUserRate() }
    }

    inner class ShowPlayButtonCommand
        : ViewCommand<ProductFragmentView>("showPlayButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProductFragmentView) { view.showPlayButton() }
    }

    inner class ShowLoadingCommand(val isShow: Boolean)
        : ViewCommand<ProductFragmentView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProductFragmentView) { view.showLoading(isShow) }
    }

    inner class ShowHasMoreReviewsCommand(val isHasMoreReviews: Boolean)
        : ViewCommand<ProductFragmentView>("showHasMoreReviews", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProductFragmentView) { view.showHasMoreReviews(isHasMoreReviews) }
    }

    inner class SetBottomSheetStateCommand(val state: Int)
        : ViewCommand<ProductFragmentView>("setBottomSheetState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProductFragmentView) { view.setBottomSheetState(state) }
    }

    /**
     * Only the latest call is kept, so replay restores the last unwatched count and progress.
     */
    inner class SetUnwatchedCounterCommand(val unwatchedCount: Long, val progress: Int)
        : ViewCommand<ProductFragmentView>("setUnwatchedCounter", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProductFragmentView) { view.setUnwatchedCounter(unwatchedCount, progress) }
    }
}
