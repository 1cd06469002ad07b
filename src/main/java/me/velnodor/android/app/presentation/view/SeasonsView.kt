/*
 * Declares the seasons screen contract: the season list, its series, and the selected season
 * position, with each replayed to a view that attaches later from its latest call only.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SeasonsView : MvpView {
    fun setSeasons(season: List<ProductInfoResponse>)

    fun setSeries(series: List<ProductInfoResponse>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun selectSeason(newPosition: Int)
}
