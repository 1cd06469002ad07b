/*
 * Loads a profile's fans page by page for a Moxy MVP screen and supports a search filter. Each
 * page request uses pageSize as the limit and loadedCount as the offset. The presenter records
 * every loaded user's list position so that Follow and Unfollow events from
 * accountInteractor.accountChanges can update the matching row. A new search query resets the
 * paging state and reloads from offset zero. setProfileId must be called before the view first
 * attaches, because loadUsers does nothing while profileId is null.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import android.util.Log

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.velnodor.analytic.EventParam
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.domain.interactors.Follow
import me.velnodor.android.app.domain.interactors.Unfollow
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IPersonInteractor
import me.velnodor.android.app.presentation.interactors.ISocialInteractor
import me.velnodor.android.app.presentation.view.FansView
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain

import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class FansPresenter(
    private val personInteractor: IPersonInteractor,
    private val socialInteractor: ISocialInteractor,
    private val accountInteractor: IAccountInteractor,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : MvpPresenter<FansView>() {

    /**
     * While this is null, loadUsers skips the request, so neither the first page nor any later
     * page is fetched.
     */
    private var profileId: Long? = null
    private var searchQuery: String? = null

    /**
     * Offset for the next page request and base index for recorded positions; bindPage advances it
     * after each page.
     */
    private var loadedCount = 0
    private var pageSize = 20
    /**
     * Total reported by the server; onScrolled stops paging once loadedCount reaches it.
     */
    private var totalCount = 0
    /**
     * Set on subscribe and cleared on success or error, so scrolling cannot start a second page
     * request while one is running.
     */
    private var loading = false

    private val disposables = CompositeDisposable()
    /**
     * Holds the latest page subscription so that onSearchQueryChanged can drop it;
     * CompositeDisposable.remove also disposes it.
     */
    private var pageRequest: Disposable? = null

    // Position of each loaded user within the list, used to update follow state in the list
    private val positionsByUserId = mutableMapOf<Long, Int>()

    private fun trackScreenShown() {
        analyticManager.trackEvent(
            Event(
                category = "person.fans",
                action = "show",
                params = arrayListOf(
                    EventParam(paramName = "search_query", paramString = searchQuery)
                )
            )
        )
    }

    private fun trackUserTapped(userId: Long, position: Int) {
        analyticManager.trackEvent(
            Event(
                category = "person.fans",
                action = "tap_user",
                params = arrayListOf(
                    EventParam(paramName = "user_id", paramNumber = userId),
                    EventParam(paramName = "position_num", paramNumber = position),
                    EventParam(paramName = "search_query", paramString = searchQuery)
                )
            )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen("person.fans")
        trackScreenShown()

        disposables.add(
            accountInteractor.accountChanges
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Events of any other type are ignored, as are users whose rows have not been
                    // loaded yet.
                    if (it is Unfollow) {
                        positionsByUserId[it.userId]?.let { position ->
                            viewState.unfollowUser(position)
                        }
                    } else if (it is Follow) {
                        positionsByUserId[it.userId]?.let { position ->
                            viewState.followUser(position)
                        }
                    }
                }, Timber::e)
        )

        loadUsers()
    }

    private fun loadUsers() {
        profileId?.let { profileId ->
            disposables.add(
                personInteractor.getPersonFans(
                    profileId,
                    pageSize,
                    loadedCount,
                    searchQuery
                ).ioToMain()
                    .doOnSubscribe { loading = true }
                    .doOnSuccess {
                        loading = false
                        viewState.showLoading(false)
                    }
                    .doOnError {
                        loading = false
                        viewState.showLoading(false)
                    }
                    .subscribe({
                        // Indices are offset by the users already loaded, so an id keeps its list
                        // position from the latest page that contained it.
                        it.fans.forEach { user -> user.isSelf = user.id == accountInteractor.currentUser?.id }
                        // Runs before bindPage increments loadedCount, so indices start at this
                        // page's offset: with loadedCount 20, the third fan (index 2) maps to
                        // position 22.
                        val positions = it.fans.withIndex().associate { (index, user) -> user.id to loadedCount + index }
                        // Adding to the map overwrites an id already present with its position
                        // from the newer page.
                        positionsByUserId += positions
                        bindPage(it.fans, it.total)
                    }, Timber::e).also { pageRequest = it }
            )
        }
    }

    private fun bindPage(fans: List<User>, total: Int) {
        totalCount = total
        // Uses the server total rather than this page's size, so a query with no matches shows the
        // empty state.
        viewState.showEmpty(totalCount == 0)
        viewState.addData(fans)
        loadedCount += fans.size
    }

    fun onScrolled(visibleItemCount: Int, totalItemCount: Int, firstVisibleItemPosition: Int) {
        // Example: with 10 visible rows, first visible row 15, 20 rows in the list, loadedCount 20
        // and totalCount 50, 20 < 15 + 20 holds and the next page loads. A first visible row of 0
        // never triggers a load.
        if (!loading && loadedCount != totalCount &&
            firstVisibleItemPosition != 0 &&
            totalItemCount < totalCount &&
            totalItemCount < (firstVisibleItemPosition + visibleItemCount * 2)
        ) {
            loadUsers()
        }
    }

    fun onUserClicked(userId: Long, position: Int) {
        trackUserTapped(userId, position)
        val args = Bundle().apply {
            putLong("profile_id", userId)
        }
        router.navigateTo(Screens.Profile(args))
    }

    fun onSearchQueryChanged(searchQuery: String) {
        Log.d("TAG", "search query is $searchQuery")
        // An empty query is stored as null, which also sends null as search_query in analytics.
        this.searchQuery = if (searchQuery.isEmpty()) null else searchQuery
        // Disposing the running request stops a result for the old query from being appended after
        // the list is cleared.
        pageRequest?.let { disposables.remove(it) }
        positionsByUserId.clear()
        loadedCount = 0
        totalCount = 0
        viewState.clearData()
        // The spinner is hidden again by the success or error handler of the new request.
        viewState.showLoading(true)
        loadUsers()
    }

    fun setProfileId(newProfileId: Long) {
        profileId = newProfileId
    }

    fun setProfileId(newProfileId: Long?) {
        profileId = newProfileId
    }

    /**
     * Lets callers set the flag that onScrolled checks before loading.
     */
    fun setLoading(newLoading: Boolean) {
        loading = newLoading
    }

    fun navigateUnfollowUser(userId: Long) {
        val args = Bundle().apply {
            putLong("profile_id", userId)
        }
        router.showDialog("unfollow_user", args)
    }

    /**
     * Returns the presenter's own map object, typed as read-only, so its contents change as pages
     * load or the search resets.
     */
    fun getPositionsByUserId(): Map<Long, Int> = positionsByUserId

    fun onBackPressed() {
        router.goBack()
    }

    /**
     * Only errors are handled here, by logging them; the spinner is shown on subscribe and hidden
     * when the request finishes either way.
     */
    fun followUserClicked(profileId: Long) {
        disposables.add(
            accountInteractor.followUser(profileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
                .subscribe({}, Timber::e)
        )
    }

    /**
     * Disposes the account-change subscription and any page or follow requests before Moxy tears
     * down the presenter.
     */
    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }
}
