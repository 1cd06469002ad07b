/*
 * Moxy view state behind InsightsView. Each setter wraps its argument in a command, registers it
 * with viewCommands, forwards the call to every attached view and then lets the strategy settle
 * the queue. All eleven commands use AddToEndSingleStrategy, so the queue holds at most one
 * command per method, carrying its newest argument. A view that attaches later receives that
 * latest snapshot of counters, lists, text and visibility flags, in the order of the most recent
 * calls rather than the order of declarations here.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.local.Counter
import me.velnodor.android.app.data.entities.responses.PersonInfoFull
import me.velnodor.android.app.data.entities.responses.RatesDistribution
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `InsightsView$$State` : MvpViewState<InsightsView>(), InsightsView {
    /**
     * Holds the counter list so that a view attaching later can be filled, and each new
     * setCounters call replaces it.
     */
    inner class SetCountersCommand(val counters: List<Counter>) : ViewCommand<InsightsView>("setCounters", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsightsView) {
            view.setCounters(counters)
        }
    }

    override fun setCounters(counters: List<Counter>) {
        val command = SetCountersCommand(counters)
        // The command is registered before the view check so that calls made with no view attached
        // are still recorded.
        viewCommands.beforeApply(command)
        // Returning here skips both delivery and afterApply, and the queued command reaches the
        // view when it attaches.
        if (hasNotView()) return

        views.forEach {
            it.setCounters(counters)
        }
        // afterApply runs once, after all attached views have handled the call.
        viewCommands.afterApply(command)
    }

    /**
     * Each visibility flag has its own command class, and AddToEndSingleStrategy matches commands
     * by class, so one flag never replaces another.
     */
    inner class SetActorsVisibleCommand(val visible: Boolean) : ViewCommand<InsightsView>("setActorsVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsightsView) {
            view.setActorsVisible(visible)
        }
    }

    override fun setActorsVisible(visible: Boolean) {
        val command = SetActorsVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setActorsVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * For example, setStatVisible(true) followed by setStatVisible(false) while detached leaves
     * one queued command carrying false, which is all a new view sees.
     */
    inner class SetStatVisibleCommand(val visible: Boolean) : ViewCommand<InsightsView>("setStatVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsightsView) {
            view.setStatVisible(visible)
        }
    }

    override fun setStatVisible(visible: Boolean) {
        val command = SetStatVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setStatVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the top-rated movie text exactly as it was passed, since no formatting happens here.
     */
    inner class SetHighRatedMovieCommand(val highRatedMovie: String) : ViewCommand<InsightsView>("setHighRatedMovie", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsightsView) {
            view.setHighRatedMovie(highRatedMovie)
        }
    }

    override fun setHighRatedMovie(highRatedMovie: String) {
        val command = SetHighRatedMovieCommand(highRatedMovie)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setHighRatedMovie(highRatedMovie)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This method is declared above its command class, which works because Kotlin resolves the
     * inner class regardless of order.
     */
    override fun setMoviesRatedCount(moviesRatedCount: String) {
        val command = SetMoviesRatedCountCommand(moviesRatedCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setMoviesRatedCount(moviesRatedCount)
        }
        viewCommands.afterApply(command)
    }

    inner class SetMoviesRatedCountCommand(val moviesRatedCount: String) : ViewCommand<InsightsView>("setMoviesRatedCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsightsView) {
            view.setMoviesRatedCount(moviesRatedCount)
        }
    }

    /**
     * The average rate arrives as text, so this class does no number formatting.
     */
    inner class SetAverageRateCommand(val averageRate: String) : ViewCommand<InsightsView>("setAverageRate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsightsView) {
            view.setAverageRate(averageRate)
        }
    }

    override fun setAverageRate(averageRate: String) {
        val command = SetAverageRateCommand(averageRate)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setAverageRate(averageRate)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This flag is kept independently of setStatVisible, so an attaching view receives both latest
     * flags in the order they were last set.
     */
    inner class ShowNoStatMessageCommand(val visible: Boolean) : ViewCommand<InsightsView>("showNoStatMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsightsView) {
            view.showNoStatMessage(visible)
        }
    }

    override fun showNoStatMessage(visible: Boolean) {
        val command = ShowNoStatMessageCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showNoStatMessage(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * An empty distribution list is queued and forwarded like any other list.
     */
    inner class SetStatsCommand(val stats: List<RatesDistribution>) : ViewCommand<InsightsView>("setStats", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsightsView) {
            view.setStats(stats)
        }
    }

    override fun setStats(stats: List<RatesDistribution>) {
        val command = SetStatsCommand(stats)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setStats(stats)
        }
        viewCommands.afterApply(command)
    }

    inner class SetDirectorsVisibleCommand(val visible: Boolean) : ViewCommand<InsightsView>("setDirectorsVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsightsView) {
            view.setDirectorsVisible(visible)
        }
    }

    /**
     * Directors visibility is independent of setDirectors, so the list and its flag are replayed
     * as two separate commands.
     */
    override fun setDirectorsVisible(visible: Boolean) {
        val command = SetDirectorsVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setDirectorsVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Actors and directors share PersonInfoFull but use distinct command classes, so setting one
     * list never evicts the other.
     */
    inner class SetActorsCommand(val actors: List<PersonInfoFull>) : ViewCommand<InsightsView>("setActors", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsightsView) {
            view.setActors(actors)
        }
    }

    override fun setActors(actors: List<PersonInfoFull>) {
        val command = SetActorsCommand(actors)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setActors(actors)
        }
        viewCommands.afterApply(command)
    }

    inner class SetDirectorsCommand(val directors: List<PersonInfoFull>) : ViewCommand<InsightsView>("setDirectors", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsightsView) {
            view.setDirectors(directors)
        }
    }

    /**
     * This follows the same pattern as every setter here, so keep beforeApply first and afterApply
     * last when changing any of them.
     */
    override fun setDirectors(directors: List<PersonInfoFull>) {
        val command = SetDirectorsCommand(directors)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setDirectors(directors)
        }
        viewCommands.afterApply(command)
    }

}
