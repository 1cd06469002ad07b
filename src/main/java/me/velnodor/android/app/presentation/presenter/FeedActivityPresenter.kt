/*
 * Drives a social feed screen: event pages come from the social interactor on an IO thread and
 * reach the view on the main thread. refreshData replaces the list and resets paging; getOldData
 * appends older pages using the cursor saved from the previous response. Each loaded page records
 * which list rows belong to which user, so follow and unfollow changes from the account stream can
 * update every row for that user. After each loaded page, the response's actualTime is sent back
 * as a viewed mark. isLoading and isEndReached are shared by both loaders and gate scroll-driven
 * paging.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.requests.FeedViewedRequest
import me.velnodor.android.app.data.entities.requests.ViewedSocial
import me.velnodor.android.app.data.entities.responses.DiscussionFeed
import me.velnodor.android.app.data.entities.responses.SocialEvent
import me.velnodor.android.app.data.entities.responses.SocialEventResponse
import me.velnodor.android.app.domain.interactors.Follow
import me.velnodor.android.app.domain.interactors.Unfollow
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.ISocialInteractor
import me.velnodor.android.app.presentation.view.FeedActivityView
import me.velnodor.android.app.utils.clearDisposables
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class FeedActivityPresenter(
    private val socialInteractor: ISocialInteractor,
    private val accountInteractor: IAccountInteractor,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : MvpPresenter<FeedActivityView>() {

    /**
     * Every subscription the presenter makes is added here and cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Maps a user id, which is null for events without a user, to that user's row indexes in the
     * list. For example, events by users 5, 7 and 5 give {5: [0, 2], 7: [1]}.
     */
    val positionsByUserId = mutableMapOf<Long?, MutableList<Int>>()
    /**
     * Number of rows already in the list; appended pages use it as the offset for their row
     * indexes.
     */
    private var loadedCount = 0
    /**
     * Keeps only the most recent event seen for each user, because later events overwrite earlier
     * ones.
     */
    private val eventsByUserId = mutableMapOf<Long?, SocialEvent>()
    private var newCursor: Long? = null
    /**
     * The from value of the last response, passed as the second argument of getSocialActivity to
     * fetch the next older page.
     */
    private var oldCursor: Long? = null
    /**
     * Set when a page comes back empty; only replaceEvents resets it.
     */
    private var isEndReached = false
    private var isLoading = false

    fun openProduct(productId: Long) {
        val arguments = Bundle()
        arguments.putLong("PRODUCT_ID", productId)
        router.navigateTo(Screens.Product(arguments))
    }

    fun openProfile(userId: Long) {
        trackUserTap(userId)
        val arguments = Bundle()
        arguments.putLong("profile_id", userId)
        router.navigateTo(Screens.Profile(arguments))
    }

    fun openReviewFromDiscussion(discussion: DiscussionFeed) {
        val args = Bundle()
        // Each key is written only when its source is present, so a missing product or author
        // leaves that key out of the bundle.
        discussion.linkObject?.args?.product?.let {
            args.putLong("REVIEW_PRODUCT_ID", it.id)
        }
        discussion.author?.let {
            args.putLong("profile_id", it.id)
        }
        args.putBoolean("open_product_from_review", true)
        router.showDialog("review_show", args)
    }

    fun followUserClicked(userId: Long) {
        trackFollowTap(userId)
        // The result is ignored here; rows change only when accountChanges emits a Follow, as
        // handled in onFirstViewAttach.
        disposables.add(accountInteractor.followUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribe({ }, { Timber.e(it) }))
    }

    fun unfollowUser(userId: Long) {
        trackUnfollowTap(userId)
        val args = Bundle()
        args.putLong("profile_id", userId)
        // No request is made here; the unfollow is left to the dialog opened with this id.
        router.showDialog("unfollow_user", args)
    }

    fun loadMoreIfNeeded(visibleItemCount: Int, totalItemCount: Int, firstVisibleItemPosition: Int) {
        // isLoading blocks overlapping page requests, and it is also set during a refresh. Nothing
        // is requested while the first row is still at the top of the list.
        if (!isLoading && !isEndReached && firstVisibleItemPosition != 0 && totalItemCount < firstVisibleItemPosition + visibleItemCount * 2) {
            // Example: with 10 visible rows and the first visible row at 35, a total of 50 is
            // below 35 + 20 = 55, so a page loads; a total of 60 does not.
            getOldData()
        }
    }

    fun refreshData() {

        // All-null arguments request the newest page without a cursor.
        disposables.add(socialInteractor.getSocialActivity(null, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showProgress()
                isLoading = true
            }
            .doFinally {
                viewState.hideProgress()
                // doFinally runs after both success and error, so a failed load does not leave
                // paging blocked.
                isLoading = false
            }
            .subscribe(::replaceEvents, { Timber.e(it) }))

    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        analyticManager.trackScreen("feed.you")

        trackFeedShown()

        // Follow and Unfollow changes are applied to every stored row of that user; users with no
        // rows and any other change types are ignored.
        disposables.add(accountInteractor.accountChanges
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it is Unfollow) {
                    positionsByUserId[it.userId]?.forEach { position ->
                        viewState.unfollowUser(position)
                    }
                } else if (it is Follow) {
                    positionsByUserId[it.userId]?.forEach { position ->
                        viewState.followUser(position)
                    }
                }
            }, { Timber.e(it) }))

        // The first page loads only after the account subscription exists, so later follow changes
        // can reach its rows.
        refreshData()
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    private fun updateCounters(time: Long) {
        val request = FeedViewedRequest(ViewedSocial(time))
        disposables.add(socialInteractor.markFeedViewed(request)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Timber.e(it) }))
    }

    private fun getOldData() {
        disposables.add(socialInteractor.getSocialActivity(null, oldCursor, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showProgress()
                isLoading = true
            }
            .doFinally {
                viewState.hideProgress()
                isLoading = false
            }
            .subscribe(::appendEvents, { Timber.e(it) }))
    }

    private fun appendEvents(response: SocialEventResponse?) {
        // This assignment comes before the null check, so a null response clears the cursor.
        this.oldCursor = response?.from

        // A null response or list returns early without sending a viewed mark.
        val events = response?.socialEventList ?: return

        if (events.isEmpty()) {
            // An empty page stops further scroll paging until the next refresh.
            isEndReached = true
        } else {
            events.forEachIndexed { i, event ->
                val userId = event.socialData?.user?.id
                eventsByUserId[userId] = event
                // Example: with 20 rows already loaded, the fourth event (i = 3) gets row 23.
                val position = loadedCount + i
                // Appends to the user's existing list, or starts a new one if the user has none
                // yet.
                positionsByUserId[userId]?.add(position) ?: run {
                    positionsByUserId[userId] = mutableListOf(position)
                }
            }
            loadedCount += events.size
            viewState.hideEmptyList()
            viewState.addOldData(events)
        }

        // response is non-null here because the early return above handled null.
        updateCounters(response.actualTime)
    }

    private fun replaceEvents(response: SocialEventResponse?) {
        oldCursor = response?.from
        newCursor = response?.till
        isEndReached = false
        // Both maps are cleared so rows from the previous list no longer receive follow updates.
        eventsByUserId.clear()
        positionsByUserId.clear()

        val events = response?.socialEventList ?: return

        if (events.isEmpty()) {
            viewState.showEmptyList()
            isEndReached = true
        } else {
            events.forEachIndexed { i, event ->
                val userId = event.socialData?.user?.id
                eventsByUserId[userId] = event
                positionsByUserId[userId]?.add(i) ?: run {
                    positionsByUserId[userId] = mutableListOf(i)
                }
            }
            // Unlike appendEvents, this resets the row count, so pages appended later start
            // numbering after this page.
            loadedCount = events.size
            viewState.hideEmptyList()
            viewState.setData(events)
        }

        updateCounters(response.actualTime)
    }


    private fun trackFeedShown() {
        // Every event in this presenter uses the screen name as its first argument and an action
        // name as its second.
        analyticManager.trackEvent(Event("feed.you", "show"))
    }

    private fun trackUserTap(userId: Long?) {
        // The tapped user id is sent as a numeric parameter.
        analyticManager.trackEvent(Event("feed.you", "tap_user",
            params = arrayListOf(EventParam("user_id", paramNumber = userId))))
    }

    private fun trackFollowTap(userId: Long?) {
        analyticManager.trackEvent(Event("feed.you", "tap_follow",
            params = arrayListOf(EventParam("user_id", paramNumber = userId))))
    }

    private fun trackUnfollowTap(userId: Long?) {
        analyticManager.trackEvent(Event("feed.you", "tap_unfollow",
            params = arrayListOf(EventParam("user_id", paramNumber = userId))))
    }
}
