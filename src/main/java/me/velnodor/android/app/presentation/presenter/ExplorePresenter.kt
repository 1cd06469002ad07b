/*
 * Builds the movie explore screen from one explore response. The response's widgets and selections
 * become a flat list of WidgetLocal rows, and each row's elements are then filled with product
 * summaries and trailers looked up by id. getExplore drives the load: it resets the shared lists
 * and maps, collects ids while mapping widgets, fetches products in batches and then trailers, and
 * hands the finished list to the view. After the first view attach, product events and collection
 * changes reach the view as single-item updates. Each navigation method logs an analytics event,
 * then routes to a screen or dialog with a Bundle of arguments.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import android.util.LongSparseArray
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.R
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.local.WidgetLocal
import me.velnodor.android.app.data.entities.local.WidgetMapper
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.data.entities.responses.TrailerResponse
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.view.ExploreView
import me.velnodor.android.app.utils.SharedViewObject
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

/**
 * Presenter for ExploreView; each Rx subscription it starts is added to one CompositeDisposable,
 * which is cleared in onDestroy.
 */
@InjectViewState
class ExplorePresenter(
    private val collectionInteractor: ICollectionInteractor,
    private val productInteractor: IProductInteractor,
    private val resourceManager: IResourceManager,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : MvpPresenter<ExploreView>() {

    /**
     * Holds the subscriptions started here so they can be released together when the presenter is
     * destroyed.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Rows handed to the view, in display order: lead widgets, then regular widgets, then a
     * collections title and one row per selection. Each getExplore call rebuilds it from scratch.
     */
    var widgets = ArrayList<WidgetLocal>()
        private set
    /**
     * Product summaries keyed by product id, filled once getProducts completes and used to attach
     * a product to each product element.
     */
    var productsById = LongSparseArray<ProductInfoResponse>()
        private set
    /**
     * Trailers keyed by trailer id; stays empty when no trailer ids were collected or the trailer
     * request failed.
     */
    var trailersById = LongSparseArray<TrailerResponse>()
        private set
    /**
     * Ids gathered from product and trailer widgets while mapping; an id shown in two widgets is
     * added twice.
     */
    val productIds = ArrayList<Long>()
    val trailerIds = ArrayList<Long>()
    val collections = ArrayList<Selection>()

    /**
     * Requests summaries for every id in productIds and combines all batches into one list.
     * Single.merge runs the batches together, so items arrive in the order the requests finish;
     * callers index them by id, so order does not matter.
     */
    private fun getProducts(): Single<ArrayList<ProductInfoResponse>> {
        val response = ArrayList<ProductInfoResponse>()
        val list = mutableListOf<Single<List<ProductInfoResponse>>>()
        // Product summaries are requested in batches of 100 ids
        for (i in 0..productIds.size step 100) {
            // End index of the batch, capped at the list size. With 250 ids, i takes 0, 100 and
            // 200, giving the ranges 0–100, 100–200 and 200–250. With no ids the loop still runs
            // once and requests an empty list.
            val to = if (productIds.size - i > 100) i + 100 else productIds.size
            list.add(productInteractor.getProductsSummary(productIds.subList(i, to)))
        }
        // collect starts from the single response list and appends each batch, emitting the whole
        // list only after every batch succeeds; one failed batch fails the result.
        return Single.merge(list).collect({ response }, { acc, items -> acc.addAll(items) })
    }

    /**
     * Refetches one product and hands it to the view so a single row can refresh without reloading
     * the screen.
     */
    private fun updateElement(id: Long) {
        compositeDisposable.add(
        productInteractor.getProductInfoSelf(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState.updateElement(it) }, { Timber.e(it) }))
    }

    /**
     * Logged on the first view attach, next to the screen event.
     */
    private fun trackExploreShown() {
        analyticManager.trackEvent(
            Event(
                category = "exploremovies",
                action = "show"
            )
        )
    }

    private fun trackCollectionTap(collectionId: Long, position: Int?) {
        analyticManager.trackEvent(
            Event(
                category = "exploremovies.collections",
                action = "tap_collection",
                params = arrayListOf(
                    EventParam("position_num", paramNumber = position),
                    EventParam("collection_id", paramNumber = collectionId)
                )
            )
        )
    }

    private fun trackCollectionLike(collectionId: Long, position: Int?) {
        analyticManager.trackEvent(
            Event(
                category = "exploremovies.collections",
                action = "tap_like",
                params = arrayListOf(
                    EventParam("position_num", paramNumber = position),
                    EventParam("collection_id", paramNumber = collectionId)
                )
            )
        )
    }

    /**
     * The screen argument becomes part of the category, so the same action is grouped per screen
     * name.
     */
    private fun trackPosterTap(productId: Long, position: Int?, screen: String?) {
        analyticManager.trackEvent(
            Event(
                category = "exploremovies.$screen",
                action = "tap_poster",
                params = arrayListOf(
                    EventParam("position_num", paramNumber = position),
                    EventParam("product_id", paramNumber = productId)
                )
            )
        )
    }

    private fun trackForceTouchPoster(productId: Long, position: Int?, screen: String?) {
        analyticManager.trackEvent(
            Event(
                category = "exploremovies.$screen",
                action = "force_touch_poster",
                params = arrayListOf(
                    EventParam("position_num", paramNumber = position),
                    EventParam("product_id", paramNumber = productId)
                )
            )
        )
    }

    private fun trackTrailerTap(trailerId: Long?, position: Int?, screen: String?) {
        analyticManager.trackEvent(
            Event(
                category = "exploremovies.$screen",
                action = "tap_trailer",
                params = arrayListOf(
                    EventParam("position_num", paramNumber = position),
                    EventParam("product_id", paramNumber = trailerId)
                )
            )
        )
    }

    /**
     * Logs the tap, then opens the selection screen with the name, id and emoji passed by key in a
     * Bundle.
     */
    fun openCollection(id: Long, name: String, emoji: String, position: Int?, screen: String?) {
        trackCollectionTap(id, position)
        val bundle = Bundle()
        bundle.putString("COLLECTION_NAME", name)
        bundle.putLong("COLLECTION_ID", id)
        bundle.putString("COLLECTION_EMOJI", emoji)
        router.navigateTo(Screens.Selection(bundle))
    }

    /**
     * The optional shared view travels in the Bundle as a Serializable under transition_view, next
     * to the product id.
     */
    fun openProduct(productId: Long, sharedView: SharedViewObject?, position: Int?, screen: String?) {
        trackPosterTap(productId, position, screen)
        val bundle = Bundle().apply {
            putLong("PRODUCT_ID", productId)
            putSerializable("transition_view", sharedView)
        }
        router.navigateTo(Screens.Product(bundle))
    }

    fun openVideo(videoLink: String, productId: Long?, position: Int?, screen: String?) {
        trackTrailerTap(productId, position, screen)
        val bundle = Bundle().apply { putString("video_link", videoLink) }
        router.navigateTo(Screens.Video(bundle))
    }

    fun likeCollection(id: Long, isFavorite: Boolean, position: Int?, screen: String?) {
        // Setting a favorite logs a like event; unsetting it logs the same event as tapping the
        // collection.
        if (isFavorite) trackCollectionLike(id, position) else trackCollectionTap(id, position)
        // The result is ignored, so the call runs on the io scheduler with no switch to the main
        // thread; errors are only logged.
        collectionInteractor.setFavorite(id, isFavorite)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
            .let { compositeDisposable.add(it) }
    }

    fun openChangeStatus(id: Long, status: String?, type: String, position: Int?, screen: String?) {
        trackForceTouchPoster(id, position, screen)
        val bundle = Bundle().apply {
            putLong("REVIEW_PRODUCT_ID", id)
            putString("bundle_status", status)
            putString("bundle_type", type)
        }
        // A type of "show" opens the change_status_show dialog; any other type opens
        // change_status.
        val key = if (type == "show") "change_status_show" else "change_status"
        router.showDialog(key, bundle)
    }

    override fun onDestroy() {
        // Releases every subscription started here before the base cleanup runs.
        compositeDisposable.clearDisposables()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen("exploremovies")
        trackExploreShown()
        // Starts the initial load; the two subscriptions below then keep single rows and
        // selections current.
        getExplore()

        // Each product event triggers a fresh fetch of that product by its id rather than using
        // the event payload.
        productInteractor.productEvents
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateElement(it.product.productId) },
                { Timber.e(it) })
            .let { compositeDisposable.add(it) }

        // Collection changes from the relay go straight to the view as selection updates.
        collectionInteractor.collectionsRelay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState.updateSelection(it) },
                { Timber.e(it) })
            .let { compositeDisposable.add(it) }
    }

    /**
     * Can be called again to reload. Every list and map is cleared first, so a second call does
     * not append to the rows of the first.
     */
    fun getExplore() {
        widgets.clear()
        productsById.clear()
        trailersById.clear()

        productIds.clear()
        trailerIds.clear()
        collections.clear()

        // The first flatMap maps widgets and collects ids, the second stores products and fetches
        // trailers, and map attaches data to elements; only then is widgets sent to the view.
        collectionInteractor.getExplore("movies")
            .flatMap { response ->
                val leadWidgets = response.leadWidgets.filter { it.elementType == "trailer" || it.elementType == "product" }
                // Only lead widgets with element type trailer or product are kept; a widget with
                // no elements is skipped and contributes no ids.
                leadWidgets.forEachIndexed { index, widget ->
                    if (widget.elements.isNotEmpty()) {
                        // The first kept lead widget gets position 0 and all later ones 1. Index
                        // counts the filtered list, so if the first widget is empty and skipped,
                        // the next one still gets 1.
                        val position = if (index == 0) 0 else 1
                        widgets.add(WidgetMapper.mapWidget(widget, position))

                        widget.elements.forEach {
                            when (widget.elementType) {
                                "product" -> productIds.add(it.id)
                                "trailer" -> trailerIds.add(it.id)
                            }
                        }
                    }
                }

                val filteredWidgets = response.widgets.filter { it.elementType == "trailer" || it.elementType == "product" }
                filteredWidgets.forEach { widget ->
                    if (widget.elements.isNotEmpty()) {
                        // The widget with uri itunes_top has its title replaced by a localized
                        // string before mapping.
                        if (widget.uri == "itunes_top")
                            widget.name = resourceManager.getString(R.string.like_movies_tv_shows)
                        widgets.add(WidgetMapper.mapWidget(widget, 1))

                        widget.elements.forEach {
                            when (widget.elementType) {
                                "product" -> productIds.add(it.id)
                                "trailer" -> trailerIds.add(it.id)
                            }
                        }
                    }
                }

                collections.addAll(response.selections)
                // Selections add rows only when there are any: a title row carrying the count,
                // then one row per selection, so 3 selections add 4 rows.
                if (collections.isNotEmpty()) {
                    widgets.add(WidgetMapper.titleWidget(resourceManager.getString(R.string.collections), collections.size))
                    collections.forEach { widgets.add(WidgetMapper.mapSelection(it)) }
                }

                // The combined product list becomes the input of the next flatMap.
                getProducts()

            }.flatMap { products ->
                products.forEach { productsById.put(it.userProductInfo.productId, it) }
                // With no trailer ids, rows with uri trailers are dropped and no request is made.
                if (trailerIds.isEmpty()) {
                    widgets.removeIf { it.uri == "trailers" }
                    return@flatMap Single.just(emptyList<TrailerResponse>())
                } else {
                    // A failed trailer request also drops the trailers rows and continues with an
                    // empty list, so products still load.
                    collectionInteractor.getTrailers(trailerIds)
                        .onErrorReturn { widgets.removeIf { it.uri == "trailers" }; emptyList() }
                }
            }
            .map { trailers ->
                trailers.forEach { trailersById.put(it.id, it) }
                // Each element gets its product or trailer by id; rows of other element types,
                // such as selections, are left unchanged.
                widgets.forEach { widget ->
                    widget.elements?.forEach {
                        when (widget.elementType) {
                            "product" -> it.product = productsById[it.id]
                            "trailer" -> it.trailer = trailersById[it.id]
                        }
                    }
                    // Elements whose id had no match are removed, so a product element whose
                    // summary was not returned leaves its row; a row can end up with an empty
                    // list.
                    if (widget.elementType == "product") widget.elements = widget.elements?.filter { it.product != null }
                    if (widget.elementType == "trailer") widget.elements = widget.elements?.filter { it.trailer != null }
                }
            }
            .ioToMain()
            .doOnSubscribe { viewState.showLoading(true) }
            .doAfterTerminate { viewState.showLoading(false) }
            .subscribe({
                // Passes the presenter's own widgets list once every element is filled. Loading is
                // shown on subscribe and hidden after success or error.
                viewState.addData(widgets)
            }, { Timber.e(it) })
            .let { compositeDisposable.add(it) }
    }
}
