/*
 * Declares the search screen contract: results, suggestions, the empty message, progress, and
 * which adapter is in use. Every method inherits AddToEndSingleStrategy, so a view that attaches
 * later gets only the latest call of each method.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SearchView : MvpView {
    fun updateProduct(product: ProductInfoResponse)

    fun showData(items: List<ProductInfoResponse>)

    fun setSearchViewAdapter()

    fun hideSuggestTitle()

    fun showSuggestTitle()

    fun showEmptyMessage()

    fun hideEmptyMessage()

    fun setSuggestViewAdapter()

    fun showProgress()

    fun hideProgress()
}
