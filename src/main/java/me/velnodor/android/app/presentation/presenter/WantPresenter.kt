/*
 * Drives a paged list of "want" products for one profile: the user's own when userId is 0 and
 * nickname is null, otherwise another user's. The profile relay supplies the full ordered id list.
 * The presenter keeps these ids in productIds, and offset counts how many from the front have
 * already been requested. Scrolling requests the next slice of up to pageSize ids. On the own
 * profile, Add and Remove change events prepend or drop rows and shift the offset, while on
 * another profile any product event refreshes that one row. setUserId and setNickname must be
 * called before the first view attach, because that is where the subscriptions are chosen.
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
import me.velnodor.android.app.domain.interactors.Change
import me.velnodor.android.app.domain.interactors.Remove
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.view.WantView
import me.velnodor.android.app.utils.SharedViewObject
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class WantPresenter(private val userInfoInteractor: IUserInfoInteractor,
                    private val productInteractor: IProductInteractor,
                    private val profileInteractor: IProfileInteractor,
                    private val settingsInteractor: ISettingsInteractor,
                    private val resourceManager: IResourceManager,
                    private val analyticManager: IAnalyticManager,
                    private val router: AppRouter) : MvpPresenter<WantView>() {

    /**
     * Holds every subscription and request of this presenter, so one clear disposes all of them.
     */
    private val disposables = CompositeDisposable()
    /**
     * Full ordered id list; only the first offset ids have been requested for display.
     */
    private val productIds = mutableListOf<Long>()
    /**
     * Largest number of ids per request, so 45 ids load as slices of 20, 20 and 5.
     */
    private var pageSize = 20
    /**
     * Kept between 0 and productIds.size; it equals the size once every id has been requested.
     */
    private var offset = 0
    /**
     * Set while any request from loadProducts, updateProduct or loadProduct runs, and onScrolled
     * does not page while it is set.
     */
    private var loading = false
    /**
     * Together with a null nickname, 0 marks the user's own profile in the checks below.
     */
    private var userId: Long = 0
    private var nickname: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Starts from an empty set so only the subscriptions added below are held.
        disposables.clearDisposables()

        disposables.add(profileInteractor.profileRelay
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null wantList leaves the list untouched, while an empty one shows the
                    // empty state. Any other emission replaces the ids and restarts paging from
                    // the first id.
                    it.wantList?.let {
                        offset = 0
                        productIds.clear()
                        productIds.addAll(it)

                        if (productIds.isNotEmpty()) {
                            // The old rows are cleared first so the fresh first page is not
                            // appended after them.
                            viewState.clearList()
                            loadNextPage()

                        } else {
                            viewState.clearList()
                            viewState.showEmptyList(userId == 0L && nickname == null)
                        }
                    }

                }, {
                    Timber.e(it)
                }))

        // This branch is taken once, so later changes to userId or nickname do not switch the
        // subscription.
        if (userId == 0L && nickname == null) {
            disposables.add(productInteractor.wantChanges
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        when (it) {
                            is Remove -> {
                                // The index is read before removal to tell whether the id was
                                // already loaded. With ids [5, 7, 9] and offset 2, removing 7
                                // (index 1) gives offset 1, while removing 9 (index 2) keeps
                                // offset 2, which now equals the size.
                                val index = productIds.indexOf(it.product.productId)
                                productIds.remove(it.product.productId)
                                viewState.removeProduct(it.product.productId)

                                // Removing an already loaded id shrinks the loaded part, so the
                                // offset moves back with it but never below zero.
                                if (index in 0 until offset) {
                                    offset--
                                }

                                if (productIds.isEmpty()) {
                                    viewState.showEmptyList(userId == 0L && nickname == null)
                                }
                            }
                            is Add -> {
                                // An id already in the list is ignored, so repeated Add events do
                                // not duplicate a row.
                                if (!productIds.contains(it.product.productId)) {
                                    loadProduct(it.product.productId)
                                }
                            }
                            is AnyChange -> {
                            }
                        }

                    }, {
                        Timber.e(it)
                    }))

        } else {
            // On another user's profile the ids are not edited; each event only refreshes that
            // product's row.
            disposables.add(productInteractor.productEvents
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        updateProduct(it.product.productId)

                    }, {
                        Timber.e(it)
                    }))
        }
    }

    override fun onDestroy() {
        // Disposing here also cancels any request still in flight before Moxy tears the presenter
        // down.
        disposables.clearDisposables()

        super.onDestroy()
    }

    fun getUserId() = userId

    fun getNickname() = nickname

    fun setUserId(userId: Long) {
        this.userId = userId
    }

    fun setNickname(name: String?) {
        nickname = name
    }

    /**
     * A null position skips analytics, but navigation still happens.
     */
    fun onProductClicked(product: ProductInfoResponse, view: SharedViewObject, position: Int?) {
        position?.let {
            trackPosterTap(product.userProductInfo.productId, product.product?.type, it)
        }

        router.navigateTo(Screens.Product(Bundle().apply {
            putLong("PRODUCT_ID", product.userProductInfo.productId)
            putSerializable("transition_view", view)
        }))
    }

    /**
     * The product's selfStatus is passed as the current status. A type of "show" opens the
     * change_status_show dialog, and any other type opens change_status.
     */
    fun changeStatus(product: ProductInfoResponse, type: String, position: Int?) {
        position?.let {
            trackForceTouchPoster(product.userProductInfo.productId, product.product?.type, it)
        }

        val bundle = Bundle().apply {
            putLong("REVIEW_PRODUCT_ID", product.userProductInfo.productId)
            putString("bundle_status", product.selfStatus)
            putString("bundle_type", type)
        }

        val dialogType = when (type) {
            "show" -> "change_status_show"
            else -> "change_status"
        }

        router.showDialog(dialogType, bundle)
    }

    fun onImportClicked() {
        disposables.add(settingsInteractor.getImportArticleId()
                .ioToMain()
                .subscribe({
                    router.navigateTo(Screens.TeletypeArticle(Bundle().apply {
                        // The string emitted by getImportArticleId is passed on as
                        // "teletype_id".
                        putString("teletype_id", it)
                    }))
                }, {
                    Timber.e(it)
                }))
    }

    fun onScrolled(visibleItemCount: Int, totalItemCount: Int, firstVisibleItemPosition: Int) {
        // Paging waits for any in-flight request, stops once every id is loaded, and waits while
        // the first row is still at the top of the list.
        if (!loading && offset != productIds.size && firstVisibleItemPosition != 0) {
            // Fires when fewer rows are shown than ids exist and fewer than one screenful remains
            // past the visible rows. With first 10 and visible 6, a total of 20 is below 22 and
            // loads, while a total of 25 waits.
            if (totalItemCount < productIds.size && totalItemCount < firstVisibleItemPosition + visibleItemCount * 2) {
                loadNextPage()
            }
        }
    }

    private fun loadNextPage() {
        // The slice is clamped at the end of the list, so with 45 ids and offset 40 it is
        // subList(40, 45), which is 5 ids.
        val list = when {
            productIds.size < offset + pageSize -> productIds.subList(offset, productIds.size)
            else -> productIds.subList(offset, offset + pageSize)
        }

        loadProducts(list)
    }

    private fun loadProducts(productIds: List<Long>) {
        // The size is taken before the request so the offset step matches what was asked for.
        val requested = productIds.size
        // A profile opened by uri has no id in its arguments; the loaded profile has it.
        disposables.add(productInteractor.getUserProductsInfo(profileInteractor.profileStateRelay.value?.id ?: userId, productIds)
                .ioToMain()
                .doOnSubscribe { loading = true }
                .doOnSuccess { loading = false }
                .doOnError { loading = false }
                .subscribe({
                    // The offset grows by the number of ids requested, not returned. Ids missing
                    // from a response are not asked for again.
                    offset = minOf(offset + requested, this.productIds.size)
                    viewState.addData(it)

                }, {
                    Timber.e(it)
                }))
    }

    /**
     * Index 0 shifts every id one place back, so offset grows by one to keep pointing at the same
     * next unloaded id: offset 20 becomes 21.
     */
    private fun prependProduct(id: Long, product: ProductInfoResponse) {
        productIds.add(0, id)
        viewState.addProduct(product)
        offset++
        viewState.scrollToTop()
    }

    /**
     * Also sets loading, so scroll paging pauses while a single row refreshes.
     */
    private fun updateProduct(id: Long) {
        disposables.add(productInteractor.getProductInfoSelf(id)
                .ioToMain()
                .doOnSubscribe { loading = true }
                .doOnSuccess { loading = false }
                .doOnError { loading = false }
                .subscribe({
                    viewState.updateSelfProduct(it)

                }, {
                    Timber.e(it)
                }))
    }

    /**
     * The prepended row uses the productId from the response rather than the requested id.
     */
    private fun loadProduct(id: Long) {
        disposables.add(productInteractor.getProductInfoSelf(id)
                .ioToMain()
                .doOnSubscribe { loading = true }
                .doOnSuccess { loading = false }
                .doOnError { loading = false }
                .subscribe({
                    // Adding the row also increments offset and scrolls the list to the top.
                    prependProduct(it.userProductInfo.productId, it)

                }, {
                    Timber.e(it)
                }))
    }

    private fun trackPosterTap(id: Long, type: String?, position: Int) {
        // The category joins the profile kind and product type. Another user's series gives
        // "userprofile.want.series", and a null or other type gives ".movie".
        var screen = if (userId == 0L && nickname == null) "profile.want" else "userprofile.want"
        screen += when (type) {
            "show" -> ".series"
            else -> ".movie"
        }

        analyticManager.trackEvent(Event(category = screen,
                action = "tap_poster",
                params = arrayListOf(
                        EventParam("product_id", paramNumber = id),
                        EventParam("position_num", paramNumber = position))))
    }

    /**
     * Builds the category the same way as trackPosterTap, but reports the force_touch_poster
     * action.
     */
    private fun trackForceTouchPoster(id: Long, type: String?, position: Int) {
        var screen = if (userId == 0L && nickname == null) "profile.want" else "userprofile.want"
        screen += when (type) {
            "show" -> ".series"
            else -> ".movie"
        }

        analyticManager.trackEvent(Event(category = screen,
                action = "force_touch_poster",
                params = arrayListOf(
                        EventParam("product_id", paramNumber = id),
                        EventParam("position_num", paramNumber = position))))
    }
}
