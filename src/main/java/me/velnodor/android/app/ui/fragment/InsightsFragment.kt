/*
 * Shows a profile's rating statistics: summary texts, a chart of the rate distribution, and
 * horizontal lists of counters, actors and directors. Each of these is filled by a setter that
 * InsightsPresenter calls. A profile component, looked up by a key built from profile_id and
 * profile_uri, injects the presenter and three adapters before the superclass onCreate, and the
 * binder then sets up the presenter from the same arguments. Taps on people and on the follower
 * and following counters go back to the presenter, and onResume asks it to log that the screen was
 * shown.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import me.velnodor.android.app.data.entities.local.Counter
import me.velnodor.android.app.data.entities.responses.PersonInfoFull
import me.velnodor.android.app.data.entities.responses.RatesDistribution
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.InsightsPresenter
import me.velnodor.android.app.presentation.view.InsightsView
import me.velnodor.android.app.ui.adapter.CounterAdapter
import me.velnodor.android.app.ui.adapter.PersonAdapter
import me.velnodor.android.app.ui.widget.StatisticsChartDrawer
import me.velnodor.android.app.utils.EntriesFactory
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentInsightsBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class InsightsFragment : MvpAppCompatFragment(), InsightsView {
    companion object {

        /**
         * The bundle is expected to hold profile_id and profile_uri, because both the component
         * key and the presenter read them.
         */
        fun newInstance(args: Bundle): InsightsFragment {
            val fragment = InsightsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FragmentInsightsBinding? = null
    /**
     * This is non-null only between onCreateView and onDestroyView.
     */
    private val viewBinding get() = binding!!

    @Inject
    @InjectPresenter
    lateinit var insightsPresenter: InsightsPresenter

    fun providePresenterWithArgs(): InsightsPresenter {
        // The 0L fallback applies only when arguments is null, since a bundle without profile_id
        // already makes getLong return 0.
        insightsPresenter.setProfileId(arguments?.getLong("profile_id") ?: 0L)
        insightsPresenter.setProfileUri(arguments?.getString("profile_uri"))
        return insightsPresenter
    }

    override fun setActorsVisible(actorsVisible: Boolean) {
        if (actorsVisible) viewBinding.actorsLayout.visible()
        else viewBinding.actorsLayout.gone()
    }

    override fun setMoviesRatedCount(ratedCount: String) {
        viewBinding.summaryText.text = ratedCount
    }

    override fun setCounters(counters: List<Counter>) {
        counterAdapter.replaceCounters(counters)
    }

    override fun setHighRatedMovie(highRateCount: String) {
        viewBinding.captionText.text = highRateCount
    }

    override fun setAverageRate(rate: String) {
        viewBinding.titleText.text = rate
    }

    override fun showNoStatMessage(show: Boolean) {
        if (show) viewBinding.noStatsText.visible()
        else viewBinding.noStatsText.gone()
    }

    @Inject
    lateinit var counterAdapter: CounterAdapter

    @Inject
    lateinit var actorsAdapter: PersonAdapter

    @Inject
    lateinit var directorsAdapter: PersonAdapter

    /**
     * This is created in onViewCreated, and setStats relies on that having happened first.
     */
    private lateinit var statisticsChartDrawer: StatisticsChartDrawer

    override fun onCreate(savedInstanceState: Bundle?) {
        // Key example: profile_id 42 with a null profile_uri gives "profile42null", so fragments
        // with the same id and uri share one component instance. Injection comes before
        // super.onCreate because the Moxy delegate started there asks for the presenter.
        componentManager().profileComponent.getInstance(
            "profile${arguments?.getLong("profile_id")}${arguments?.getString("profile_uri")}"
        ).injectInsights(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInsightsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        insightsPresenter.logShow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView2.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = counterAdapter
            // Disabling nested scrolling stops this list from sending nested scroll events to its
            // parent.
            isNestedScrollingEnabled = false
        }
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = actorsAdapter
            isNestedScrollingEnabled = false
        }
        viewBinding.recyclerView3.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = directorsAdapter
            isNestedScrollingEnabled = false
        }
        // Actors and directors share the same handler, so the presenter receives only the person
        // id and the list position, not which list was tapped.
        actorsAdapter.setItemClickListener { id, position ->
            insightsPresenter.openPerson(id, position)
        }
        directorsAdapter.setItemClickListener { id, position ->
            insightsPresenter.openPerson(id, position)
        }
        counterAdapter.apply {
            followersClickListener = {
                insightsPresenter.openFollowers()
            }
            followingClickListener = {
                insightsPresenter.openFollowing()
            }
        }
        statisticsChartDrawer = StatisticsChartDrawer().apply {
            attachTo(viewBinding.lcStatistics)
        }
    }

    override fun setStats(ratesDistribution: List<RatesDistribution>) {
        // EntriesFactory turns the distribution into chart entries, and the drawer must already be
        // attached to lcStatistics.
        statisticsChartDrawer.draw(EntriesFactory.createEntries(ratesDistribution))
    }

    override fun setActors(actors: List<PersonInfoFull>) {
        actorsAdapter.replacePersons(actors)
    }

    override fun setStatVisible(statVisible: Boolean) {
        // This shows either the stats block or the no-stats text, never both. showNoStatMessage
        // toggles the same text on its own, so whichever of the two methods runs last decides
        // whether that text is visible.
        if (statVisible) {
            viewBinding.profileStats.visible()
            viewBinding.noStatsText.gone()
        } else {
            viewBinding.profileStats.gone()
            viewBinding.noStatsText.visible()
        }
    }

    override fun setDirectorsVisible(directorsVisible: Boolean) {
        if (directorsVisible) viewBinding.directorsLayout.visible()
        else viewBinding.directorsLayout.gone()
    }

    override fun setDirectors(directors: List<PersonInfoFull>) {
        directorsAdapter.replacePersons(directors)
    }
}
