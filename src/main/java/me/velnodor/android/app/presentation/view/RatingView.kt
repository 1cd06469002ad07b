/*
 * Declares the view calls for UserRating lists, a self rating and loading and empty flags; all use
 * AddToEndSingleStrategy, so an attaching view gets each call's newest value.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.UserRating
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RatingView : MvpView {
    fun showLoading(loading: Boolean)
    fun showData(data: List<UserRating>)
    fun setTopPlaces(topPlaces: List<UserRating>)
    fun showEmpty(empty: Boolean)
    fun setSelfRating(rating: UserRating, ratingValue: Long)
}
