/*
 * Declares the product screen's display calls that a presenter makes. The class-level
 * AddToEndSingleStrategy means only the latest call of each method is kept and replayed when a
 * view attaches.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.ui.models.ProductScreenViewModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProductFragmentView : MvpView {
    fun setProductModel(model: List<ProductScreenViewModel.ProductView>)
    fun setProductPoster(link: String, needFade: Boolean)
    fun setStatus(status: String?)
    fun showUserRate(rate: Int, isEnableEditRate: Boolean)
    fun hideUserRate()
    fun showPlayButton()
    fun showLoading(isShow: Boolean)
    fun showHasMoreReviews(isHasMoreReviews: Boolean)
    fun setBottomSheetState(state: Int)
    fun setUnwatchedCounter(unwatchedCount: Long, progress: Int)
}
