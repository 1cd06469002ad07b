/*
 * Drives the friends feed screen. refreshData fetches the newest page of product events from
 * socialInteractor with no cursor, and loadMoreIfNeeded pages older events using the cursor saved
 * from each response's from field. Both loads toggle the loading flag, and an empty page sets
 * endReached; loadMoreIfNeeded checks both flags, so it starts nothing while a load is in flight
 * or after an empty page. After a page arrives, its actualTime is reported through markFeedViewed.
 * The other public methods record analytics, then build Bundles and hand them to the router for
 * screens or dialogs; every subscription goes into disposables, which onDestroy clears.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.requests.FeedViewedRequest
import me.velnodor.android.app.data.entities.requests.ViewedContent
import me.velnodor.android.app.data.entities.responses.ErrorResponse
import me.velnodor.android.app.data.entities.responses.ProductEvent
import me.velnodor.android.app.data.entities.responses.ProductEventResponse
import me.velnodor.android.app.data.entities.responses.ProductResponse
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.IContactsInteractor
import me.velnodor.android.app.presentation.interactors.ISocialInteractor
import me.velnodor.android.app.presentation.view.FeedFriendsView
import me.velnodor.android.app.utils.SharedViewObject
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain
import moxy.InjectViewState
import moxy.MvpPresenter
import retrofit2.HttpException
import timber.log.Timber

/**
 * viewState, used throughout, is the Moxy view-state proxy for FeedFriendsView.
 */
