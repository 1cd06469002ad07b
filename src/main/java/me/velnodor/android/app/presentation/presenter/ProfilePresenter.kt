/*
 * Runs a Moxy profile screen that shows either the signed-in user's own profile or another user's
 * profile. Which one depends on profileId and username, which must be set before the first view
 * attach. onFirstViewAttach subscribes to account and auth streams and calls loadData, and every
 * loaded UserInfoResponse is pushed to the view through applyUserInfo. Sorting and filter choices
 * are kept per tab in maps keyed by currentTab, changed by selectSorting and updateFilter, and
 * sent to the profile interactor by acceptFilter. Each Rx subscription joins one
 * CompositeDisposable, which is cleared in onDestroy.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import me.velnodor.analytic.EventParam
import me.velnodor.android.app.R
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.local.Filter
import me.velnodor.android.app.data.entities.local.Sorting
import me.velnodor.android.app.data.entities.responses.UserInfoResponse
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.domain.interactors.Follow
import me.velnodor.android.app.domain.interactors.Unfollow
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.view.ProfileView
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain

import moxy.InjectViewState
import moxy.MvpPresenter

import timber.log.Timber

/**
 * setProfileId and setUsername have to be called before the first attach, because
 * onFirstViewAttach reads both fields once to choose between the own-profile and other-profile
 * setup.
 */
