/*
 * Wraps each StoreSettingsView call in a command kept by AddToEndSingleStrategy, then forwards it
 * to every attached view. Only the latest setData and the latest markStore survive in
 * viewCommands. They replay in the order of their most recent calls, so a reattached view gets its
 * list and marked store back.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.ui.models.StoreItemViewModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `StoreSettingsView$$State` : MvpViewState<StoreSettingsView>(), StoreSettingsView {

    override fun markStore(store: String) {
        val command = MarkStoreCommand(store)
        viewCommands.beforeApply(command)

        // beforeApply has already replaced any earlier MarkStoreCommand, so returning here keeps
        // the new store name for replay.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.markStore(store)
        }

        viewCommands.afterApply(command)
    }

    override fun setData(stores: MutableList<StoreItemViewModel.StoreView>) {
        val command = SetDataCommand(stores)
        viewCommands.beforeApply(command)

        // The new list likewise replaces any stored one before this check, so a view attaching
        // later receives only this list.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setData(stores)
        }

        viewCommands.afterApply(command)
    }

    inner class SetDataCommand(val stores: MutableList<StoreItemViewModel.StoreView>) : ViewCommand<StoreSettingsView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoreSettingsView) {
            view.setData(stores)
        }
    }

    inner class MarkStoreCommand(val store: String) : ViewCommand<StoreSettingsView>("markStore", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoreSettingsView) {
            view.markStore(store)
        }
    }
}
