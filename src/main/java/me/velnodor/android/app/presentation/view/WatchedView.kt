/*
 * Declares the calls a presenter makes on a product list screen; Moxy keeps each call in a view
 * state for replay, and updateProduct alone takes a ProductUserResponse rather than a
 * ProductInfoResponse or an id.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface WatchedView : MvpView {

    fun addData(products: List<ProductInfoResponse>)

    fun addProduct(product: ProductInfoResponse)

    fun removeProduct(productId: Long)

    fun updateSelfProduct(product: ProductInfoResponse)

    fun showEmptyList(empty: Boolean)

    fun hideEmptyList()

    fun clearList()

    fun updateProduct(productUser: ProductUserResponse)
}
