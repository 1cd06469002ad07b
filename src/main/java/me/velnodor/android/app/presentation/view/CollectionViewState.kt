/*
 * Moxy view state that records every CollectionView call as a command in a queue and forwards it
 * to the views attached at that moment. Each command passes its own strategy, and that strategy
 * decides what a view attaching later gets replayed. Pages accumulate, and the message runs once.
 * Title, emoji, like counter, loading, clear, empty-list and product updates keep only their
 * latest call. Replay follows queue order, so where a kept command sits matters as much as whether
 * it survives.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class CollectionViewState : MvpViewState<CollectionView>(), CollectionView {
    override fun updateProduct(product: ProductUserResponse) {
        var updateProduct = UpdateProductCommand(product)
        viewCommands.beforeApply(updateProduct)
        // beforeApply runs first so the queue is updated even with no view attached. Returning
        // here skips afterApply, which for these strategies only matters to showMessage.
        if (hasNotView()) return

        for (view in views) {
            view.updateProduct(product)
        }

        viewCommands.afterApply(updateProduct)
    }

    /**
     * Commands replace each other by command class, not by product, so only the last updated
     * product survives in the queue.
     */
    inner class UpdateProductCommand(
        val product: ProductUserResponse
    ) : ViewCommand<CollectionView>("updateProduct", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionView) {
            view.updateProduct(product)
        }
    }

    override fun showMessage() {
        var toastCommand = ShowMessageCommand()
        viewCommands.beforeApply(toastCommand)
        // With no view attached, the message command stays queued and is shown by the next view to
        // attach. When views are attached, afterApply below removes it right after they show it.
        if (hasNotView()) return

        for (view in views) {
            view.showMessage()
        }

        viewCommands.afterApply(toastCommand)
    }

    /**
     * The message is shown once and then leaves the queue, so a re-attach does not show it again.
     */
    inner class ShowMessageCommand : ViewCommand<CollectionView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CollectionView) {
            view.showMessage()
        }
    }

    override fun setLikeCounter(liked: Boolean, counter: Int) {
        var likeCounterCommand = SetLikeCounterCommand(liked, counter)
        viewCommands.beforeApply(likeCounterCommand)
        if (hasNotView()) return

        for (view in views) {
            view.setLikeCounter(liked, counter)
        }

        viewCommands.afterApply(likeCounterCommand)
    }

    /**
     * Only the last liked flag and count pair survives, e.g. setLikeCounter(false, 4) then
     * setLikeCounter(true, 5) replays just true and 5.
     */
    inner class SetLikeCounterCommand(
        val liked: Boolean,
        val counter: Int
    ) : ViewCommand<CollectionView>("setLikeCounter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionView) {
            view.setLikeCounter(liked, counter)
        }
    }

    /**
     * AddToEndStrategy never removes a page, so a view attaching later receives every page in call
     * order. The list is held by reference, not copied, so later changes to it show on replay.
     */
    inner class AddDataCommand(
        val data: List<ProductInfoResponse>
    ) : ViewCommand<CollectionView>("addData", AddToEndStrategy::class.java) {
        override fun apply(view: CollectionView) {
            view.addData(data)
        }
    }

    override fun setEmoji(emoji: String) {
        var setEmojiCommand = SetEmojiCommand(emoji)

        viewCommands.beforeApply(setEmojiCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setEmoji(emoji)
        }

        viewCommands.afterApply(setEmojiCommand)
    }

    /**
     * This command only moves to the end of the queue and leaves earlier AddData commands in
     * place. After addData(p1), clearList(), addData(p2), a new view replays p1, then the clear,
     * then p2, ending with only p2. A second clearList() moves the clear after p2.
     */
    override fun clearList() {
        var clearListCommand = ClearListCommand()

        viewCommands.beforeApply(clearListCommand)

        if (hasNotView()) return

        for (view in views) {
            view.clearList()
        }

        viewCommands.afterApply(clearListCommand)
    }

    override fun addData(data: List<ProductInfoResponse>) {
        val addDataCommand = AddDataCommand(data)

        viewCommands.beforeApply(addDataCommand)

        if (hasNotView()) return

        for (view in views) {
            view.addData(data)
        }

        viewCommands.afterApply(addDataCommand)
    }

    /**
     * Only a later showEmptyList replaces this command; clearList and addData leave it queued, so
     * a view attaching later still replays it at its place in the queue.
     */
    override fun showEmptyList() {

        var showEmptyListCommand = ShowEmptyListCommand()

        viewCommands.beforeApply(showEmptyListCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showEmptyList()
        }

        viewCommands.afterApply(showEmptyListCommand)
    }

    inner class ShowEmptyListCommand : ViewCommand<CollectionView>("showEmptyList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionView) {
            view.showEmptyList()
        }
    }

    inner class ClearListCommand : ViewCommand<CollectionView>("clearList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionView) {
            view.clearList()
        }
    }

    /**
     * Only the latest flag is replayed: showLoading(true) then showLoading(false) leaves just the
     * false command queued.
     */
    override fun showLoading(loading: Boolean) {
        val showLoadingCommand = ShowLoadingCommand(loading)

        viewCommands.beforeApply(showLoadingCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading(loading)
        }

        viewCommands.afterApply(showLoadingCommand)
    }

    /**
     * As with the title, a new emoji replaces the previous emoji command, so only the last one is
     * replayed.
     */
    inner class SetEmojiCommand(
        val emoji: String
    ) : ViewCommand<CollectionView>("setEmoji", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionView) {
            view.setEmoji(emoji)
        }
    }

    override fun setTitle(title: String) {
        var setTitleCommand = SetTitleCommand(title)

        viewCommands.beforeApply(setTitleCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setTitle(title)
        }

        viewCommands.afterApply(setTitleCommand)
    }

    inner class ShowLoadingCommand(
        val loading: Boolean
    ) : ViewCommand<CollectionView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionView) {
            view.showLoading(loading)
        }
    }

    inner class SetTitleCommand(
        val title: String
    ) : ViewCommand<CollectionView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CollectionView) {
            view.setTitle(title)
        }
    }

}
