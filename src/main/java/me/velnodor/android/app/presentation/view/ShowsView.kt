/*
 * Declares the product-list view calls; under the AddToEndSingleStrategy default named here, each
 * call kind keeps only its latest invocation for replay.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ShowsView : MvpView {
    fun showEmptyList(show: Boolean)
    fun clearList()
    fun setData(products: MutableList<ProductInfoResponse>)
    fun updateSelfProduct(product: ProductInfoResponse)
    fun hideEmptyList()
}
