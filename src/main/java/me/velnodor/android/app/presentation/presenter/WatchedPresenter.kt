/*
 * Drives a paged list of a profile's watched products and keeps it in step with later changes. On
 * first attach it subscribes to the profile relay, and each watched-id list it emits resets
 * productIds and loadedCount and loads a first page. Further pages come from onPageScrolled, each
 * one a slice of productIds starting at loadedCount. When profileId is 0 and profileUri is null
 * the list is the user's own: watched add/remove changes edit it in place and product events
 * update rows directly, while for another profile each product event refetches that product.
 * productIds, loadedCount and isLoading are shared by all these paths, and every result is handled
 * on the main thread.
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
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.domain.interactors.Add
import me.velnodor.android.app.domain.interactors.AnyChange
import me.velnodor.android.app.domain.interactors.Remove
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.view.WatchedView
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

/**
 * profileId and profileUri must be set before the first view attaches, because onFirstViewAttach
 * reads them once to decide whether to subscribe to watchedChanges.
 */
@InjectViewState
class WatchedPresenter(
    private val userInfoInteractor: IUserInfoInteractor,
    private val productInteractor: IProductInteractor,
    private val profileInteractor: IProfileInteractor,
    private val settingsInteractor: ISettingsInteractor,
    private val resourceManager: IResourceManager,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : MvpPresenter<WatchedView>() {

    /**
     * Holds every subscription; it is cleared on destroy and again at the start of
     * onFirstViewAttach, so subscriptions from an earlier attach are disposed before new ones are
     * added.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Ids in display order; entries before index loadedCount have been requested, and the rest
     * wait for later pages.
     */
    private var productIds: MutableList<Long> = mutableListOf()
    /**
     * With 45 ids, pages are requested as 20, 20 and then the last 5.
     */
    private var pageSize: Int = 20
    /**
     * Set when any product request subscribes and cleared on its success or error; onPageScrolled
     * starts no page while it is true.
     */
    private var isLoading = false
    /**
     * Start index of the next page; it is reset to 0, capped at productIds.size on load, and moved
     * by one on each add or on removal of an already loaded id.
     */
    private var loadedCount = 0
    /**
     * Both at their defaults (0 and null) mean the user's own list; any other value changes the
     * analytics names, the empty-state flag and how product events are handled.
     */
    var profileId: Long = 0L
    var profileUri: String? = null

    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        disposables.clearDisposables()
        // Each emission with a non-null watchedList replaces the whole list: the counters reset
        // and the view is cleared before the first page is asked for, while a null watchedList
        // leaves everything unchanged.
        disposables.add(profileInteractor.profileRelay.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            val ids = it.watchedList
            if (ids != null) {
                loadedCount = 0
                productIds.clear()
                productIds.addAll(ids)

                if (productIds.isNotEmpty()) {
                    viewState.clearList()
                    loadNextPage()
                } else {
                    viewState.clearList()
                    // The flag is true only for the user's own list.
                    viewState.showEmptyList(profileId == 0L && profileUri == null)
                }
            }
        }, { Timber.e(it) }))

        // Live add and remove changes are followed only for the user's own list, and this is
        // decided once, at first attach.
        if (profileId == 0L && profileUri == null) {
            disposables.add(productInteractor.watchedChanges.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                when(it) {
                    is Add -> {
                        // An id already in productIds is skipped, so the same product is not shown
                        // twice.
                        if (!productIds.contains(it.product.productId)) {
                            loadProduct(it.product.productId)
                        }
                    }
                    is Remove -> {
                        removeProduct(it.product.productId)
                    }
                    is AnyChange -> {
                    }
                }
            }, { Timber.e(it) }))
        }

        // For another profile the event's product is fetched again with getProductInfoSelf instead
        // of being passed to the view as it arrived.
        disposables.add(productInteractor.productEvents.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (profileId == 0L && profileUri == null) {
                viewState.updateProduct(it.product)
            } else {
                updateSelfProduct(it.product.productId)
            }
        }, { Timber.e(it) }))

    }

    private fun loadNextPage() {
        // Takes pageSize ids from loadedCount, or the rest if fewer remain: with 45 ids and
        // loadedCount 40, 45 < 60, so ids 40 until 45 are requested.
        if (productIds.size < loadedCount + pageSize) {
            loadProducts(productIds.subList(loadedCount, productIds.size))
        } else {
            loadProducts(productIds.subList(loadedCount, loadedCount + pageSize))
        }
    }

    private fun updateSelfProduct(productId: Long) {
        disposables.add(productInteractor.getProductInfoSelf(productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading = true }
            .doAfterSuccess { isLoading = false }
            .doOnError { isLoading = false }
            .subscribe({
                viewState.updateSelfProduct(it)
            }, { Timber.e(it) }))
    }

    private fun loadProducts(ids: List<Long>) {
        val requested = ids.size
        // A profile opened by uri has no id in its arguments; the loaded profile has it.
        disposables.add(productInteractor.getUserProductsInfo(profileInteractor.profileStateRelay.value?.id ?: profileId, ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading = true }
            .doAfterSuccess { isLoading = false }
            .doOnError { isLoading = false }
            .subscribe({
                // Advances by the number of ids requested, so an id the server drops is not asked for again.
                loadedCount = minOf(loadedCount + requested, productIds.size)
                viewState.addData(it)
            }, { Timber.e(it) }))
    }

    private fun loadProduct(productId: Long) {
        disposables.add(productInteractor.getProductInfoSelf(productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading = true }
            .doAfterSuccess { isLoading = false }
            .doOnError { isLoading = false }
            .subscribe({
                // The fetched product goes to the top of the list through addProduct.
                addProduct(it.userProductInfo.productId, it)
            }, { Timber.e(it) }))
    }

    private fun removeProduct(productId: Long) {
        // The index is read before removal so loadedCount can be adjusted below; an id not present
        // gives -1 and leaves loadedCount as it is.
        val index = productIds.indexOf(productId)
        productIds.remove(productId)
        viewState.removeProduct(productId)
        // Only a removed id that was already loaded lowers loadedCount, so the next subList start stays valid.
        if (index in 0 until loadedCount) {
            loadedCount--
        }
        // Removing the last id shows the empty state with the same own-list flag as the relay
        // path.
        if (productIds.size == 0) {
            viewState.showEmptyList(profileId == 0L && profileUri == null)
        }
    }

    private fun addProduct(productId: Long, productInfo: ProductInfoResponse) {
        // Inserting at index 0 shifts the unloaded ids up by one, and loadedCount++ keeps it
        // pointing at the same next id: 20 becomes 21 while that id moves from index 20 to 21.
        productIds.add(0, productId)
        viewState.addProduct(productInfo)
        loadedCount++
        viewState.hideEmptyList()
    }

    fun onProductStatusChanged(product: ProductInfoResponse, type: String, position: Int?) {
        // A null position skips the force-touch analytics event; the status dialog opens either
        // way with the product id, its current selfStatus and the given type.
        if (position != null) {
            sendForceTouchEvent(product.userProductInfo.productId, product.product?.type, position)
        }
        val bundle = Bundle().apply {
            putLong("REVIEW_PRODUCT_ID", product.userProductInfo.productId)
            putString("bundle_status", product.selfStatus)
            putString("bundle_type", type)
        }
        router.showDialog("change_status", bundle)
    }

    fun onProductClicked(product: ProductInfoResponse, position: Int) {
        // Sends the tap event, then opens the review dialog with the product id and this
        // presenter's profileId and profileUri.
        sendTapPosterEvent(product.userProductInfo.productId, position)
        val bundle = Bundle().apply {
            putLong("REVIEW_PRODUCT_ID", product.userProductInfo.productId)
            putLong("profile_id", profileId)
            putString("profile_uri", profileUri)
            putBoolean("open_product_from_review", true)
        }
        router.showDialog("review_show", bundle)
    }

    fun onImportClicked() {
        // Fetches the import article id and opens the article screen with it; a failure is only
        // logged.
        disposables.add(settingsInteractor.getImportArticleId().ioToMain().subscribe({
            val bundle = Bundle().apply {
                putString("teletype_id", it)
            }
            router.navigateTo(Screens.TeletypeArticle(bundle))
        }, { Timber.e(it) }))
    }

    /**
     * Loads the next page only when idle, ids remain unloaded, the list is scrolled past its first
     * row, the list is shorter than productIds, and totalItemCount < firstVisibleItemPosition + 2 *
     * visibleItemCount. For example, 8 visible, first visible 5 and 20 items gives 20 < 21, so a
     * load starts.
     */
    fun onPageScrolled(visibleItemCount: Int, totalItemCount: Int, firstVisibleItemPosition: Int) {
        if (!isLoading && loadedCount != productIds.size && firstVisibleItemPosition != 0 &&
            totalItemCount < productIds.size &&
            totalItemCount < firstVisibleItemPosition + visibleItemCount * 2) {
            loadNextPage()
        }
    }

    private fun sendForceTouchEvent(productId: Long, type: String?, position: Int) {
        // The name joins two choices: own list with type "show" gives profile.want.series, and any
        // other type, null included, ends in movie.
        val event = (if (profileId == 0L && profileUri == null)
            "profile.want" else "userprofile.want") + "." + (if (type == "show") "series" else "movie")
        val label = "force_touch_poster"
        analyticManager.trackEvent(Event(event, label, params = arrayListOf(EventParam("product_id", paramNumber = productId), EventParam("position_num", paramNumber = position))))
    }

    private fun sendTapPosterEvent(productId: Long, position: Int) {
        // Own list gives profile.watched; any set profileId or profileUri gives
        // userprofile.watched.
        val event = if (profileId == 0L && profileUri == null)
            "profile.watched" else "userprofile.watched"
        val label = "tap_poster"
        analyticManager.trackEvent(Event(event, label, params = arrayListOf(EventParam("product_id", paramNumber = productId), EventParam("position_num", paramNumber = position))))
    }

}
