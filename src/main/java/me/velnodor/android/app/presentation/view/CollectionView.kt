/*
 * Moxy view contract for a product list screen: appending product pages, clearing or showing an
 * empty list, a loading flag, title, emoji, like state with its count, a one-off message and
 * updating one user product.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CollectionView: MvpView {
    fun addData(data: List<ProductInfoResponse>)
    fun setTitle(title: String)
    fun setEmoji(emoji: String)
    fun setLikeCounter(liked: Boolean, counter: Int)
    fun showMessage()
    fun updateProduct(product: ProductUserResponse)
    fun showEmptyList()
    fun clearList()
    fun showLoading(loading: Boolean)
}
