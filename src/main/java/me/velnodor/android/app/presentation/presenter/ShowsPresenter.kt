/*
 * Keeps a profile's ordered list of show ids and fills the view with their product details one
 * page of twenty ids at a time. Each profile emission replaces the id list and restarts paging at
 * offset 0. Scrolling near the end then loads the next slice, and each page is zipped with
 * watched-season stats before it is appended. offset counts the leading ids whose products are
 * already shown, and insertProduct and removeProduct keep it in step when the own profile adds or
 * removes a show. Clicks send analytics events and route to a product screen, a review dialog, a
 * status dialog or an article.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import android.util.LongSparseArray
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.WatchedStatShow
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.domain.interactors.Add
import me.velnodor.android.app.domain.interactors.AnyChange
import me.velnodor.android.app.domain.interactors.Remove
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.view.ShowsView
import me.velnodor.android.app.utils.SharedViewObject
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class ShowsPresenter(
    private val userInfoInteractor: IUserInfoInteractor,
    private val productInteractor: IProductInteractor,
    private val profileInteractor: IProfileInteractor,
    private val settingsInteractor: ISettingsInteractor,
    private val resourceManager: IResourceManager,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : MvpPresenter<ShowsView>() {

    /**
     * True while a page or a single-product request is running; onScrolled starts no new page
     * while it is set.
     */
    private var loading: Boolean = false
    /**
     * Count of leading ids in shows whose products are already loaded, so the next page starts at
     * this index; it never exceeds shows.size after a page arrives.
     */
    private var offset = 0
    private val pageSize = 20

    /**
     * profileId 0 together with a null profileName is read throughout as the user's own profile.
     * That test picks the empty-list flag, the analytics category and whether product changes are
     * followed.
     */
    var profileId = 0L
    var profileName: String? = null

    private val disposables = CompositeDisposable()
    /**
     * shows holds every id from the profile in order, while products holds details only for the
     * loaded prefix, with newly added items at the front.
     */
    private val shows = arrayListOf<Long>()
    private val products = arrayListOf<ProductInfoResponse>()

    /**
     * Moves the id to the front of both lists. With shows [5,7,9] and offset 2, inserting 9 (index
     * 2, not yet loaded) gives [9,5,7] and offset 3. Inserting 5 (index 0, already loaded) keeps
     * offset 2. A new id also raises offset.
     */
    private fun insertProduct(id: Long, response: ProductInfoResponse) {
        val existing = shows.indexOf(id)
        if (existing != -1) shows.removeAt(existing)
        shows.add(0, id)

        products.indexOfFirst { it.userProductInfo.productId == id }
            .takeIf { it != -1 }?.apply { products.removeAt(this) }

        products.add(0, response)

        viewState.setData(products)
        if (existing == -1 || existing >= offset) offset++
        viewState.hideEmptyList()
    }

    private fun loadData(ids: List<Long>, reset: Boolean) {
        // The two requests are zipped, so a page is applied only when both succeed. Either error
        // drops the whole page. A profile opened by uri has no id in its arguments; the loaded
        // profile has it.
        val requested = ids.size
        val userId = profileInteractor.profileStateRelay.value?.id ?: profileId
        disposables.add(
            productInteractor.getUserProductsInfo(userId, ids)
                .zipWith(
                    productInteractor.getWatchedStats(userId, ids),
                    BiFunction { productInfo: List<ProductInfoResponse>, showInfo: List<WatchedStatShow> ->
                        mergeWatchedStats(productInfo, showInfo)
                    }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading = true }
                .doOnSuccess { loading = false }
                .doOnError { loading = false }
                .subscribe({ result ->
                    // An id removed while the page loaded leaves one id fewer to count.
                    offset = minOf(offset + requested, shows.size)
                    // reset is true only when the page was requested at offset 0, so a fresh
                    // profile emission replaces the old products instead of appending to them.
                    if (reset) {
                        products.clear()
                        products.addAll(result)
                    } else {
                        products.addAll(result)
                    }

                    // The empty state is decided from the accumulated products, not from the page
                    // just received.
                    if (products.isEmpty()) {
                        viewState.showEmptyList(profileId == 0L && profileName == null)
                    } else {
                        viewState.hideEmptyList()
                        viewState.setData(products)
                    }
                }, { e -> Timber.e(e) })
        )
    }

    // Copies the watched-season stats onto the matching products
    private fun mergeWatchedStats(
        productInfo: List<ProductInfoResponse>,
        showInfo: List<WatchedStatShow>
    ): List<ProductInfoResponse> {
        // Stats are keyed by productId. If showInfo repeats an id, the later entry overwrites the
        // earlier one.
        val statsById = LongSparseArray<WatchedStatShow>()

        showInfo.forEach { statsById.put(it.productId, it) }

        // A product with no matching stat gets null rate and seasons and false for both flags.
        productInfo.forEach {
            it.lastSeasonRate = statsById[it.userProductInfo.productId]?.lastSeasonRate
            it.isLastSeasonReviewed = statsById[it.userProductInfo.productId]?.isLastSeasonReviewed ?: false
            it.hasMoreReviews = statsById[it.userProductInfo.productId]?.hasMoreReviews ?: false
            it.watchedSeasons = statsById[it.userProductInfo.productId]?.watchedSeasons
        }

        // The input list is changed in place and returned as the same object.
        return productInfo
    }

    private fun loadNextPage() {
        // With 45 ids and offset 40 the slice is 40..45; with offset 20 it is 20..40. Only offset
        // 0 resets the product list.
        val shouldReset = offset == 0
        if (shows.size < offset + pageSize) {
            loadData(shows.subList(offset, shows.size), shouldReset)
        } else {
            loadData(shows.subList(offset, offset + pageSize), shouldReset)
        }
    }

    /**
     * This request also sets loading, so scroll paging waits for it; on success the product goes
     * to the front through insertProduct.
     */
    private fun loadProduct(id: Long) {
        disposables.add(
            productInteractor.getProductInfoSelf(id, true)
                .ioToMain()
                .doOnSubscribe { loading = true }
                .doOnSuccess { loading = false }
                .doOnError { loading = false }
                .subscribe({
                    insertProduct(it.userProductInfo.productId, it)
                }, { e -> Timber.e(e) })
        )
    }

    private fun removeProduct(id: Long) {
        // Only occurrences inside the loaded prefix move offset back. With shows [3,8,5] and
        // offset 2, removing 8 gives [3,5] and offset 1. Every copy of the id leaves shows.
        val removedBefore = shows.subList(0, offset).count { it == id }
        shows.removeAll { showId -> showId == id }

        // Only the first product with this id is removed from products.
        products.indexOfFirst { it.userProductInfo.productId == id }
            .takeIf { it != -1 }?.apply { products.removeAt(this) }

        viewState.setData(products)

        offset -= removedBefore
        if (shows.size == 0) viewState.showEmptyList(profileId == 0L && profileName == null)
    }

    private fun sendSeriesTapAnalytics(id: Long, position: Int) {
        // The category follows the same own-profile test as the empty-list flag; both analytics
        // methods build the event the same way and differ only in the action name.
        val category = if (profileId == 0L && profileName == null)
            "profile.series"
        else
            "userprofile.series"
        analyticManager.trackEvent(
            Event(
                category,
                "tap_poster",
                params = arrayListOf(
                    EventParam("product_id", paramNumber = id),
                    EventParam("position_num", paramNumber = position)
                )
            )
        )
    }

    private fun sendForceTouchAnalytics(id: Long, position: Int) {
        val category = if (profileId == 0L && profileName == null)
            "profile.series"
        else
            "userprofile.series"
        analyticManager.trackEvent(
            Event(
                category,
                "force_touch_poster",
                params = arrayListOf(
                    EventParam("product_id", paramNumber = id),
                    EventParam("position_num", paramNumber = position)
                )
            )
        )
    }

    fun onImportClicked() {
        // Fetches the import article id and opens the article screen with it under "teletype_id";
        // errors are only logged.
        disposables.add(
            settingsInteractor.getImportArticleId()
                .ioToMain()
                .subscribe({
                    val bundle = Bundle()
                    bundle.putString("teletype_id", it)
                    router.navigateTo(Screens.TeletypeArticle(bundle))
                }, { e -> Timber.e(e) })
        )
    }

    fun onChangeStatusClicked(product: ProductInfoResponse, type: String, position: Int) {
        sendForceTouchAnalytics(product.userProductInfo.productId, position)
        val bundle = Bundle()
        bundle.putLong("REVIEW_PRODUCT_ID", product.userProductInfo.productId)
        bundle.putString("bundle_status", product.selfStatus)
        bundle.putString("bundle_type", type)

        // Only the type "show" gets its own status dialog; every other type shares
        // "change_status".
        val dialog = if (type == "show") {
            "change_status_show"
        } else {
            "change_status"
        }
        router.showDialog(dialog, bundle)
    }

    // Loads the next page when the list is scrolled close enough to its end
    fun onScrolled(visibleItemCount: Int, totalItemCount: Int, firstVisibleItemPosition: Int) {
        // offset equal to shows.size means every id is loaded. For example, with 5 visible rows,
        // the first visible at 12, 20 rows and 50 ids, 20 < 12 + 10, so a page loads.
        if (!loading && offset != shows.size) {
            // Requires the list to be scrolled past its first row and to hold fewer rows than ids.
            if (firstVisibleItemPosition != 0 && totalItemCount < shows.size && totalItemCount < firstVisibleItemPosition + visibleItemCount * 2) {
                loadNextPage()
            }
        }
    }

    fun onProductClicked(product: ProductInfoResponse, sharedViewObject: SharedViewObject, position: Int) {
        sendSeriesTapAnalytics(product.userProductInfo.productId, position)
        // Only a non-null, empty watchedSeasons opens the product screen; null or any watched
        // season opens the review dialog instead.
        if (product.watchedSeasons?.isEmpty() == true) {
            val bundle = Bundle()
            bundle.putLong("PRODUCT_ID", product.userProductInfo.productId)
            bundle.putSerializable("transition_view", sharedViewObject)
            router.navigateTo(Screens.Product(bundle))
        } else {
            val bundle = Bundle()
            bundle.putLong("REVIEW_PRODUCT_ID", product.userProductInfo.productId)
            bundle.putLong("profile_id", profileId)
            bundle.putBoolean("open_product_from_review", true)
            router.showDialog("review_show", bundle)
        }
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Drops any earlier subscriptions before new ones are added, so the relays are not
        // observed twice.
        disposables.clearDisposables()

        disposables.add(
            profileInteractor.profileRelay
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    profile.shows?.let { responseShows ->
                        offset = 0

                        // An emission with null shows is ignored, while an empty list clears the
                        // view and shows the empty state.
                        shows.clear()
                        shows.addAll(responseShows)
                        if (shows.isNotEmpty()) {
                            // offset was just set to 0, so this first page replaces the products
                            // already shown.
                            loadNextPage()
                        } else {
                            viewState.clearList()
                            viewState.showEmptyList(profileId == 0L && profileName == null)
                        }
                    }
                }, { e -> Timber.e(e) })
        )

        // Only the own profile follows product changes
        if (profileId == 0L && profileName == null) {
            // Remove drops the id locally, Add fetches the product and puts it first, and
            // AnyChange is ignored.
            disposables.add(
                productInteractor.showChanges
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ change ->
                        when (change) {
                            is Remove -> removeProduct(change.product.productId)
                            is Add -> loadProduct(change.product.productId)
                            is AnyChange -> {
                            }
                        }
                    }, { e -> Timber.e(e) })
            )
        }
    }
}
