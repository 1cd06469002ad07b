/*
 * Declares the calls that fill the store list and mark one store.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.ui.models.StoreItemViewModel
import moxy.MvpView

interface StoreSettingsView : MvpView {
    fun setData(stores: MutableList<StoreItemViewModel.StoreView>)
    fun markStore(store: String)
}
