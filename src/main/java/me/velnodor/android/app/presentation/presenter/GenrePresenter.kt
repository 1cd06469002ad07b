/*
 * Drives a genre screen: it shows a header for one genre followed by a paged list of product
 * summaries. On first attach it reads the genre id, name and emoji, builds the header directly or
 * fetches the genre by id, and searches for every product id in that genre. The ids are then
 * loaded as summaries in pages of thirty, and scrolling near the end fetches the next page. Header
 * changes, new pages and product updates from the interactor all push into one relay, which
 * redraws the whole list on the main thread. The genre setters must be called before the first
 * attach, because their values are read only then.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.responses.Genre
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.ISearchInteractor
import me.velnodor.android.app.presentation.view.GenreView
import me.velnodor.android.app.ui.models.GenreScreenViewModel
import me.velnodor.android.app.ui.models.GenreScreenViewModel.HeaderGenreView
import me.velnodor.android.app.ui.models.GenreScreenViewModel.ProductGenreView
import me.velnodor.android.app.utils.SharedViewObject
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class GenrePresenter(
    private val productInteractor: IProductInteractor,
    private val searchInteractor: ISearchInteractor,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : MvpPresenter<GenreView>() {

    private val disposables = CompositeDisposable()
    /**
     * The pushed value is never read; every push only asks for a full redraw, which keeps all
     * rendering on one main-thread path.
     */
    private val updateRelay = PublishRelay.create<Boolean>()

    /**
     * True from the moment a page request is subscribed until it succeeds or fails; it stops
     * onScrolled from starting a second overlapping page.
     */
    private var loading = false
    /**
     * Index in allProducts where the next page starts, which is also the number of ids already
     * requested.
     */
    private var offset: Int = 0
    /**
     * The complete ordered id list from the search; pages are cut from it.
     */
    private var allProducts = mutableListOf<Long>()
    /**
     * Summaries loaded so far, in page order; applyProductChange replaces this list with a rebuilt
     * one.
     */
    private var products = mutableListOf<ProductInfoResponse>()
    private var headerGenre: HeaderGenreView? = null
    private val pageSize = 30

    private var genreId: Long? = null
    private var genreName: String? = null
    private var genreEmoji: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        analyticManager.trackScreen("genres")

        sendGenresShowEvent()

        // Kept for the presenter's lifetime so that any later push redraws the screen.
        updateRelay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                renderState()
            }, Timber::e)
            ?.let { disposables.add(it) }

        // Product changes made elsewhere, such as a status set in the dialog, are merged into the
        // loaded summaries here.
        disposables.add(
            productInteractor.productEvents
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ change ->
                    applyProductChange(change.product)
                }, Timber::e)
        )

        // Copied into locals so the null checks smart-cast, since the fields are mutable.
        val gId = genreId
        val gName = genreName
        val gEmoji = genreEmoji

        // The header is built directly only when id, name and emoji were all set beforehand.
        // Otherwise it is looked up by id, and only the first result is used.
        if (gId != null && gName != null && gEmoji != null) {
            setHeaderGenre(Genre(gId, gName, gEmoji))
        } else {
            genreId?.let {
                productInteractor.getGenres(listOf(it))
                    .ioToMain()
                    .subscribe({ list ->
                        setHeaderGenre(list.getOrNull(0))
                    }, Timber::e)
                    .let { d -> disposables.add(d) }
            }
        }

        // Without a genre id neither the header lookup nor the product search runs, so the screen
        // stays empty.
        genreId?.let {
            searchInteractor.searchWithFilters(null, listOf(it))
                .ioToMain()
                .subscribe({ response ->
                    replaceProducts(response.ids)
                }, Timber::e)
                .let { d -> disposables.add(d) }
        }
    }

    /**
     * Cancels the relay, event, lookup and page subscriptions so none of them renders after
     * destruction.
     */
    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    fun onBackClick() {
        router.goBack()
    }

    /**
     * item must be a ProductInfoResponse; the unchecked cast throws otherwise, including on null.
     * A null position skips analytics but still navigates.
     */
    fun onProductClick(item: Any?, sharedView: SharedViewObject?, position: Int?) {

        val productInfoResponse = item as ProductInfoResponse
        val type = productInfoResponse.product?.type
        position?.let { sendTapPosterEvent(productInfoResponse.userProductInfo.productId, type, it) }

        val bundle = Bundle()
        bundle.putLong("PRODUCT_ID", productInfoResponse.userProductInfo.productId)
        // Passed along so the product screen can animate from the tapped poster.
        sharedView?.let { bundle.putSerializable("transition_view", it) }
        router.navigateTo(Screens.Product(bundle))
    }

    /**
     * Opens the status-change dialog; the type picks the dialog variant, so "show" gets its own
     * dialog and any other type, null included, gets the generic one.
     */
    fun onReviewStatusClick(item: Any?, position: Int?) {

        val productInfoResponse = item as ProductInfoResponse
        val type = productInfoResponse.product?.type
        position?.let { sendForceTouchPosterEvent(productInfoResponse.userProductInfo.productId, productInfoResponse.product?.type, it) }

        val bundle = Bundle()
        bundle.putLong("REVIEW_PRODUCT_ID", productInfoResponse.userProductInfo.productId)
        bundle.putString("bundle_status", productInfoResponse.userProductInfo.status)
        bundle.putString("bundle_type", type)
        val dialogCode = when (type) {
            "show" -> "change_status_show"
            else -> "change_status"
        }
        router.showDialog(dialogCode, bundle)
    }

    /**
     * Replaces the id list and requests a page from the current offset.
     */
    private fun replaceProducts(ids: List<Long>) {
        allProducts.clear()
        allProducts.addAll(ids)
        showNextPage()
    }

    /**
     * Takes at most pageSize ids from offset. With 70 ids and offset 60, 70 < 90, so ids 60 to 69
     * load; with offset 30, ids 30 to 59 load. When offset equals the size, the page is empty.
     */
    private fun showNextPage() {
        if (allProducts.size < offset + pageSize) {
            loadData(allProducts.subList(offset, allProducts.size))
        } else {
            loadData(allProducts.subList(offset, offset + pageSize))
        }
    }

    /**
     * Loads more only when idle, ids remain, the list is scrolled off its top, and the remaining
     * rows are fewer than two screens. With 10 visible, 30 total and first at 15, 30 < 35 triggers
     * a page.
     */
    fun onScrolled(visibleItemCount: Int, totalItemCount: Int, firstVisibleItemPosition: Int) {
        if (!loading && offset != allProducts.size && firstVisibleItemPosition != 0 && totalItemCount < allProducts.size && totalItemCount < firstVisibleItemPosition + visibleItemCount * 2) {
            showNextPage()
        }
    }

    /**
     * On success the offset moves forward and the summaries are appended, so pages stay in request
     * order; on failure offset stays put and the same page can be retried by scrolling.
     */
    private fun loadData(ids: List<Long>) {
        disposables.add(
            productInteractor.getProductsSummary(ids).ioToMain()
                .doOnSubscribe {
                    loading = true
                }
                .doOnSuccess {
                    loading = false
                }
                .doOnError {
                    loading = false
                }
                .subscribe({ response ->
                    // Offset advances by the number of ids requested, not by the number of
                    // summaries returned.
                    offset += ids.size
                    products.addAll(response)
                    updateRelay.accept(true)
                }, { throwable ->
                    Timber.e(throwable)
                })
        )
    }

    /**
     * Rebuilds the list, giving entries whose product id matches the change the result of
     * setUserProductInfo; mapNotNull drops any entry for which that result is null. Then it
     * redraws.
     */
    private fun applyProductChange(change: ProductUserResponse) {
        products = products
            .mapNotNull { productInfoResponse ->
                if (productInfoResponse.userProductInfo.productId == change.productId) {
                    productInfoResponse.setUserProductInfo(change)
                } else {
                    productInfoResponse
                }
            }
            .toMutableList()
        updateRelay.accept(true)
    }

    /**
     * A null genre, such as an empty lookup result, leaves the header as it was and triggers no
     * redraw.
     */
    private fun setHeaderGenre(item: Genre?) {
        item?.let {
            headerGenre = HeaderGenreView(emoji = item.emoji, name = item.name)
            updateRelay.accept(true)
        }
    }

    fun setGenreId(genreId: Long?) {
        this.genreId = genreId
    }

    fun setGenreEmoji(genreEmoji: String?) {
        this.genreEmoji = genreEmoji
    }

    fun setGenreName(genreName: String?) {
        this.genreName = genreName
    }

    /**
     * Builds a fresh row list every time, with the header first when present, then one row per
     * loaded summary in order.
     */
    private fun renderState() {
        val list = mutableListOf<GenreScreenViewModel.GenreView>()
        headerGenre?.let { list.add(it) }
        if (products.isNotEmpty()) {
            products.forEach {
                list.add(ProductGenreView(product = it))
            }
        }
        viewState.setScreen(list)
    }

    private fun sendGenresShowEvent() {
        analyticManager.trackEvent(Event("genres", "show"))
    }

    /**
     * A "show" type is reported as "series" and every other type, null included, as "movie",
     * giving categories such as "genres.series".
     */
    private fun sendTapPosterEvent(productId: Long, productType: String?, position: Int) {
        val eventProductType = if (productType == "show") {
            "series"
        } else {
            "movie"
        }
        analyticManager.trackEvent(
            Event(
                "genres.$eventProductType",
                "tap_poster",
                params = arrayListOf(
                    EventParam(
                        paramName = "product_id",
                        paramNumber = productId
                    ),
                    EventParam(
                        paramName = "position_num",
                        paramNumber = position
                    )
                )
            )
        )
    }

    /**
     * Same mapping and parameters as the tap event, but reported as a force-touch on the poster.
     */
    private fun sendForceTouchPosterEvent(productId: Long, productType: String?, position: Int) {
        val eventProductType = if (productType == "show") {
            "series"
        } else {
            "movie"
        }
        analyticManager.trackEvent(
            Event(
                "genres.$eventProductType",
                "force_touch_poster",
                params = arrayListOf(
                    EventParam(
                        paramName = "product_id",
                        paramNumber = productId
                    ),
                    EventParam(
                        paramName = "position_num",
                        paramNumber = position
                    )
                )
            )
        )
    }

}
