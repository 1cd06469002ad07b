/*
 * Keeps track of which tab is current and keeps the view and router in step with it. Each open
 * method either switches to its tab, or, when that tab is already current, only tells the view it
 * was reselected. To switch, it updates currentTab, marks the tab active and opens the matching
 * screen through router. setInitialTab must be called before the first view attaches, because
 * onFirstViewAttach reads it to pick the starting tab. That first attach also subscribes to
 * socialEvents, turning the missed content and social counts into a flag for the view, and starts
 * a social feed request. Search goes through globalRouter instead of the tab router.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.Screens
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.ISocialInteractor
import me.velnodor.android.app.presentation.view.TabView
import me.velnodor.android.app.utils.clearDisposables
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class TabPresenter(
    private val socialInteractor: ISocialInteractor,
    private val globalRouter: AppRouter,
    private val router: AppRouter
) : MvpPresenter<TabView>() {

    /**
     * Read only in onFirstViewAttach, so a value set after the first attach has no effect.
     */
    private var initialTab: String? = null
    /**
     * Applied each time openFeed switches to the feed, so a later setFeedFilter takes effect on
     * the next switch, not on a reselect.
     */
    private var feedFilter: String? = null
    /**
     * Starts null, so the first open call always takes the switching branch.
     */
    private var currentTab: String? = null

    private val disposables = CompositeDisposable()

    /**
     * All four tab methods follow this pattern: a new tab updates currentTab, marks it active and
     * opens its screen through router, while the current tab only gets reselectTab and its screen
     * is not opened again.
     */
    fun openExplore() {
        if (currentTab != "explore") {
            currentTab = "explore"
            viewState.setActiveTab("explore")
            router.openScreen("explore")
        } else {
            viewState.reselectTab("explore")
        }
    }

    fun openExploreShows() {
        if (currentTab != "explore_shows") {
            currentTab = "explore_shows"
            viewState.setActiveTab("explore_shows")
            router.openScreen("explore_shows")
        } else {
            viewState.reselectTab("explore_shows")
        }
    }

    fun openFeed() {
        if (currentTab != "feed") {
            currentTab = "feed"

            viewState.setActiveTab("feed")
            router.openScreen("feed")
            // Copied to a local so the null check smart-casts.
            val filter = feedFilter
            if (filter != null) {
                viewState.setFeedSubtab(filter)
            }
        } else {
            viewState.reselectTab("feed")
        }
    }

    fun openProfile() {
        if (currentTab != "profile") {
            currentTab = "profile"
            viewState.setActiveTab("profile")
            router.openScreen("profile")
        } else {
            viewState.reselectTab("profile")
        }
    }

    /**
     * Uses globalRouter and leaves currentTab unchanged.
     */
    fun openSearch() {
        globalRouter.navigateTo(Screens.Search)
    }

    fun setFeedFilter(feedFilter: String?) {
        this.feedFilter = feedFilter
    }

    fun setInitialTab(initialTab: String?) {
        this.initialTab = initialTab
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        val initialTab = this.initialTab

        // A value that matches no branch, such as "settings", opens no tab and leaves currentTab
        // null.
        if (initialTab != null) {
            when (initialTab) {
                "explore" -> openExplore()
                "explore_shows" -> openExploreShows()
                "feed" -> openFeed()
                "profile" -> openProfile()
            }
        } else {
            // no initial tab given: open the profile
            openProfile()
        }

        disposables.add(socialInteractor
            .socialEvents
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val missed = it.updates
                // The flag is true when either count is nonzero: content 0 and social 3 gives
                // true, and both 0 gives false.
                viewState.setFeedMissedInfo(missed.content.count != 0 || missed.social.count != 0)
            }, {
                Timber.e(it)
            }))
        // The updates request feeds socialEvents above.
        disposables.add(socialInteractor.getSocialFeed()
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) }))
    }
}
