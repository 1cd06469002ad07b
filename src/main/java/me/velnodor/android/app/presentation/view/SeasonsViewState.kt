/*
 * Relays season, series and selection calls from a presenter to the attached SeasonsView
 * instances. Each call is queued as an AddToEndSingleStrategy command that Moxy replays when a
 * view attaches. The queue keeps one command per method, ordered by latest call, so a recreated
 * screen gets the latest seasons, series and position.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SeasonsView$$State` : MvpViewState<SeasonsView>(), SeasonsView {
    override fun setSeasons(season: List<ProductInfoResponse>) {
        val command = SetSeasonsCommand(season)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.setSeasons(season)
        }
        viewCommands.afterApply(command)
    }

    override fun setSeries(series: List<ProductInfoResponse>) {
        val command = SetSeriesCommand(series)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.setSeries(series)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: setSeasons(list), selectSeason(2), then setSeasons(newList) queues selectSeason(2)
     * before setSeasons(newList), so on replay the position is applied before the new list
     * arrives.
     */
    override fun selectSeason(newPosition: Int) {
        val command = SelectSeasonCommand(newPosition)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.selectSeason(newPosition)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSeriesCommand(val series:List<ProductInfoResponse>) : ViewCommand<SeasonsView>("setSeries", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SeasonsView) {
            view.setSeries(series)
        }
    }

    /**
     * season holds the position passed to selectSeason, not a season object.
     */
    inner class SelectSeasonCommand(val season:Int) : ViewCommand<SeasonsView>("selectSeason", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SeasonsView) {
            view.selectSeason(season)
        }
    }

    inner class SetSeasonsCommand(val seasons: List<ProductInfoResponse>) : ViewCommand<SeasonsView>("setSeasons", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SeasonsView) {
            view.setSeasons(seasons)
        }
    }
}
