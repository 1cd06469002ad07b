/*
 * Insights screen contract through which a presenter fills counters, actor and director lists,
 * rating distribution stats and summary strings. It also toggles whether the stats, actors,
 * directors and no-stat message are visible. The interface-level annotation gives every method
 * AddToEndSingleStrategy, so each keeps only its latest value.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.local.Counter
import me.velnodor.android.app.data.entities.responses.PersonInfoFull
import me.velnodor.android.app.data.entities.responses.RatesDistribution
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface InsightsView : MvpView{
    fun setCounters(counters: List<Counter>)
    fun setActors(actors: List<PersonInfoFull>)
    fun setDirectors(directors: List<PersonInfoFull>)
    fun setStats(stats: List<RatesDistribution>)
    fun showNoStatMessage(visible: Boolean)
    fun setAverageRate(averageRate: String)
    fun setHighRatedMovie(highRatedMovie: String)
    fun setMoviesRatedCount(moviesRatedCount: String)
    fun setStatVisible(visible: Boolean)
    fun setActorsVisible(visible: Boolean)
    fun setDirectorsVisible(visible: Boolean)
}
