/*
 * Moxy view state for ExploreShowsView that records each call as a command and forwards it to the
 * attached views. Widget batches and element updates use AddToEndStrategy, so every call is kept
 * and replayed in order to a view that attaches. The selection keeps only its latest value, and
 * loading uses SkipStrategy, so it is never stored.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.local.WidgetLocal
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.Selection
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class ExploreShowsViewState : MvpViewState<ExploreShowsView>(), ExploreShowsView {
    /**
     * Two addData calls made before a view attaches are both replayed, in call order, when it
     * attaches. The list is stored by reference, so later changes to it also appear on replay.
     */
    override fun addData(data: ArrayList<WidgetLocal>) {
        val addDataCommand = AddDataCommand(data)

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

        // No view is attached. This SkipStrategy command was not stored, so the call is dropped,
        // and afterApply is skipped.
        if (hasNotView()) return

        for (view in views) {
            view.showLoading(loading)
        }

        viewCommands.afterApply(showLoadingCommand)
    }

    /**
     * Each update is kept, so three updates to one element replay all three on every attach, the
     * newest last.
     */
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

    inner class AddDataCommand(
      val data: ArrayList<WidgetLocal>  
    ) : ViewCommand<ExploreShowsView>("addData", AddToEndStrategy::class.java) {
        override fun apply(view: ExploreShowsView) {
            view.addData(data)
        }
    }

    inner class ShowLoadingCommand(
        val loading: Boolean
    ) : ViewCommand<ExploreShowsView>("showLoading", SkipStrategy::class.java) {
        override fun apply(view: ExploreShowsView) {
            view.showLoading(loading)
        }
    }

    /**
     * Any new selection replaces the queued one, whichever selection it carries, because matching
     * is by command class.
     */
    inner class UpdateSelectionCommand(
        val selection: Selection
    ) : ViewCommand<ExploreShowsView>("updateSelection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ExploreShowsView) {
            view.updateSelection(selection)
        }
    }

    inner class UpdateElementCommand(
        val element: ProductInfoResponse
    ) : ViewCommand<ExploreShowsView>("updateElement", AddToEndStrategy::class.java) {
        override fun apply(view: ExploreShowsView) {
            view.updateElement(element)
        }
    }
}
