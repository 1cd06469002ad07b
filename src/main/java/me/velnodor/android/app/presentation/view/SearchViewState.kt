/*
 * Relays presenter calls to the attached SearchView instances through the shared viewCommands
 * queue, wrapping each call in a command that Moxy replays when a view attaches. Every command
 * here uses AddToEndSingleStrategy, so the queue holds at most one command per class, ordered by
 * when each class was last called. Paired calls such as showSuggestTitle and hideSuggestTitle are
 * separate classes, so both can stay queued at once.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SearchView$$State` : MvpViewState<SearchView>(), SearchView {
    /**
     * beforeApply runs first so the command is queued even when no view is attached. In that case
     * the method returns without reaching afterApply.
     */
    override fun setSearchViewAdapter() {
        val command = SetSearchViewAdapterCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.setSearchViewAdapter()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: showSuggestTitle followed by hideSuggestTitle leaves both queued with hide last, so
     * a view that attaches later first shows the title, then hides it, and ends with it hidden.
     */
    override fun hideSuggestTitle() {
        val command = HideSuggestTitleCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.hideSuggestTitle()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest result list is replayed. The list reference is stored as passed, so changes
     * made to it before replay appear in what the view receives.
     */
    override fun showData(items: List<ProductInfoResponse>) {
        val command = ShowDataCommand(items)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.showData(items)
        }
        viewCommands.afterApply(command)
    }

    override fun setSuggestViewAdapter() {
        val command = SetSuggestViewAdapterCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.setSuggestViewAdapter()
        }
        viewCommands.afterApply(command)
    }

    override fun hideEmptyMessage() {
        val command = HideEmptyMessageCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.hideEmptyMessage()
        }
        viewCommands.afterApply(command)
    }

    override fun showSuggestTitle() {
        val command = ShowSuggestTitleCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.showSuggestTitle()
        }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * showData does not replace this command. An empty message shown for one search stays queued
     * after showData for the next search unless hideEmptyMessage is also called.
     */
    override fun showEmptyMessage() {
        val command = ShowEmptyMessageCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.showEmptyMessage()
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last updated product is replayed. Updating product A and then product B replays
     * just B, so A's update reaches only the views attached at the time.
     */
    override fun updateProduct(product: ProductInfoResponse) {
        val command = UpdateProductCommand(product)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.updateProduct(product)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showProgress and hideProgress have different command classes, so both can stay queued.
     * Replay follows the order of their latest calls. Example: show, hide, show leaves the queue as
     * hide then show, so the view ends showing progress.
     */
    inner class ShowProgressCommand : ViewCommand<SearchView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<SearchView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.hideProgress()
        }
    }

    inner class ShowDataCommand(val items: List<ProductInfoResponse>) : ViewCommand<SearchView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showData(items)
        }
    }

    inner class ShowSuggestTitleCommand : ViewCommand<SearchView>("showSuggestTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showSuggestTitle()
        }
    }

    inner class HideSuggestTitleCommand : ViewCommand<SearchView>("hideSuggestTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.hideSuggestTitle()
        }
    }

    inner class ShowEmptyMessageCommand : ViewCommand<SearchView>("showEmptyMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showEmptyMessage()
        }
    }

    inner class HideEmptyMessageCommand : ViewCommand<SearchView>("hideEmptyMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.hideEmptyMessage()
        }
    }

    /**
     * The two adapter setters have separate command classes, so both can be replayed, and the one
     * set last runs last.
     */
    inner class SetSuggestViewAdapterCommand : ViewCommand<SearchView>("setSuggestViewAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.setSuggestViewAdapter()
        }
    }

    inner class SetSearchViewAdapterCommand : ViewCommand<SearchView>("setSearchViewAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.setSearchViewAdapter()
        }
    }

    /**
     * When showData was called after the latest updateProduct, the replayed showData comes after
     * this command, so the product update is applied to the view before the list is set again.
     */
    inner class UpdateProductCommand(val product: ProductInfoResponse) : ViewCommand<SearchView>("updateProduct", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.updateProduct(product)
        }
    }
}
