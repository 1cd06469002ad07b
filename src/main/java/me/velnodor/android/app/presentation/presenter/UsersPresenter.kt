/*
 * Shows a paged list of users for one screen name, fed either by a fixed list of user ids or by a
 * server search. The ids come from the suggested users request or, for followers and following,
 * from each profile pushed by profileStateRelay. setUserIds stores them and reload resets the
 * counters and fetches the first page. loadPage asks for the next slice and advances loadedCount,
 * and onListScrolled or retry call it again while loadedCount is below totalCount.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.requests.UserListRequest
import me.velnodor.android.app.data.entities.requests.UsersRequest
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.ISocialInteractor
import me.velnodor.android.app.presentation.view.UsersView
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

/**
 * One presenter for the followers, following and suggested users lists; the screen name set by the
 * fragment picks the list. Users are loaded page by page from the list's ids, or from the search
 * while a query is typed.
 */
@InjectViewState
class UsersPresenter(
    private val socialInteractor: ISocialInteractor,
    private val accountInteractor: IAccountInteractor,
    private val profileInteractor: IProfileInteractor,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : MvpPresenter<UsersView>() {

    private val disposables = CompositeDisposable()

    private var screenName: String? = null
    /**
     * Set from the profile relay and sent as the user id of a search; stays null for the suggested
     * list.
     */
    private var profileId: Long? = null
    private val userIds = mutableListOf<Long>()
    private var searchQuery: String? = null

    private val pageSize = 20
    /**
     * Both counters count users: loadedCount is how many are shown, which for ids is also where
     * the next slice starts; totalCount is where paging stops.
     */
    private var loadedCount = 0
    private var totalCount = 0
    /**
     * True from subscribe to finish of a page request, so scrolling and retry do not start a
     * second page meanwhile.
     */
    private var loading = false
    /**
     * Holds only the latest page request, so reload can cancel it before clearing the list.
     */
    private var pageDisposable: Disposable? = null

    /**
     * "followers", "following" or "suggested_user"; must be set before the first view attach.
     */
    fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen("users.$screenName")

        if (screenName == "suggested_user") {
            disposables.add(socialInteractor.getSuggestedUsers()
                .ioToMain()
                .subscribe({ response ->
                    setUserIds(response.suggestions.map { it.id })
                }, Timber::e))
        } else {
            // The profile shown by the enclosing profile screen holds both id lists.
            disposables.add(profileInteractor.profileStateRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    profileId = profile.id
                    // Each new profile replaces the ids and, unless a search is active, restarts
                    // the list from the first page.
                    setUserIds(if (screenName == "following") profile.following else profile.followers)
                }, Timber::e))
        }
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    private fun setUserIds(ids: List<Long>) {
        userIds.clear()
        userIds.addAll(ids)
        // During a search the new ids are only stored; they show up when the query is cleared.
        if (searchQuery == null) reload()
    }

    private fun reload() {
        pageDisposable?.dispose()
        loadedCount = 0
        // A search starts at 0 and takes its total from the first server answer, so scrolling asks
        // for no further page until that answer arrives.
        totalCount = if (searchQuery == null) userIds.size else 0
        viewState.clearData()
        // An empty id list shows the empty state without a request; a search always makes one.
        if (searchQuery == null && userIds.isEmpty()) {
            viewState.showEmpty(true)
        } else {
            loadPage()
        }
    }

    private fun loadPage() {
        val query = searchQuery
        // Ids are paged here; the search is paged by the server from the offset.
        val page = if (query == null) {
            // For 45 ids the slices are 0 to 20, 20 to 40 and 40 to 45. toList copies the slice,
            // so later changes to userIds do not reach the request.
            val ids = userIds.subList(loadedCount, minOf(loadedCount + pageSize, userIds.size)).toList()
            socialInteractor.getUserList(UserListRequest(ids))
                .map { it.users }
        } else {
            // The server filters the query among the profile's followers or following; for the
            // suggested list both flags are false.
            socialInteractor.getUsers(UsersRequest(
                query = query,
                userId = profileId,
                amongFollowers = screenName == "followers",
                amongFollowing = screenName == "following",
                offset = loadedCount,
                limit = pageSize
            ))
                .doOnSuccess { totalCount = it.total }
                .map { it.users }
        }
        disposables.add(page.ioToMain()
            .doOnSubscribe {
                loading = true
                viewState.showLoading(true)
            }
            .doFinally {
                loading = false
                viewState.showLoading(false)
            }
            .subscribe({ users ->
                loadedCount = if (query == null) minOf(loadedCount + pageSize, userIds.size) else loadedCount + users.size
                viewState.addData(users)
            }, Timber::e).also { pageDisposable = it })
    }

    /**
     * Loads the next page once the last loaded rows come into view.
     */
    fun onListScrolled(visibleItemCount: Int, totalItemCount: Int, firstVisibleItemPosition: Int) {
        // With 20 rows loaded, 6 visible from position 14 gives 20, which reaches totalItemCount
        // and asks for the next page.
        if (!loading && loadedCount < totalCount && firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
            loadPage()
        }
    }

    /**
     * An empty query goes back to the whole list.
     */
    fun search(query: String) {
        searchQuery = if (query.isEmpty()) null else query
        reload()
    }

    /**
     * Repeats the load of the page that has not come.
     */
    fun retry() {
        // loadedCount only moves on success, so this asks again from the offset that failed.
        if (!loading) loadPage()
    }

    fun onItemClick(userId: Long, position: Int) {
        val bundle = Bundle()
        bundle.putLong("profile_id", userId)
        router.navigateTo(Screens.Profile(bundle))
    }

    fun follow(userId: Long, position: Int) {
        disposables.add(accountInteractor.followUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState.followUser(position) }, Timber::e))
    }

    fun unfollow(userId: Long, position: Int) {
        disposables.add(accountInteractor.unfollowUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState.unfollowUser(position) }, Timber::e))
    }
}
