/*
 * Declares eight setters for a person screen view, from text fields to a detail list and an Int
 * bottom sheet state, and its interface annotation makes each one latest-value-wins on replay.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.ui.models.PersonScreenViewModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PersonView : MvpView {
    fun setName(name: String)
    fun setWatched(watched: String, allProducts: String)
    fun setFans(fans: String)
    fun setRating(rating: String)
    fun setImage(url: String)
    fun showLoading(show: Boolean)
    fun setDetailedInfo(payload: MutableList<out PersonScreenViewModel.PersonView>)
    fun setBottomSheetState(state: Int)
}
