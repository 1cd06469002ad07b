/*
 * Moxy view contract with the same calls as ExploreShowsView: widget batches, a selection update,
 * an element update and a loading toggle.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.local.WidgetLocal
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.Selection
import moxy.MvpView

interface ExploreView: MvpView {
    fun addData(data: ArrayList<WidgetLocal>)

    fun updateSelection(selection: Selection)

    fun showLoading(loading: Boolean)

    fun updateElement(element: ProductInfoResponse)
}
