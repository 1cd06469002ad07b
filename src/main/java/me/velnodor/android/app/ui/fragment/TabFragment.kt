/*
 * Hosts a tab bar with four child screens (profile, explore, explore shows, feed), all kept alive
 * in one container and switched by hiding and showing them. Icon clicks go to TabPresenter.
 * Navigation commands delivered through NavigatorHolder while the fragment is resumed are handled
 * by a custom AppNavigator, which turns Change commands into hide/show transactions. The presenter
 * calls back through TabView to swap icon drawables, scroll a reselected child to the top, toggle
 * the feed marker view and pick a feed sub-tab. Children are found or created in onCreate, before
 * the navigator can run, and the view binding exists only between onCreateView and onDestroyView.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.AppNavigator
import javax.inject.Inject
import me.velnodor.android.R
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.TabPresenter
import me.velnodor.android.app.presentation.view.TabView
import me.velnodor.android.app.navigation.Change
import me.velnodor.android.app.navigation.ShowDialog
import me.velnodor.android.app.ui.widget.StatusBarListener
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentTabBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import timber.log.Timber

class TabFragment : MvpAppCompatFragment(), TabView {

    /**
     * Filled by the tab component's inject call in onCreate; initPresenter then hands this same
     * instance to Moxy, and the binder writes Moxy's presenter back here.
     */
    @Inject
    @InjectPresenter
    lateinit var tabPresenter: TabPresenter

    /**
     * Holds this fragment's navigator only between onResume and onPause.
     */
    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    /**
     * Non-null only between onCreateView and onDestroyView; reading currentBinding outside that
     * window throws NullPointerException.
     */
    private var binding: FragmentTabBinding? = null
    private val currentBinding: FragmentTabBinding
        get() = binding!!

    /**
     * Built on first access in onResume, when requireActivity is satisfied; it uses
     * childFragmentManager and R.id.container, so commands act on this fragment's children, not
     * the activity's.
     */
    private val navigator: AppNavigator by lazy {
        object : AppNavigator(requireActivity(), R.id.container, childFragmentManager) {
            /**
             * Change commands switch tabs locally; commands other than Change and ShowDialog fall
             * through to AppNavigator's default handling.
             */
            override fun applyCommand(command: Command) {
                when (command) {
                    is Change -> {
                        navigateTo(command.screenKey)
                    }
                    is ShowDialog -> {
                    }
                    else -> super.applyCommand(command)
                }
            }

            /**
             * Each key hides the other three children and shows one, so only that one is visible;
             * an unknown key does nothing. The !! assertions rely on initFragments having run in
             * onCreate. The explore keys use commitNow, which applies the change before returning;
             * profile and feed use commit, which runs later on the main thread.
             */
            private fun navigateTo(screenKey: String) {
                when (screenKey) {
                    "explore" -> {
                        childFragmentManager.beginTransaction()
                            .hide(profileFragment!!)
                            .hide(feedFragment!!)
                            .hide(exploreShowsFragment!!)
                            .show(exploreFragment!!)
                            .commitNow()
                    }
                    "profile" -> {
                        childFragmentManager.beginTransaction()
                            .hide(exploreFragment!!)
                            .hide(feedFragment!!)
                            .hide(exploreShowsFragment!!)
                            .show(profileFragment!!)
                            .commit()
                    }
                    "explore_shows" -> {
                        childFragmentManager.beginTransaction()
                            .hide(profileFragment!!)
                            .show(exploreShowsFragment!!)
                            .hide(exploreFragment!!)
                            .hide(feedFragment!!)
                            .commitNow()
                    }
                    "feed" -> {
                        childFragmentManager.beginTransaction()
                            .hide(profileFragment!!)
                            .hide(exploreShowsFragment!!)
                            .hide(exploreFragment!!)
                            .show(feedFragment!!)
                            .commit()
                    }
                }
            }
        }
    }

    /**
     * Set in initFragments to restored or new children; they are null before onCreate, which is
     * why the view callbacks use safe calls.
     */
    private var profileFragment: ProfileFragment? = null
    private var exploreFragment: ExploreFragment? = null
    private var exploreShowsFragment: ExploreShowsFragment? = null
    private var feedFragment: FeedFragment? = null

    /**
     * Moxy reaches this through the binder's providePresenter; it seeds the presenter with the
     * "tab" and "feed_tab" argument strings, either of which is null when arguments or the key are
     * missing.
     */
    @ProvidePresenter
    fun initPresenter(): TabPresenter {
        return tabPresenter.also {
            it.setInitialTab(arguments?.getString("tab"))
            it.setFeedFilter(arguments?.getString("feed_tab"))
        }
    }

    /**
     * Names are the same keys navigateTo switches on; the matching child scrolls to its top, and
     * other names are ignored.
     */
    override fun reselectTab(name: String) {
        when (name) {
            "profile" -> {
                profileFragment?.scrollToTop()
            }
            "explore" -> {
                exploreFragment?.scrollToTop()
            }
            "explore_shows" -> {
                exploreShowsFragment?.scrollToTop()
            }
            "feed" -> {
                feedFragment?.scrollToTop()
            }
        }
    }

    /**
     * Closes the profile filter first, then sets all four tab icons; for example "feed" puts
     * feed_icon_active on imageView3 and the normal drawables on the rest. An unknown name leaves
     * the icons unchanged, and the search icon imageView5 is never touched.
     */
    override fun setActiveTab(tabActive: String) {
        profileFragment?.hideFilterView()
        when (tabActive) {
            "profile" -> {
                currentBinding.imageView4.setImageResource(R.drawable.profile_icon_active)
                currentBinding.imageView2.setImageResource(R.drawable.explore_icon_inactive)
                currentBinding.imageView.setImageResource(R.drawable.tv_icon)
                currentBinding.imageView3.setImageResource(R.drawable.feed_icon)
            }
            "explore" -> {
                currentBinding.imageView4.setImageResource(R.drawable.profile_icon)
                currentBinding.imageView2.setImageResource(R.drawable.explore_icon_active)
                currentBinding.imageView.setImageResource(R.drawable.tv_icon)
                currentBinding.imageView3.setImageResource(R.drawable.feed_icon)
            }
            "feed" -> {
                currentBinding.imageView4.setImageResource(R.drawable.profile_icon)
                currentBinding.imageView2.setImageResource(R.drawable.explore_icon_inactive)
                currentBinding.imageView.setImageResource(R.drawable.tv_icon)
                currentBinding.imageView3.setImageResource(R.drawable.feed_icon_active)
            }
            "explore_shows" -> {
                currentBinding.imageView4.setImageResource(R.drawable.profile_icon)
                currentBinding.imageView2.setImageResource(R.drawable.explore_icon_inactive)
                currentBinding.imageView.setImageResource(R.drawable.tv_icon_active)
                currentBinding.imageView3.setImageResource(R.drawable.feed_icon)
            }
        }
    }

    override fun setFeedMissedInfo(isMissed: Boolean) {
        // Shows or removes the feed marker view according to the flag.
        if (isMissed) currentBinding.view.visible() else currentBinding.view.gone()
    }

    /**
     * Values other than "social" and "content" are ignored.
     */
    override fun setFeedSubtab(subTab: String) {
        if (subTab == "social") {
            feedFragment?.selectActivitiesTab()
        } else if (subTab == "content") {
            feedFragment?.selectFriendsTab()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because Moxy's delegate creates the presenter
        // there and initPresenter reads tabPresenter.
        componentManager().tabComponent.componentInstance.inject(this)
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which restores saved child fragments, so the tag lookups can
        // find them.
        initFragments()
    }

    private fun initFragments() {
        // Looks up children by tag first so that after recreation the restored instances are
        // reused instead of added a second time. The tags must match those passed to add below.
        profileFragment = childFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment?
        exploreFragment = childFragmentManager.findFragmentByTag("ExploreFragment") as ExploreFragment?
        exploreShowsFragment = childFragmentManager.findFragmentByTag("ExploreShowsFragment") as ExploreShowsFragment?
        feedFragment = childFragmentManager.findFragmentByTag("FeedFragment") as FeedFragment?
        if (profileFragment == null) {
            val args = Bundle()
            args.putLong("profile_id", 0)
            profileFragment = ProfileFragment.newInstance(args)
            // Each new child gets its own transaction and is added hidden; it appears only when
            // navigateTo shows it.
            childFragmentManager.beginTransaction()
                .add(R.id.container, profileFragment!!, "ProfileFragment")
                .hide(profileFragment!!)
                .commit()
        }
        if (exploreFragment == null) {
            exploreFragment = ExploreFragment.newInstance()
            childFragmentManager.beginTransaction()
                .add(R.id.container, exploreFragment!!, "ExploreFragment")
                .hide(exploreFragment!!)
                .commit()
        }
        if (exploreShowsFragment == null) {
            exploreShowsFragment = ExploreShowsFragment.newInstance()
            childFragmentManager.beginTransaction()
                .add(R.id.container, exploreShowsFragment!!, "ExploreShowsFragment")
                .hide(exploreShowsFragment!!)
                .commit()
        }
        if (feedFragment == null) {
            feedFragment = FeedFragment.newInstance()
            childFragmentManager.beginTransaction()
                .add(R.id.container, feedFragment!!, "FeedFragment")
                .hide(feedFragment!!)
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTabBinding.inflate(inflater, container, false)
        return currentBinding.root
    }

    override fun onDestroy() {
        // Releases the tab component whose inject call ran in onCreate.
        componentManager().tabComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after super so the view hierarchy is not held past its destruction.
        binding = null
    }

    override fun onPause() {
        // Removed before super; Cicerone holds commands sent while no navigator is set and applies
        // them once onResume sets it again.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The host context may not implement StatusBarListener; the failed cast is logged and the
        // rest of onResume still runs.
        try {
            (context as StatusBarListener).updateStatusBarStyle()
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Set after super.onResume so buffered commands are applied to a container that already
        // exists.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon listeners only forward to the presenter; icon drawables change later in
        // setActiveTab.
        currentBinding.imageView4.setOnClickListener {
            tabPresenter.openProfile()
        }

        currentBinding.imageView5.setOnClickListener {
            tabPresenter.openSearch()
        }

        currentBinding.imageView2.setOnClickListener {
            tabPresenter.openExplore()
        }

        currentBinding.imageView.setOnClickListener {
            tabPresenter.openExploreShows()
        }

        currentBinding.imageView3.setOnClickListener {
            tabPresenter.openFeed()
        }
    }

    companion object {

        /**
         * Creates a new instance of the [TabFragment] with the given optional arguments.
         */
        fun newInstance(arguments: Bundle?): TabFragment {
            // The bundle may carry the "tab" and "feed_tab" strings that initPresenter reads.
            return TabFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
