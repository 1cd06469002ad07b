/*
 * Queues each WatchedView call as a command and forwards it to attached views, so a view attaching
 * later replays the screen's history in order. Each override creates its command and stores it
 * through beforeApply. It stops there if no view is attached; otherwise it calls every view and
 * then runs afterApply. Item-level commands use AddToEndStrategy and accumulate, while the
 * empty-list and clear commands keep one entry per tag.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy

class `WatchedView$$State` : MvpViewState<WatchedView>(), WatchedView {
    /**
     * updateProduct entries accumulate, so replay applies every update in the order issued rather
     * than only the newest one.
     */
    override fun updateProduct(productUser: ProductUserResponse) {
        val command = UpdateProductCommand(productUser)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateProduct(productUser) }
        viewCommands.afterApply(command)
    }

    /**
     * The early return comes after storage, so a removal issued while no view is attached is still
     * applied when a view next attaches.
     */
    override fun removeProduct(productId: Long) {
        val command = RemoveProductCommand(productId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.removeProduct(productId) }
        viewCommands.afterApply(command)
    }

    override fun hideEmptyList() {
        val command = HideEmptyListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideEmptyList() }
        viewCommands.afterApply(command)
    }

    /**
     * Each batch passed to addData stays queued. After addData with batches of 20 and 15 items,
     * replay adds 35 items across two calls.
     */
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
     * clearList keeps only its latest entry but leaves earlier addData, addProduct and
     * updateProduct entries queued. Replay therefore re-adds those items before clearing them, and
     * only items added after the last clear survive.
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

    inner class AddDataCommand(val products: List<ProductInfoResponse>) : ViewCommand<WatchedView>("addData", AddToEndStrategy::class.java) {
        override fun apply(view: WatchedView) {
            view.addData(products)
        }
    }

    inner class AddProductCommand(val product: ProductInfoResponse) : ViewCommand<WatchedView>("addProduct", AddToEndStrategy::class.java){
        override fun apply(view: WatchedView) {
            view.addProduct(product)
        }
    }

    inner class UpdateProductCommand(val productUser: ProductUserResponse) : ViewCommand<WatchedView>("updateProduct", AddToEndStrategy::class.java){
        override fun apply(view: WatchedView) {
            view.updateProduct(productUser)
        }
    }

    inner class RemoveProductCommand(val productId: Long) : ViewCommand<WatchedView>("removeProduct", AddToEndStrategy::class.java){
        override fun apply(view: WatchedView) {
            view.removeProduct(productId)
        }
    }

    inner class UpdateSelfProductCommand(val product: ProductInfoResponse) : ViewCommand<WatchedView>("updateSelfProduct", AddToEndStrategy::class.java) {
        override fun apply(view: WatchedView) {
            view.updateSelfProduct(product)
        }
    }

    /**
     * Because the tag is fixed, showEmptyList(true) followed by showEmptyList(false) leaves only
     * the false entry, so a reattached view sees the latest value.
     */
    inner class ShowEmptyListCommand(val empty: Boolean) : ViewCommand<WatchedView>("showEmptyList", AddToEndSingleStrategy::class.java){
        override fun apply(view: WatchedView) {
            view.showEmptyList(empty)
        }
    }

    inner class HideEmptyListCommand() : ViewCommand<WatchedView>("hideEmptyList", AddToEndSingleStrategy::class.java){
        override fun apply(view: WatchedView) {
            view.hideEmptyList()
        }
    }

    inner class ClearListCommand() : ViewCommand<WatchedView>("clearList", AddToEndSingleStrategy::class.java){
        override fun apply(view: WatchedView) {
            view.clearList()
        }
    }


}