@InjectViewState
class FeedProductPresenter(
        val accountInteractor: IAccountInteractor,
        private val socialInteractor: ISocialInteractor,
        private val contactsInteractor: IContactsInteractor,
        private val authInteractor: IAuthInteractor,
        private val router: AppRouter,
        private val analyticManager: IAnalyticManager
) : MvpPresenter<FeedFriendsView>() {

    /**
     * True from subscription until either page load terminates; loadMoreIfNeeded reads it so
     * scrolling cannot start a second page load while one runs.
     */
    private var loading = false
    /**
     * Set when a page returns an empty list; only onRefreshedData resets it, so paging stays
     * stopped until the next refresh.
     */
    private var endReached = false

    /**
     * Paging anchor passed to getContentActivity by loadOldData; every page response overwrites it
     * with its from value, and a null response sets it to null.
     */
    private var cursor: Long? = null
    /**
     * Holds the till value of the latest refresh response.
     */
    private var nextCursor: Long? = null

    /**
     * Holds every subscription made by this presenter; onDestroy clears it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Runs for the first attached view: records the screen and show events, subscribes to the
     * contacts flag, then starts the first page load.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen("feed.friends")
        trackFeedShown()
        disposables.add(accountInteractor.contactsFlagRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A true flag hides the find-friends card; false shows it with two flags:
                    // whether a Facebook id exists and whether contacts access is on. Errors are
                    // only logged.
                    if (it) {
                        viewState.hideFindFriends()
                    } else {
                        viewState.showFindFriends(
                            ProductEvent("", "find_friends", 0, "", null,
                                accountInteractor.facebookId.isNotEmpty(), accountInteractor.isGetContacts)
                        )
                    }
                }, {
                    Timber.e(it)
                }))
        refreshData()
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    /**
     * Records the tap, then opens the profile screen with the user id under profile_id.
     */
    fun openProfile(userId: Long) {
        trackUserTap(userId)
        val bundle = Bundle()
        bundle.putLong("profile_id", userId)
        router.navigateTo(Screens.Profile(bundle))
    }

    /**
     * Fetches the page older than cursor. Progress and loading are set on subscribe, and doFinally
     * resets them after success, error or disposal.
     */
    private fun loadOldData() {
        disposables.add(socialInteractor
                .getContentActivity(null, cursor, null)
                .ioToMain()
                .doOnSubscribe {
                    viewState.showProgress()
                    loading = true
                }
                .doFinally {
                    viewState.hideProgress()
                    loading = false
                }
                .subscribe(::onOldDataLoaded, Timber::e))
    }

    /**
     * The response's from is stored before the list is checked, so even an empty page moves the
     * cursor. An empty list sets endReached without touching the view. A non-empty list is
     * appended with addOldData, and its actualTime is reported. A null response clears cursor and
     * does nothing else.
     */
    private fun onOldDataLoaded(productResponse: ProductEventResponse?) {
        this.cursor = productResponse?.from

        productResponse?.let {
            it.productEventList?.let { list ->
                if (list.isEmpty()) {
                    endReached = true
                } else {
                    val productEventList = it.productEventList

                    if (productEventList.isEmpty()) {
                        viewState.showEmptyList()
                        endReached = true
                    } else {
                        viewState.hideEmptyList()
                        viewState.addOldData(productEventList)
                    }

                    // Reported only for non-empty pages here.
                    markFeedViewed(it.actualTime)
                }
            }
        }
    }

    /**
     * type "movie" is tracked as movie and every other type as series. The change_status dialog
     * then gets the product id, status and type.
     */
    fun changeReviewStatus(productId: Long, userId: Long, status: String?, type: String) {
        trackPosterForceTouch(productId, userId, if (type == "movie") "movie" else "series")
        val bundle = Bundle()
        bundle.putLong("REVIEW_PRODUCT_ID", productId)
        bundle.putString("bundle_status", status)
        bundle.putString("bundle_type", type)
        router.showDialog("change_status", bundle)
    }

    /**
     * Always asks for the newest page by passing no cursor, whatever the current paging state;
     * onRefreshedData replaces the whole list.
     */
    fun refreshData() {
        disposables.add(socialInteractor
                .getContentActivity(null, null, null)
                .ioToMain()
                .doOnSubscribe {
                    viewState.showProgress()
                    loading = true
                }
                .doFinally {
                    viewState.hideProgress()
                    loading = false
                }
                .subscribe(::onRefreshedData, Timber::e))
    }

    /**
     * endReached is reset before the list is read, so a refresh reopens paging unless this page is
     * empty too.
     */
    private fun onRefreshedData(productResponse: ProductEventResponse?) {
        cursor = productResponse?.from
        nextCursor = productResponse?.till
        endReached = false

        productResponse?.let {
            it.productEventList?.let { list ->
                if (list.isEmpty()) {
                    viewState.showEmptyList()
                    endReached = true
                } else {
                    viewState.hideEmptyList()
                    val productEventList = list.toMutableList()
                    // Prepends synthetic rows. If the card is not closed and both contacts access
                    // and a Facebook id exist, only suggested_users goes first. Otherwise
                    // find_friends goes at 0 and suggested_users at 1: a Facebook id without
                    // contacts access gives [find_friends(true,false), suggested_users,
                    // events...]. A closed card always gives suggested_users alone first.
                    if (!accountInteractor.isGetContactsClosed) {
                        val isLoggedIn = accountInteractor.isGetContacts
                        val hasMustUserId = accountInteractor.facebookId.isNotEmpty()
                        if (isLoggedIn && hasMustUserId) {
                            productEventList.add(0, ProductEvent("", "suggested_users"))
                        } else {
                            productEventList.add(0, ProductEvent("", "find_friends", 0, "", null, hasMustUserId, isLoggedIn))
                            productEventList.add(1, ProductEvent("", "suggested_users"))
                        }
                    } else {
                        productEventList.add(0, ProductEvent("", "suggested_users"))
                    }
                    // The synthetic rows exist only in this copy made by toMutableList; the
                    // response's own list is not changed.
                    viewState.setData(productEventList as ArrayList<ProductEvent>)
                }

                // Runs for any non-null list, even an empty one, unlike in onOldDataLoaded.
                markFeedViewed(it.actualTime)
            }
        }
    }

    fun openSettings() {
        router.navigateTo(Screens.Settings)
    }

    fun openReview(user: User, product: ProductResponse) {
        val bundle = Bundle()
        bundle.putLong("REVIEW_PRODUCT_ID", product.id)
        bundle.putLong("profile_id", user.id)
        bundle.putBoolean("open_product_from_review", true)
        router.showDialog("review_show", bundle)
    }

    fun openSeasonReview(userId: Long, productId: Long, seasonId: Long) {
        val bundle = Bundle()
        bundle.putLong("REVIEW_PRODUCT_ID", productId)
        bundle.putLong("profile_id", userId)
        bundle.putLong("REVIEW_SEASON_ID", seasonId)
        bundle.putBoolean("open_product_from_review", true)
        router.showDialog("review_show", bundle)
    }

    /**
     * The analytics event is sent only when seoName is given; the URL opens as a deep link either
     * way. openVideo below follows the same rule.
     */
    fun openLink(url: String, seoName: String?) {
        seoName?.let(::trackLinkTap)
        router.openDeepLink(url)
    }

    fun openVideo(url: String, seoName: String?) {
        seoName?.let(::trackVideoTap)
        router.openDeepLink(url)
    }

    /**
     * Once contacts are loaded, re-evaluates the find-friends card on the main thread; failures
     * are only logged.
     */
    fun syncContacts() {
        disposables.add(contactsInteractor.loadContacts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showFindFriends()
                }, {
                    Timber.e(it)
                }))
    }

    /**
     * Pages only when idle, not at the end of the feed, and once the list is scrolled past its
     * first row.
     */
    fun loadMoreIfNeeded(visibleItemCount: Int, totalItemCount: Int, firstVisibleItemPosition: Int) {
        // Loads when fewer than two screens of rows remain. With 10 visible and 50 total, first
        // position 31 gives 50 < 51 and loads; position 30 gives 50 < 50 and does not.
        if (!loading && !endReached && firstVisibleItemPosition != 0 && totalItemCount < firstVisibleItemPosition + 2 * visibleItemCount) {
            loadOldData()
        }
    }

    /**
     * Reports the feed timestamp without waiting for the result. It subscribes on io with no
     * main-thread hop, and errors are only logged.
     */
    private fun markFeedViewed(actualTime: Long) {
        // The returned counters are not used here
        disposables.add(socialInteractor.markFeedViewed(FeedViewedRequest(ViewedContent(actualTime)))
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { Timber.e(it) }))
    }

    /**
     * Tracks the poster tap as movie or series. It then opens the product screen with the id and
     * the shared view, possibly null, under transition_view.
     */
    fun openProduct(productId: Long, userId: Long, view: SharedViewObject?, type: String?) {
        trackPosterTap(productId, userId, if (type == "movie") "movie" else "series")
        val bundle = Bundle()
        bundle.putLong("PRODUCT_ID", productId)
        bundle.putSerializable("transition_view", view)
        router.navigateTo(Screens.Product(bundle))
    }

    /**
     * Opens suggested users with profile_id 0 and screen_name suggested_user.
     */
    fun openSuggestedUsers() {
        val bundle = Bundle()
        bundle.putString("screen_name", "suggested_user")
        bundle.putLong("profile_id", 0)
        router.navigateTo(Screens.SuggestedUser(bundle))
    }

    /**
     * The collection id is tracked under the product_id parameter key.
     */
    fun openCollection(collectionId: Long) {
        trackProductCollectionTap(collectionId)
        val bundle = Bundle()
        bundle.putLong("COLLECTION_ID", collectionId)
        router.navigateTo(Screens.Selection(bundle))
    }

    /**
     * The tap event is recorded before the token check, so it is sent even when no token arrives.
     * With a token, the Facebook account is changed and the card is re-evaluated on success or
     * failure.
     */
    fun logInWithFacebook(accessToken: String?) {
        trackCollectionTap()

        accessToken ?: return

        disposables.add(authInteractor.changeFacebook(accessToken)
                .ioToMain()
                .subscribe({
                    showFindFriends()
                }, {
                    Timber.e(it)
                    // An HTTP error body is read as text, or empty for other errors or a missing
                    // body, and parsed as ErrorResponse. Gson gives null for empty input, and a
                    // malformed body is caught as null, so neither shows a message.
                    val errorBody = (it as? HttpException)?.response()?.errorBody()?.string().orEmpty()
                    val error: ErrorResponse? = try {
                        Gson().fromJson(errorBody, ErrorResponse::class.java)
                    } catch (e: JsonParseException) {
                        null
                    }
                    if (error != null) {
                        viewState.showError(error.error.message)
                    }
                    // Runs whether or not a message was shown.
                    showFindFriends()
                }))
    }

    /**
     * With both a Facebook id and contacts access, contacts access is set on instead of showing
     * the card. Otherwise the card is shown with the two current flags.
     */
    fun showFindFriends() {
        if (accountInteractor.facebookId.isNotEmpty() && accountInteractor.isGetContacts) {
            setContactsEnabled()
        } else {
            viewState.showFindFriends(
                ProductEvent(
                    "",
                    "find_friends",
                    0,
                    "",
                    null,
                    accountInteractor.facebookId.isNotEmpty(),
                    accountInteractor.isGetContacts
                )
            )
        }
    }

    fun setContactsEnabled() {
        accountInteractor.setGetContacts(true)
    }

    fun updateFindFriends() {
        showFindFriends()
    }

    private fun trackFeedShown() {
        val event = Event("feed.friends",
                "show"
        )
        analyticManager.trackEvent(event)
    }

    private fun trackCollectionTap() {
        val event = Event("feed.friends",
                "tap_collection"
        )

        analyticManager.trackEvent(event)
    }

    private fun trackUserTap(userId: Long?) {
        val event = Event("feed.friends", "tap_user", params = arrayListOf(
                EventParam("user_id", null, userId)
        ))
        analyticManager.trackEvent(event)
    }

    private fun trackProductCollectionTap(collectionId: Long) {
        val event = Event("feed.friends", "tap_collection", params = arrayListOf(
                EventParam("product_id", null, collectionId)
        ))
        analyticManager.trackEvent(event)
    }

    /**
     * type, movie or series from the callers here, is appended to the category, e.g.
     * feed.friends.movie; trackPosterTap below does the same.
     */
    private fun trackPosterForceTouch(productId: Long, userId: Long?, type: String) {
        val event = Event("feed.friends.$type",
                "force_touch_poster", params = arrayListOf(
                EventParam("user_id", null, userId),
                EventParam("product_id", null, productId)))
        analyticManager.trackEvent(event)
    }

    private fun trackPosterTap(productId: Long, userId: Long?, type: String) {
        val event = Event("feed.friends.$type",
                "tap_poster", params = arrayListOf(
                EventParam("user_id", null, userId),
                EventParam("product_id", null, productId)))
        analyticManager.trackEvent(event)
    }

    /**
     * Link and video taps are filed under feed.you, with the seoName as news_id.
     */
    private fun trackLinkTap(newsId: String) {
        val event = Event("feed.you",
                "tap_link", params = arrayListOf(EventParam("news_id", newsId)))
        analyticManager.trackEvent(event)
    }

    private fun trackVideoTap(newsId: String) {
        val event = Event("feed.you",
                "tap_video", params = arrayListOf(EventParam("news_id", newsId)))
        analyticManager.trackEvent(event)
    }

}
