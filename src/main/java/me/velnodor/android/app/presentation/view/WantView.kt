/*
 * Declares the calls a presenter makes on a product list screen; Moxy queues each call for replay
 * when a view reattaches, while scrollToTop is annotated to run only once.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface WantView : MvpView {

    fun addData(products: List<ProductInfoResponse>)

    fun addProduct(product: ProductInfoResponse)

    fun removeProduct(productId: Long)

    fun updateSelfProduct(product: ProductInfoResponse)

    fun showEmptyList(empty: Boolean)

    fun hideEmptyList()

    fun clearList()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToTop()

}
