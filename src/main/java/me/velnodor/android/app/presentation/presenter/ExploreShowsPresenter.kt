/*
 * Loads the shows explore screen and turns the response into one ordered widget list for the view.
 * getExplore resets the shared lists and maps, then runs a chain: it maps lead widgets, regular
 * widgets and selections and collects product and trailer ids; it fetches product info zipped with
 * watched stats; it fetches trailers; then it attaches both to widget elements before handing the
 * list to the view. After the first attach, product events and collection updates are pushed to
 * the view as they arrive. The remaining methods log analytics events and then navigate, open a
 * dialog or update a favorite.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import android.util.LongSparseArray

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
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
import me.velnodor.android.app.data.entities.responses.WatchedStatShow
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.view.ExploreShowsView
import me.velnodor.android.app.utils.SharedViewObject
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain

import moxy.InjectViewState
import moxy.MvpPresenter

import timber.log.Timber

@InjectViewState
class ExploreShowsPresenter(
    private val collectionInteractor: ICollectionInteractor,
    private val productInteractor: IProductInteractor,
    private val resourceManager: IResourceManager,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : MvpPresenter<ExploreShowsView>() {

    /**
     * Every subscription this presenter starts is added here, including the explore load, both
     * event streams, favorite updates and per-product refreshes, so onDestroy can dispose of them
     * together.
     */
    private var disposables = CompositeDisposable()

    /**
     * The flat list the view renders: lead widgets first, then regular widgets, then a selection
     * title and one widget per selection. getExplore rebuilds it from empty and passes this same
     * list to addData.
     */
    val widgets: ArrayList<WidgetLocal> = arrayListOf()
    /**
     * Keyed by product id, filled from the merged product and watched-stats results, and used to
     * attach a product to each "product" element.
     */
    val productInfoMap = LongSparseArray<ProductInfoResponse>()
    /**
     * Keyed by trailer id, filled from the trailer response, and used to attach a trailer to each
     * "trailer" element.
     */
    val trailerMap = LongSparseArray<TrailerResponse>()

    /**
     * Ids of all elements in kept "product" widgets, in widget order. An id that appears in
     * several widgets is added once per occurrence, and the whole list goes to both product
     * requests.
     */
    val productIds = arrayListOf<Long>()
    /**
     * Ids of all elements in kept "trailer" widgets. When it is empty, no trailer request is made.
     */
    val trailerIds = arrayListOf<Long>()
    val selections = arrayListOf<Selection>()


    private fun trackExploreShown() {
        analyticManager.trackEvent(Event(
            category = "exploreseries",
            action = "show"
        ))
    }

    /**
     * A null source gives the category "exploreseries.null", because Kotlin string templates print
     * null as that text.
     */
    private fun trackTapPoster(productId: Long, position: Int?, source: String?) {
        analyticManager.trackEvent(Event(
            category = "exploreseries.${source}",
            action = "tap_poster",
            params = arrayListOf(
                EventParam("position_num", paramNumber = position),
                EventParam("product_id", paramNumber = productId)
            )
        ))
    }

    private fun trackTapTrailer(productId: Long?, position: Int?, source: String?) {
        analyticManager.trackEvent(Event(
            category = "exploreseries.${source}",
            action = "tap_trailer",
            params = arrayListOf(
                EventParam("position_num", paramNumber = position),
                EventParam("product_id", paramNumber = productId)
            )
        ))
    }

    /**
     * Sends the same category, action and params as trackCollectionTap.
     */
    private fun trackCollectionOpen(collectionId: Long, position: Int?) {
        analyticManager.trackEvent(Event(
            category = "exploreseries.collections",
            action = "tap_collection",
            params = arrayListOf(
                EventParam("position_num", paramNumber = position),
                EventParam("collection_id", paramNumber = collectionId)
            )
        ))
    }

    private fun trackForceTouchPoster(productId: Long, position: Int?, source: String?) {
        analyticManager.trackEvent(Event(
            category = "exploreseries.${source}",
            action = "force_touch_poster",
            params = arrayListOf(
                EventParam("position_num", paramNumber = position),
                EventParam("product_id", paramNumber = productId)
            )
        ))
    }

    private fun trackCollectionTap(collectionId: Long, position: Int?) {
        analyticManager.trackEvent(Event(
            category = "exploreseries.collections",
            action = "tap_collection",
            params = arrayListOf(
                EventParam("position_num", paramNumber = position),
                EventParam("collection_id", paramNumber = collectionId)
            )
        ))
    }

    private fun trackLikeCollection(collectionId: Long, position: Int?) {
        analyticManager.trackEvent(Event(
            category = "exploreseries.collections",
            action = "tap_like",
            params = arrayListOf(
                EventParam("position_num", paramNumber = position),
                EventParam("collection_id", paramNumber = collectionId)
            )
        ))
    }

    /**
     * The screen and shown events are tracked before the load starts. The two streams below
     * outlive the load and keep the rendered widgets current.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        analyticManager.trackScreen("exploreseries")
        trackExploreShown()
        getExplore()

        disposables.add(
            productInteractor.productEvents
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the id from the event is used, and the product is fetched again through
                    // updateElement.
                    updateElement(it.product.productId)
                }, {
                    Timber.e(it)
                })
        )

        disposables.add(
            collectionInteractor.collectionsRelay
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.updateSelection(it)
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Subscriptions are disposed before the superclass tears down, so later results cannot reach
     * the view.
     */
    override fun onDestroy() {
        disposables.clearDisposables()

        super.onDestroy()
    }

    /**
     * Clears every cached list and map first, so a repeated call starts empty instead of adding to
     * the previous widgets and ids.
     */
    fun getExplore() {
        widgets.clear()
        productInfoMap.clear()
        trailerMap.clear()

        productIds.clear()
        trailerIds.clear()
        selections.clear()

        collectionInteractor.getExplore("shows")
            .flatMap { exploreResponse ->
                val leadWidgets = exploreResponse.leadWidgets.filter { it.elementType == "trailer" || it.elementType == "product" }
                // The index counts filtered lead widgets, so only the first one is mapped with 0.
                // If that one has no elements it is skipped, and no lead widget gets 0. For
                // example, filtered leads [A empty, B, C] add B and C, both with 1.
                leadWidgets.forEachIndexed { index, leadWidget ->
                    if (leadWidget.elements.isNotEmpty()) {
                        // Lead widget
                        widgets.add(WidgetMapper.mapWidget(leadWidget, if (index == 0) 0 else 1))
                        leadWidget.elements.forEach {
                            when (leadWidget.elementType) {
                                "product" -> productIds.add(it.id)
                                "trailer" -> trailerIds.add(it.id)
                            }
                        }
                    }
                }
                val responseWidgets = exploreResponse.widgets.filter { it.elementType == "trailer" || it.elementType == "product" }
                responseWidgets.forEach { widgetResponse ->
                    if (widgetResponse.elements.isNotEmpty()) {
                        // The response object is changed in place, so the mapped widget takes the
                        // localized name.
                        if (widgetResponse.uri == "itunes_top") {
                            widgetResponse.name = resourceManager.getString(R.string.itunes_top)
                        }
                        // Regular widget
                        widgets.add(WidgetMapper.mapWidget(widgetResponse, 1))
                        widgetResponse.elements.forEach {
                            when (widgetResponse.elementType) {
                                "product" -> productIds.add(it.id)
                                "trailer" -> trailerIds.add(it.id)
                            }
                        }
                    }
                }
                selections.addAll(exploreResponse.selections)
                // The title widget is given the selection count. For example, 3 selections add 4
                // widgets: the title plus one per selection.
                if (selections.isNotEmpty()) {
                    widgets.add(
                        WidgetMapper.titleWidget(
                            resourceManager.getString(R.string.my_selection),
                            selections.size
                        )
                    )
                    selections.forEach {
                        widgets.add(WidgetMapper.mapSelection(it))
                    }
                }


                // Combines product info and watched-season stats for the same ids. The stats are
                // matched by product id, not by list position.
                productInteractor.getProductsByIds(productIds)
                    ?.zipWith(productInteractor.getWatchedStatsInChunks(productIds), BiFunction<List<ProductInfoResponse>, List<WatchedStatShow>, List<ProductInfoResponse>> { productInfo, showInfo ->
                        val map = HashMap<Long, WatchedStatShow>()
                        // If the stats contain the same product id twice, the later entry
                        // overwrites the earlier one.
                        showInfo.forEach {
                            map[it.productId] = it
                        }
                        productInfo.forEach {
                            // A product with no stats entry gets null for rate and seasons and
                            // false for both flags.
                            it.lastSeasonRate = map[it.userProductInfo.productId]?.lastSeasonRate
                            it.isLastSeasonReviewed = map[it.userProductInfo.productId]?.isLastSeasonReviewed ?: false
                            it.hasMoreReviews = map[it.userProductInfo.productId]?.hasMoreReviews ?: false
                            it.watchedSeasons = map[it.userProductInfo.productId]?.watchedSeasons
                        }
                        productInfo
                    })
            }
            .flatMap { productInfoList ->
                productInfoList.forEach { productInfo ->
                    productInfoMap.put(productInfo.userProductInfo.productId, productInfo)
                }
                // Trailers
                if (trailerIds.isEmpty()) {
                    // With no trailer ids, widgets whose uri is "trailers" are removed and the
                    // chain goes on with an empty trailer list.
                    widgets.removeIf { widget ->
                        widget.uri == "trailers"
                    }
                    Single.just(emptyList<TrailerResponse>())
                } else {
                    collectionInteractor.getTrailers(trailerIds)
                        .onErrorReturn {
                            widgets.removeIf { widget ->
                                widget.uri == "trailers"
                            }
                            emptyList()
                        }
                }
            }
            .map { trailerList ->
                trailerList.forEach { trailer ->
                    trailerMap.put(trailer.id, trailer)
                }

                // Each element gets its trailer or product by its own id. Elements with no match
                // are then filtered out, so an id missing from a response disappears from its
                // widget. Widgets with any other element type keep their elements as they are.
                widgets.forEach { widget ->
                    widget.elements?.forEach { element ->
                        when (widget.elementType) {
                            "trailer" -> element.trailer = trailerMap.get(element.id)
                            "product" -> element.product = productInfoMap.get(element.id)
                        }
                    }

                    if (widget.elementType == "trailer") {
                        // Filtering can leave a widget with an empty element list, and that widget
                        // stays in widgets.
                        widget.elements = widget.elements?.filter { it.trailer != null }
                    }
                    if (widget.elementType == "product") {
                        widget.elements = widget.elements?.filter { it.product != null }
                    }
                }

            }
            .ioToMain()
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe({
                // The previous stage returns no value, so the view gets the widgets field that the
                // chain filled.
                viewState.addData(widgets)

            }, {
                Timber.e(it)
            })
            .let { disposables.add(it) }
    }


    /**
     * The dialog key is "change_status_show" only when type equals "show". Every other type opens
     * "change_status".
     */
    fun openChangeStatus(productId: Long, status: String?, type: String, position: Int?, source: String?) {
        trackForceTouchPoster(productId, position, source)
        val bundle = Bundle().apply {
            putLong("REVIEW_PRODUCT_ID", productId)
            putString("bundle_status", status)
            putString("bundle_type", type)
        }
        router.showDialog(if (type == "show") "change_status_show" else "change_status", bundle)
    }

    fun openProduct(productId: Long, sharedView: SharedViewObject?, position: Int?, source: String?) {
        trackTapPoster(productId, position, source)
        val params = Bundle().apply {
            putLong("PRODUCT_ID", productId)
            // sharedView may be null. It is stored as a Serializable for the product screen's
            // transition.
            putSerializable("transition_view", sharedView)
        }
        router.navigateTo(Screens.Product(params))
    }

    fun openCollection(id: Long, name: String, emoji: String, position: Int?, source: String?) {
        trackCollectionOpen(id, position)
        val params = Bundle().apply {
            putString("COLLECTION_NAME", name)
            putLong("COLLECTION_ID", id)
            putString("COLLECTION_EMOJI", emoji)
        }
        router.navigateTo(Screens.Selection(params))
    }

    /**
     * productId is used only for analytics, and only the link goes to the video screen.
     */
    fun openVideo(videoLink: String, productId: Long?, position: Int?, source: String?) {
        trackTapTrailer(productId, position, source)
        val params = Bundle().apply {
            putString("video_link", videoLink)
        }
        router.navigateTo(Screens.Video(params))
    }

    /**
     * Liking logs tap_like. Unliking logs tap_collection, the same event that opening a collection
     * sends. The result of setFavorite is ignored and only errors are logged, so no main-thread
     * switch is needed.
     */
    fun likeCollection(collectionId: Long, isFavorite: Boolean, position: Int?, source: String?) {
        if (isFavorite) {
            trackLikeCollection(collectionId, position)
        } else {
            trackCollectionTap(collectionId, position)
        }
        collectionInteractor.setFavorite(collectionId, isFavorite)
            .subscribeOn(Schedulers.io())
            .subscribe({
            }, {
                Timber.e(it)
            })
            .let { disposables.add(it) }
    }

    /**
     * The second argument is passed as true. Each call adds its own disposable, which stays held
     * until onDestroy, and the result is passed to the view on the main thread.
     */
    private fun updateElement(productId: Long) {
        disposables.add(productInteractor.getProductInfoSelf(productId, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.updateElement(it)
            }, {
                Timber.e(it)
            }))
    }

}
