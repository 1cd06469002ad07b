/*
 * Moxy view state for ExploreView with the same calls as ExploreShowsViewState but different
 * strategies. Only the latest widget batch and selection are kept. Loading flags wait in the queue
 * until a view runs them once. Element updates accumulate, so a new view gets the last batch, the
 * last selection and every element update, in queue order.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.local.WidgetLocal
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.Selection
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class ExploreViewState : MvpViewState<ExploreView>(), ExploreView {
    override fun addData(data: ArrayList<WidgetLocal>) {
        var addDataCommand = AddDataCommand(data)
        viewCommands.beforeApply(addDataCommand)

        if (hasNotView()) return

        for (view in views) {
            view.addData(data)
        }

        viewCommands.afterApply(addDataCommand)
    }

    override fun showLoading(loading: Boolean) {
        val showLoadingCommand = ShowLoadingCommand(loading)
        viewCommands.beforeApply(showLoadingCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading(loading)
        }

        viewCommands.afterApply(showLoadingCommand)
    }

    override fun updateElement(element: ProductInfoResponse) {
        val updateElementCommand = UpdateElementCommand(element)
        viewCommands.beforeApply(updateElementCommand)

        if (hasNotView()) return

        for (view in views) {
            view.updateElement(element)
        }

        viewCommands.afterApply(updateElementCommand)
    }

    override fun updateSelection(selection: Selection) {
        val updateSelectionCommand = UpdateSelectionCommand(selection)
        viewCommands.beforeApply(updateSelectionCommand)

        if (hasNotView()) return

        for (view in views) {
            view.updateSelection(selection)
        }

        viewCommands.afterApply(updateSelectionCommand)
    }

    /**
     * Unlike ExploreShowsViewState, a new batch replaces the previous one in the queue: after
     * addData(a), addData(b) a view that attaches later replays only b.
     */
    inner class AddDataCommand(
        val data: ArrayList<WidgetLocal>
    ) : ViewCommand<ExploreView>("addData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExploreView) {
            view.addData(data)
        }
    }

    /**
     * With no view attached, each flag waits in the queue and is applied once on the next attach.
     * This strategy does not replace earlier flags, so showLoading(true) then showLoading(false)
     * while detached replays both, in that order.
     */
    inner class ShowLoadingCommand(
        val loading: Boolean
    ) : ViewCommand<ExploreView>("showLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExploreView) {
            view.showLoading(loading)
        }
    }

    inner class UpdateSelectionCommand(
        val selection: Selection
    ) : ViewCommand<ExploreView>("updateSelection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExploreView) {
            view.updateSelection(selection)
        }
    }

    /**
     * Element updates are never removed, and a later addData appends its batch after them, so
     * updateElement(e) followed by addData(b) replays e first, then b.
     */
    inner class UpdateElementCommand(
        val element: ProductInfoResponse
    ) : ViewCommand<ExploreView>("updateElement", AddToEndStrategy::class.java) {
        override fun apply(view: ExploreView) {
            view.updateElement(element)
        }
    }
}
