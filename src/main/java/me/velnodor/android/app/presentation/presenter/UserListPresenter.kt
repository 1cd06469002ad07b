/*
 * Presents a searchable, paged list of users for one product, in one of three kinds chosen by
 * listType: review, want or watched. search resets the paging counters and loads the first page.
 * loadNextPageIfNeeded loads further pages as the list scrolls. Each page response sets
 * totalCount, adds rows to the view and moves loadedCount on; loadedCount is the offset for the
 * next request. The loading flag keeps scroll-driven requests from overlapping, and every
 * subscription goes into disposables, which is cleared in onDestroy. listType, productId and mode
 * must be set before loading, and listType must be set before the first view attaches so
 * screenName is derived from it.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.responses.UserReview
import me.velnodor.android.app.data.entities.responses.UsersResponse
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IDiscussionInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.view.UserListView
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class UserListPresenter(
    private val productInteractor: IProductInteractor,
    private val discussionInteractor: IDiscussionInteractor,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : MvpPresenter<UserListView>() {

    /**
     * Only "review", "want" and "watched" pick a loader; any other value loads nothing and leaves
     * screenName empty.
     */
    var listType: String? = null
    /**
     * The loaders dereference this with !!, so it must be non-null before search or paging runs,
     * or the call throws a NullPointerException.
     */
    var productId: Long? = null
    /**
     * Offset sent with each request; it grows only by the number of rows actually received.
     */
    private var loadedCount = 0
    /**
     * Replaced by each page response; paging stops once loadedCount equals it.
     */
    private var totalCount = 0
    /**
     * Set to true when a request subscribes and back to false on success or error, so paging can
     * resume after a failure.
     */
    var loading: Boolean = false
    private var searchQuery: String? = null
    /**
     * The value "show" switches the endpoint in loadReviews and the titles and analytics names in
     * loadWatched.
     */
    var mode: String? = null
    /**
     * Rows requested per page; after two full pages the next offset is 40.
     */
    private var pageSize = 20
    private val disposables = CompositeDisposable()
    /**
     * Stays empty until onFirstViewAttach fills it; the spock tap events send it as their action.
     */
    private var screenName = ""

    // "reviewedusers" - список пользователей которые отзывы
    // "wantusers" - список пользователей которые хочу
    // "watchedusers" - список пользователей которые посмотрел
    private fun loadReviews() {
        // Each load reports the screen twice: once through trackScreen and once as a "show" event
        // carrying the current search query.
        analyticManager.trackScreen("reviewedusers")
        trackScreenShow("reviewedusers")
        viewState.setReviewsTitle()
        // Both branches pass the same paging arguments and feed the same applyUsersPage; only the
        // interactor method differs.
        if (mode == "show") {
            disposables.add(
                productInteractor
                    .getWatchesSeasonsUsers(productId!!, pageSize, loadedCount, searchQuery, null, true, null).ioToMain()
                    .doOnSubscribe { loading = true }
                    .doOnSuccess {
                        // Clearing the flag on both outcomes matters, because loadNextPageIfNeeded
                        // refuses to page while it is true.
                        loading = false
                        viewState.hideProgress()
                    }
                    .doOnError {
                        loading = false
                        viewState.hideProgress()
                    }
                    .subscribe({
                        applyUsersPage(it)
                    }, {
                        // Errors are only logged and loadedCount is unchanged, so the next scroll
                        // retries the same offset.
                        Timber.e(it)
                    })
            )
        } else {
            disposables.add(
                productInteractor
                    .getWatches(productId!!, pageSize, loadedCount, searchQuery, null, true, null).ioToMain()
                    .doOnSubscribe { loading = true }
                    .doOnSuccess {
                        loading = false
                        viewState.hideProgress()
                    }
                    .doOnError {
                        loading = false
                        viewState.hideProgress()
                    }
                    .subscribe({
                        applyUsersPage(it)
                    }, {
                        Timber.e(it)
                    })
            )
        }
    }

    private fun loadWant() {
        analyticManager.trackScreen("wantusers")
        trackScreenShow("wantusers")
        viewState.setWantTitle()
        // Wants come from a different endpoint, and their rows are read from the response's wants
        // field, not from watches.
        disposables.add(
            productInteractor
                .getProductWants(productId!!, pageSize, loadedCount, searchQuery, null).ioToMain()
                .doOnSubscribe { loading = true }
                .doOnSuccess {
                    loading = false
                    viewState.hideProgress()
                }
                .doOnError {
                    loading = false
                    viewState.hideProgress()
                }
                .subscribe({
                    applyWantUsersPage(it)
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun loadWatched() {
        // Only the title and analytics name depend on mode; the request is the same getWatches
        // call with null in the position where loadReviews passes true.
        if (mode == "show") {
            analyticManager.trackScreen("watchingusers")
            trackScreenShow("watchingusers")
            viewState.setWatchingTitle()
        } else {
            analyticManager.trackScreen("watchedusers")
            trackScreenShow("watchedusers")
            viewState.setWatchedTitle()
        }
        disposables.add(
            productInteractor.getWatches(productId!!, pageSize, loadedCount, searchQuery, null, null, null).ioToMain()
                .doOnSubscribe { loading = true }
                .doOnSuccess {
                    loading = false
                    viewState.hideProgress()
                }
                .doOnError {
                    loading = false
                    viewState.hideProgress()
                }
                .subscribe({
                    applyUsersPage(it)
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Example: with total 45, pages of 20, 20 and 5 bring loadedCount to 45, which equals
     * totalCount and stops paging. If watches is null, loadedCount does not move.
     */
    private fun applyUsersPage(response: UsersResponse) {
        totalCount = response.total
        // The empty state depends on the server total, not on the rows in this page.
        viewState.showEmptyList(totalCount == 0)
        response.watches?.let {
            viewState.addReviewData(it)
            loadedCount += it.size
        }
    }

    /**
     * Same bookkeeping as applyUsersPage, but it reads the wants field and adds rows through
     * addUserWantData.
     */
    private fun applyWantUsersPage(response: UsersResponse) {
        totalCount = response.total
        viewState.showEmptyList(totalCount == 0)
        response.wants?.let {
            viewState.addUserWantData(it)
            loadedCount += it.size
        }
    }

    /**
     * The action is screenName, so these events carry an empty action if onFirstViewAttach has not
     * run yet.
     */
    private fun trackAddSpock(userId: Long?, discussionId: Long?) {
        val params = arrayListOf(
            EventParam("search_query", searchQuery),
            EventParam("user_id", null, userId),
            EventParam("product_id", null, productId),
            EventParam("discussion_id", null, discussionId)
        )
        analyticManager.trackEvent(
            Event(
                action = screenName,
                category = "tap_add_spock",
                params = params
            )
        )
    }

    private fun trackRemoveSpock(userId: Long?, discussionId: Long?) {
        val params = arrayListOf(
            EventParam("search_query", searchQuery),
            EventParam("user_id", null, userId),
            EventParam("product_id", null, productId),
            EventParam("discussion_id", null, discussionId)
        )
        analyticManager.trackEvent(Event(action = screenName, category = "tap_remove_spock", params = params))
    }

    /**
     * Unlike the tap events, the action here is the screen name passed in, which lets loadWatched
     * report "watchingusers".
     */
    private fun trackScreenShow(screen: String) {
        val params = arrayListOf(
            EventParam("search_query", searchQuery)
        )
        analyticManager.trackEvent(Event(action = screen, category = "show", params = params))
    }

    /**
     * Same shape as trackRemoveSpock, but the list position replaces the discussion id.
     */
    private fun trackRemoveSpockAtPosition(userId: Long?, position: Int) {
        val params = arrayListOf(
            EventParam("search_query", searchQuery),
            EventParam("user_id", null, userId),
            EventParam("product_id", null, productId),
            EventParam("position_num", null, position)
        )
        analyticManager.trackEvent(Event(action = screenName, category = "tap_remove_spock", params = params))
    }

    fun goBack() {
        router.goBack()
    }

    fun onLikeClicked(review: UserReview) {
        when {
            // liked == true can only hold when discussion is non-null, so the !! below cannot
            // throw.
            review.discussion?.liked == true -> {
                trackRemoveSpock(review.user?.id, review.discussion?.discussionId)
                disposables.add(discussionInteractor.removeLike(review.discussion!!.discussionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action {

                    }, Consumer {

                    })
                )
            }
            else -> {
                trackAddSpock(review.user?.id, review.discussion?.discussionId)
                // When discussion is null, nothing is subscribed or added to disposables, but the
                // add-spock event has already been sent.
                review.discussion?.let {
                    discussionInteractor.likeDiscussion(it.discussionId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action {

                        }, Consumer {

                        })
                }?.let { disposables.add(it) }
            }
        }
    }

    // Подгружает следующую страницу, когда список прокручен близко к концу
    fun loadNextPageIfNeeded(firstVisibleItemPosition: Int, totalItemCount: Int, lastVisibleItemPosition: Int) {
        // Paging waits while a request is in flight, stops once loadedCount reaches totalCount,
        // and skips while the last visible row is the first one. Both counters start at 0, so no
        // page loads here until search has fetched the first one.
        if (!loading && loadedCount != totalCount && lastVisibleItemPosition != 0) {
            // Example: with totalCount 45, an adapter holding 40 rows can still load more; one
            // holding 45 cannot.
            if (totalItemCount < totalCount) {
                // With firstVisibleItemPosition 5 and lastVisibleItemPosition 40, this returns once
                // totalItemCount is 50 or more; otherwise the next page loads for listType, and an
                // unknown listType loads nothing.
                if (totalItemCount >= lastVisibleItemPosition + (firstVisibleItemPosition * 2))
                    return
                else
                    when (listType) {
                        "review" -> loadReviews()
                        "want" -> loadWant()
                        "watched" -> loadWatched()
                    }
            }
        }
    }


    fun openReviewScreen(review: UserReview) {
        // The product and season ids are put only when present, while profile_uri is put even when
        // it is null.
        val params = Bundle().apply {
            productId?.let {
                putLong("REVIEW_PRODUCT_ID", it)
            }
            review.user?.let {
                putLong("profile_id", it.id)
            }
            putString("profile_uri", review.user?.uri)
            review.season?.let {
                putLong("REVIEW_SEASON_ID", it.id)
            }
            putBoolean("open_product_from_review", true)
        }
        router.showDialog("review_show", params)
    }

    /**
     * @param query - строка поиска
     * Клиент вводит запрос и перезагружает данные списка
     */
    fun search(query: String) {
        searchQuery = query
        // Both counters go back to 0 before the load, so the first response sets the new total and
        // paging restarts from offset 0.
        loadedCount = 0
        totalCount = 0
        // The list is cleared before the request so the incoming page is added to an empty list;
        // the loader hides the progress on success or error.
        viewState.clearData()
        viewState.showProgress()
        when (listType) {
            "review" -> loadReviews()
            "want" -> loadWant()
            "watched" -> loadWatched()
        }
    }

    override fun onDestroy() {
        // The subscriptions are cleared before the superclass teardown runs.
        disposables.clearDisposables()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // For "watched" this always yields "watchedusers", even when mode "show" makes loadWatched
        // report "watchingusers".
        screenName = when (listType) {
            "review" -> "reviewedusers"
            "want" -> "wantusers"
            "watched" -> "watchedusers"
            else -> ""
        }
    }

    fun openProfile(userId: Long, position: Int) {
        if (listType == "review") trackRemoveSpockAtPosition(userId, position)
        val bundle = Bundle().apply {
            putLong("profile_id", userId)
        }
        // Only profile_id is passed on to the profile screen.
        router.navigateTo(Screens.Profile(bundle))
    }
}