@InjectViewState
class ProfilePresenter(
    private val userInfoInteractor: IUserInfoInteractor,
    private val settingsInteractor: ISettingsInteractor,
    private val accountInteractor: IAccountInteractor,
    private val productInteractor: IProductInteractor,
    private val authInteractor: IAuthInteractor,
    private val profileInteractor: IProfileInteractor,
    private val analyticManager: IAnalyticManager,
    private val resourceManager: IResourceManager,
    private val globalRouter: AppRouter
) : MvpPresenter<ProfileView>() {

    /**
     * Set by logProfileShow or logUserProfileShow and used by logFilterTap as the event category
     * prefix, for example "profile.series".
     */
    private var screenName: String? = null
    /**
     * The three counts are overwritten on each applyUserInfo and only passed on to the view as
     * strings.
     */
    private var wantCount: Int = 0
    private var watchedCount: Int = 0
    private var showsCount: Int = 0
    /**
     * If this is still null, the share dialog bundle simply has no "shared_user_uri" key.
     */
    private var sharedUserUri: String? = null
    /**
     * Decides which branch toggleFollow takes. It is written by applyUserInfo and by the
     * accountChanges subscription through setFollowing.
     */
    private var isFollowing: Boolean = false

    private var username: String? = null
    /**
     * This flag and isFilterActive are written only by acceptFilter. refresh reads them and calls
     * loadData(false) when either is true, and forceUpdate only when both are false.
     */
    private var isSortChanged: Boolean = false
    private var isFilterActive: Boolean = false
    /**
     * Set true by showFilters and false by resetList. selectTab reads it to decide whether to
     * reopen the filter view for the newly chosen tab.
     */
    private var isDataLoaded: Boolean = false
    private val disposables = CompositeDisposable()
    /**
     * viewedUserId and profileId both start at 0, not null. A profileId of 0 with a null username
     * is what onFirstViewAttach and applyUserInfo read as the own profile. viewedUserId then takes
     * the loaded user's id.
     */
    private var viewedUserId: Long? = 0
    private var profileId: Long? = 0
    /**
     * Key into the sorting, filter and summary maps. "insights" and "" have no entries there, so
     * every lookup for those tabs returns null.
     */
    private var currentTab: String = "want"

    /**
     * acceptFilter compares the chosen sort uri with this map. On "watched", choosing "rate" gives
     * "rate" != "add_date", so isSortChanged becomes true.
     */
    private val defaultSortKeys: Map<String, String> = mapOf(
        "want" to "add_date",
        "watched" to "add_date",
        "shows" to "unwatched_episodes_count"
    )

    /**
     * The first entry of each tab starts as chosen. selectSorting marks only the entry at the
     * given index, so a position outside the list leaves none chosen, and acceptFilter then
     * returns before sending any request.
     */
    private val sortingsByTab: Map<String, List<Sorting>> = mapOf(
        "want" to mutableListOf(
            Sorting("add_date", resourceManager.getString(R.string.sort_add_date),true),
            Sorting("release_date", resourceManager.getString(R.string.sort_release_date),false),
            Sorting("most_anticipated", resourceManager.getString(R.string.most_anticipated),false)
        ),
        "watched" to listOf(
            Sorting("add_date", resourceManager.getString(R.string.sort_add_date), true),
            Sorting("release_date", resourceManager.getString(R.string.sort_release_date), false),
            Sorting("rate", resourceManager.getString(R.string.user_rate), false)
        ),
        "shows" to listOf(
            Sorting("unwatched_episodes_count", resourceManager.getString(R.string.episodes), true),
            Sorting("release_date", resourceManager.getString(R.string.sort_release_date), false)
        )
    )

    /**
     * Holds the per-tab counter text, for example "Shows + 2", or null when no filter is on.
     * updateFilterSummary reads it.
     */
    private val filterSummaries: HashMap<String, String?> = HashMap()

    // Lists stay mutable: extra filters are added when viewing another user's profile
    private val filtersByTab: Map<String, MutableList<Filter>> = mapOf(
        "want" to mutableListOf(
            Filter("shows", resourceManager.getString(R.string.shows),false),
            Filter("movies", resourceManager.getString(R.string.movies),false),
            Filter("released", resourceManager.getString(R.string.released),false),
            Filter("streaming_available", resourceManager.getString(R.string.streaming_available),false)
        ),
        "watched" to mutableListOf(
            Filter("streaming_available", resourceManager.getString(R.string.streaming_available))
        ),
        "shows" to mutableListOf(
            Filter("unwatched_episodes", resourceManager.getString(R.string.filter_unwatched_episodes)),
            Filter("finished", resourceManager.getString(R.string.finished)),
            Filter("released", resourceManager.getString(R.string.released))
        )
    )

    /**
     * Called with each result of loadData and, on the own profile, with every userStateSubject
     * emission. It can therefore run many times for the same screen, so each step must tolerate
     * repetition.
     */
    private fun applyUserInfo(userInfo: UserInfoResponse) {
        viewedUserId = userInfo.id
        sharedUserUri = userInfo.uri
        isFollowing = userInfo.isYouFollow
        viewState.setUserFollowed(isFollowing)

        userInfo.getDisplayName()?.let { viewState.setName(it) }

        userInfo.wantCount?.let { count ->
            wantCount = count.toInt()
            viewState.setWantCount(wantCount.toString())
        }

        // watchedCount carries both moviesCount and showsCount, which feed two separate view
        // counters.
        userInfo.watchedCount?.let { watched ->
            watchedCount = watched.moviesCount
            viewState.setWatchedCount(watchedCount.toString())
        }

        userInfo.watchedCount?.let { watched ->
            showsCount = watched.showsCount
            viewState.setShowsCount(showsCount.toString())
        }

        // Only the first rating entry is shown. An empty or null list leaves the place unchanged.
        userInfo.rating?.let { ratings ->
            ratings.firstOrNull()?.let { top ->
                viewState.setPlace(top.ratingUser)
            }
        }

        if (userInfo.verified == true) {
            viewState.setVerified()
        }

        // The avatar address is the prefix from getProfilePictureUri(0.2f) with the image value
        // appended. Errors are dropped, so the avatar just stays as it was.
        userInfo.userImage?.let { image ->
            disposables.add(
                settingsInteractor.getProfilePictureUri(0.2f)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { url -> viewState.setAvatar(url + image) },
                        { }
                    )
            )
        }

        if (!userInfo.isSelf) {
            // The uri check keeps repeated calls from adding the two entries more than once. The
            // watched guard below works the same way, keyed on "in_my_watched_list".
            filtersByTab["want"]?.takeIf { list -> list.none { it.uri == "in_my_want_list" } }?.apply {
                add(Filter("in_my_watched_list", resourceManager.getString(R.string.filter_in_watched_list)))
                add(Filter("in_my_want_list", resourceManager.getString(R.string.in_my_want_list)))
            }
            filtersByTab["watched"]?.takeIf { list -> list.none { it.uri == "in_my_watched_list" } }?.apply {
                add(Filter("released", resourceManager.getString(R.string.released)))
                add(Filter("in_my_watched_list", resourceManager.getString(R.string.filter_in_watched_list)))
            }
        }

        // There are three cases. Opened without an id or name, the profile is shown as the user's
        // own. If the response is self but the profile was reached by id or name, it is shown as a
        // non-private other profile with no follow button. Any other user gets the private flag
        // from the response and a follow button only when not private.
        if (userInfo.isSelf && profileId == 0L && username == null) {
            viewState.setKindOfProfile(isSelf = true, isPrivate = false)
            viewState.showFollowButton(false)
        } else {
            if (userInfo.isSelf) {
                viewState.setKindOfProfile(isSelf = false, isPrivate = false)
                viewState.showFollowButton(false)
            } else {
                viewState.setKindOfProfile(isSelf = false, isPrivate = userInfo.isPrivate)
                viewState.showFollowButton(!userInfo.isPrivate)
            }
        }
    }

    /**
     * The enabled filters are logged as the HashMap's toString text, for example "{movies=true}".
     */
    private fun logFilterEvent(filters: HashMap<String, Boolean>, sortUri: String) =
        analyticManager.trackEvent(
            Event(
                "filter", "show",
                params = arrayListOf(
                    EventParam("filter", filters.toString()),
                    EventParam("sort", sortUri)
                )
            )
        )

    private fun logTapTopUsers() =
        analyticManager.trackEvent(Event("profile", "tap_topusers"))

    private fun logTapSettings() =
        analyticManager.trackEvent(Event("profile", "tap_settings"))

    private fun logTapSharePoints() =
        analyticManager.trackEvent(Event("profile", "tap_sharepoints"))

    private fun logFilterShow() =
        analyticManager.trackEvent(Event("filter", "show"))

    private fun logUserProfileShow() {
        screenName = "userprofile"
        analyticManager.trackEvent(Event("userprofile", "show"))
    }

    private fun logProfileShow() {
        screenName = "profile"
        analyticManager.trackEvent(Event("profile", "show"))
    }

    private fun logFilterTap() {
        // Tab names in events differ from the internal keys. "shows" becomes "series", and any
        // other tab becomes an empty string.
        val tabName = when (currentTab) {
            "want"   -> "want"
            "watched" -> "watched"
            "shows"  -> "series"
            else     -> ""
        }
        analyticManager.trackEvent(Event("$screenName.$tabName", "tap_filter"))
    }

    fun goBack() = globalRouter.exit()

    /**
     * Only isChoosed is copied, onto every entry of the current tab with the same uri. A null
     * filter, or a uri not in the list, changes nothing.
     */
    fun updateFilter(newFilter: Filter?) {
        newFilter ?: return
        filtersByTab[currentTab]?.forEach { existing ->
            if (existing.uri == newFilter.uri) {
                existing.isChoosed = newFilter.isChoosed
            }
        }
    }

    fun selectSorting(position: Int) {
        sortingsByTab[currentTab]?.forEachIndexed { index, sort ->
            sort.isChoosed = index == position
        }
    }

    fun resetList() {
        viewState.hideFilterView()
        isDataLoaded = false
    }

    /**
     * isDataLoaded becomes true even when the tab has no lists, as on "insights", where no view is
     * shown.
     */
    fun showFilters() {
        val sortings = sortingsByTab[currentTab]
        val filters  = filtersByTab[currentTab]
        if (sortings != null && filters != null) {
            logFilterTap()
            logFilterShow()
            viewState.showFilterView(currentTab, sortings, filters)
        }
        isDataLoaded = true
    }

    /**
     * This method never changes isFollowing itself. The new state arrives through the
     * accountChanges subscription in onFirstViewAttach, which calls setFollowing.
     */
    fun toggleFollow() {
        if (isFollowing) {
            // Unfollowing goes through a confirmation dialog that receives the id under
            // "profile_id". Following is sent straight to the account interactor.
            viewedUserId?.let { id ->
                val bundle = Bundle().apply { putLong("profile_id", id) }
                globalRouter.showDialog("unfollow_user", bundle)
            }
        } else {
            viewedUserId?.let { id ->
                val disposable = accountInteractor.followUser(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.showLoading(true) }
                    .doFinally { viewState.showLoading(false) }
                    .subscribe({ }, { Timber.e(it) })
                disposables.add(disposable)
            }
        }
    }

    /**
     * A null or empty username loads by profileId, where 0 means the own profile. Any other
     * username loads by name. Both paths use the same loading indicator and applyUserInfo.
     */
    fun loadData(forceUpdate: Boolean) {
        val query = username
        if (query.isNullOrEmpty()) {
            disposables.add(
                profileInteractor
                    .getProfile(profileId, forceUpdate)
                    .ioToMain()
                    .doOnSubscribe { viewState.showLoading(true) }
                    .doFinally { viewState.showLoading(false) }
                    .subscribe({ info -> applyUserInfo(info) }, { Timber.e(it) })
            )
            return
        }
        disposables.add(
            profileInteractor
                .getProfileByName(query, forceUpdate)
                .ioToMain()
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
                .subscribe({ info -> applyUserInfo(info) }, { Timber.e(it) })
        )
    }

    fun openSettings() = globalRouter.navigateTo(Screens.Settings)

    fun openSettingsAndLog() {
        logTapSettings()
        globalRouter.navigateTo(Screens.Settings)
    }

    fun selectShowsTab() = selectTab(2)

    fun refresh() {
        if (isFilterActive || isSortChanged) loadData(false) else loadData(true)
    }

    fun showPosition(index: Int) {
        viewState.reselectTab(index)
    }

    /**
     * Indexes 0 to 3 map to tab keys, and anything else maps to "". The insights tab (3) always
     * resets the list instead of showing filters.
     */
    fun selectTab(index: Int) {
        currentTab = when (index) {
            0 -> "want"
            1 -> "watched"
            2 -> "shows"
            3 -> "insights"
            else -> ""
        }
        if (isDataLoaded && index != 3) {
            showFilters()
        } else {
            resetList()
        }
        // The counter is refreshed after the tab switch, so it shows the summary stored for the
        // new tab.
        updateFilterSummary()
        viewState.chooseTabByIndex(index)
    }

    fun selectWantTab() = selectTab(0)

    fun selectWatchedTab() = selectTab(1)

    fun openRating() {
        logTapTopUsers()
        globalRouter.navigateTo(Screens.Rating)
    }

    fun setFollowing(isFollowing: Boolean) { this.isFollowing = isFollowing }
    fun setProfileId(id: Long?) { profileId = id }
    fun setCurrentTab(tab: String) { currentTab = tab }
    fun setUsername(name: String?) { username = name }

    override fun onDestroy() {
        // Clearing here stops every pending load, follow and filter request from calling the view
        // after the presenter is destroyed.
        disposables.clearDisposables()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        // The same test as in applyUserInfo: id 0 with no username means the user's own profile.
        // Only then are the user-state and auth streams observed, and each auth event forces a
        // reload.
        val isSelfProfile = profileId == 0L && username == null
        if (isSelfProfile) {
            analyticManager.trackScreen("profile")
            logProfileShow()
            disposables.add(
                accountInteractor.userStateSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ info -> applyUserInfo(info) }, { Timber.e(it) })
            )
            disposables.add(
                authInteractor.authEvents
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ loadData(true) }, { Timber.e(it) })
            )
        } else {
            analyticManager.trackScreen("userprofile")
            logUserProfileShow()
        }
        // Subscribed for both kinds of profile, so follow or unfollow actions elsewhere update the
        // button and isFollowing.
        disposables.add(
            accountInteractor.accountChanges
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ change ->
                    val followed = when (change) {
                        is Unfollow -> {
                            viewState.setUserFollowed(false)
                            false
                        }
                        is Follow -> {
                            viewState.setUserFollowed(true)
                            true
                        }
                    }
                    setFollowing(followed)
                }, { Timber.e(it) })
        )
        // The view is switched to the stored tab before the first forced load starts.
        viewState.chooseTab(currentTab)
        loadData(true)
    }

    fun shareProfile() {
        logTapSharePoints()
        val bundle = Bundle()
        sharedUserUri?.let { bundle.putString("shared_user_uri", it) }
        globalRouter.showDialog("share_profile", bundle)
    }

    /**
     * A non-null summary shows the counter with its text, and null hides it with an empty string.
     */
    fun updateFilterSummary() {
        val summary = filterSummaries[currentTab]
        if (summary != null) viewState.showFilterCounter(true, summary)
        if (filterSummaries[currentTab] == null) viewState.showFilterCounter(false, "")
    }

    /**
     * The sort and filter lists come from currentTab, while the tab argument is what gets sent to
     * updateProfile. For example, choosing Shows, Movies and Released gives the summary "Shows +
     * 2", with the first chosen title followed by the number of further choices.
     */
    fun acceptFilter(tab: String) {
        viewState.showPopupProgress(true)
        // lastOrNull picks the last chosen sort, which is the only one once selectSorting has run.
        val activeSort = sortingsByTab[currentTab]?.lastOrNull { it.isChoosed }
        isSortChanged = activeSort?.uri != defaultSortKeys[currentTab]

        val enabledFilters = HashMap<String, Boolean>()
        var summary: String? = null
        var extraCount = 0

        filtersByTab[currentTab]?.forEach { filter ->
            if (filter.isChoosed) {
                enabledFilters.put(filter.uri, filter.isChoosed)
                if (summary == null) summary = filter.title else extraCount++
            }
        }

        if (summary != null) {
            isFilterActive = true
            if (extraCount != 0) summary += " + $extraCount"
            summary?.let {
                filterSummaries[currentTab] = it
                updateFilterSummary()
            }
        } else {
            isFilterActive = false
            filterSummaries[currentTab] = null
            updateFilterSummary()
        }

        // Without a loaded user or a chosen sort, no request is sent.
        val userId = viewedUserId ?: run { viewState.showPopupProgress(false); return }
        val sortUri = activeSort?.uri ?: run { viewState.showPopupProgress(false); return }
        logFilterEvent(enabledFilters, sortUri)
        disposables.add(
            profileInteractor
                .updateProfile(userId, tab, "$sortUri:desc", enabledFilters)
                .ioToMain()
                .subscribe({
                    // The filter view closes only when the update succeeds.
                    viewState.hideFilterView()
                    viewState.showPopupProgress(false)
                }, {
                    viewState.showPopupProgress(false)
                    Timber.e(it)
                })
        )
    }
}
