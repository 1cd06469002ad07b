/*
 * Records each WantView call as a command in the view state and forwards it to any attached views,
 * so a view attaching later has the queued history replayed to it. Every override follows the same
 * order: create the command, store it with beforeApply, return if no view is attached, otherwise
 * call each view and let afterApply run strategy cleanup. Commands that edit the list use
 * AddToEndStrategy and so pile up. The empty-list and clear commands keep only their latest entry,
 * and scrolling is one-shot.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `WantView$$State` : MvpViewState<WantView>(), WantView {
    /**
     * A removal stays queued next to earlier additions, so replay runs an earlier addProduct and
     * this removal in the order they were issued.
     */
    override fun removeProduct(productId: Long) {
        val command = RemoveProductCommand(productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.removeProduct(productId) }
        viewCommands.afterApply(command)
    }

    /**
     * hideEmptyList and showEmptyList carry different tags, so each keeps its own latest entry and
     * replay runs both in queue order. After showEmptyList(true) then hideEmptyList(), the queue
     * holds both and replay ends with the list hidden.
     */
    override fun hideEmptyList() {
        val command = HideEmptyListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideEmptyList() }
        viewCommands.afterApply(command)
    }

    override fun addData(products: List<ProductInfoResponse>) {
        val command = AddDataCommand(products)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addData(products) }
        viewCommands.afterApply(command)
    }

    override fun showEmptyList(empty: Boolean) {
        val command = ShowEmptyListCommand(empty)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEmptyList(empty) }
        viewCommands.afterApply(command)
    }

    /**
     * clearList does not drop queued addData or addProduct entries, so replay rebuilds those
     * earlier items and then clears them.
     */
    override fun clearList() {
        val command = ClearListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.clearList() }
        viewCommands.afterApply(command)
    }

    override fun updateSelfProduct(product: ProductInfoResponse) {
        val command = UpdateSelfProductCommand(product)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateSelfProduct(product) }
        viewCommands.afterApply(command)
    }

    override fun addProduct(product: ProductInfoResponse) {
        val command = AddProductCommand(product)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.addProduct(product) }
        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, the one-shot command waits in the queue and is delivered to the next
     * view that attaches. afterApply removes it only once it has been applied.
     */
    override fun scrollToTop() {
        val command = ScrollToTopCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.scrollToTop() }
        viewCommands.afterApply(command)
    }

    inner class AddDataCommand(val products: List<ProductInfoResponse>) : ViewCommand<WantView>("addData", AddToEndStrategy::class.java) {
        override fun apply(view: WantView) {
            view.addData(products)
        }
    }

    inner class AddProductCommand(val product: ProductInfoResponse) : ViewCommand<WantView>("addProduct", AddToEndStrategy::class.java){
        override fun apply(view: WantView) {
            view.addProduct(product)
        }
    }

    inner class RemoveProductCommand(val productId: Long) : ViewCommand<WantView>("removeProduct", AddToEndStrategy::class.java){
        override fun apply(view: WantView) {
            view.removeProduct(productId)
        }
    }

    inner class UpdateSelfProductCommand(val product: ProductInfoResponse) : ViewCommand<WantView>("updateSelfProduct", AddToEndStrategy::class.java) {
        override fun apply(view: WantView) {
            view.updateSelfProduct(product)
        }
    }

    inner class ShowEmptyListCommand(val empty: Boolean) : ViewCommand<WantView>("showEmptyList", AddToEndSingleStrategy::class.java){
        override fun apply(view: WantView) {
            view.showEmptyList(empty)
        }
    }

    inner class HideEmptyListCommand() : ViewCommand<WantView>("hideEmptyList", AddToEndSingleStrategy::class.java){
        override fun apply(view: WantView) {
            view.hideEmptyList()
        }
    }

    inner class ClearListCommand() : ViewCommand<WantView>("clearList", AddToEndSingleStrategy::class.java){
        override fun apply(view: WantView) {
            view.clearList()
        }
    }

    /**
     * Runs once on an attached view; a view attached later does not scroll again.
     */
    inner class ScrollToTopCommand() : ViewCommand<WantView>("scrollToTop", OneExecutionStateStrategy::class.java){
        override fun apply(view: WantView) {
            view.scrollToTop()
        }
    }
}
