/*
 * Moxy view contract for a widget feed: appending widget batches, updating a selection or one
 * product element, and toggling a loading indicator.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.local.WidgetLocal
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.Selection
import moxy.MvpView

interface ExploreShowsView : MvpView {
    fun addData(data: ArrayList<WidgetLocal>)

    fun updateSelection(selection: Selection)

    fun showLoading(loading: Boolean)

    fun updateElement(element: ProductInfoResponse)
}
