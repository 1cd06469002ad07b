/*
 * Records each ShowsView call as a command in viewCommands before forwarding it to every attached
 * view, so a view that attaches later is brought up to date by replaying the queue. Every method
 * runs the same sequence: build the command, let its strategy place it with beforeApply, stop if
 * no view is attached, otherwise call every view and finish with afterApply. The strategy passed
 * to each command decides what the queue keeps for replay.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy

class `ShowsView$$State` : MvpViewState<ShowsView>(), ShowsView {

    override fun setData(products: MutableList<ProductInfoResponse>) {
        val command = SetDataCommand(products)
        viewCommands.beforeApply(command)

        // With no view attached, beforeApply has already stored the command, so nothing else is
        // needed until a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setData(products)
        }

        viewCommands.afterApply(command)
    }

    override fun hideEmptyList() {
        val command = HideEmptyListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideEmptyList()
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

    override fun clearList() {
        val command = ClearListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearList()
        }

        viewCommands.afterApply(command)
    }

    override fun updateSelfProduct(product: ProductInfoResponse) {
        val command = UpdateSelfProductCommand(product)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateSelfProduct(product)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every call, so three updateSelfProduct calls made while detached
     * replay as three updates, in call order, on the next attach.
     */
    inner class UpdateSelfProductCommand(val product: ProductInfoResponse) : ViewCommand<ShowsView>("updateSelfProduct", AddToEndStrategy::class.java) {
        override fun apply(view: ShowsView) {
            view.updateSelfProduct(product)
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier SetDataCommand before appending, so only the latest
     * products list replays.
     */
    inner class SetDataCommand(val products: MutableList<ProductInfoResponse>) : ViewCommand<ShowsView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowsView) {
            view.setData(products)
        }
    }

    inner class ClearListCommand : ViewCommand<ShowsView>("clearList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowsView) {
            view.clearList()
        }
    }

    inner class ShowEmptyListCommand(val show: Boolean) : ViewCommand<ShowsView>("showEmptyList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowsView) {
            view.showEmptyList(show)
        }
    }

    /**
     * showEmptyList and hideEmptyList are separate command classes, so each keeps its own latest
     * entry and both can replay.
     */
    inner class HideEmptyListCommand : ViewCommand<ShowsView>("hideEmptyList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowsView) {
            view.hideEmptyList()
        }
    }
}
