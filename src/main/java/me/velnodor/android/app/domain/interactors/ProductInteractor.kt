package me.velnodor.android.app.domain.interactors

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import me.velnodor.android.app.analytics.FirebaseEvent
import me.velnodor.android.app.data.entities.requests.ReviewRequest
import me.velnodor.android.app.data.entities.requests.ReviewsRequest
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.data.entities.responses.WatchedStatShow
import me.velnodor.android.app.domain.repositories.IAuthRepository
import me.velnodor.android.app.domain.repositories.IProductRepository
import me.velnodor.android.app.domain.repositories.IUserInfoRepository
import me.velnodor.android.app.presentation.interactors.IFirebaseAnalyticInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor

class ProductInteractor(
    private val productRepository: IProductRepository,
    private val userInfoRepository: IUserInfoRepository,
    private val authRepository: IAuthRepository,
    private val firebaseAnalyticInteractor: IFirebaseAnalyticInteractor
) :
    IProductInteractor {

    override fun setProductNotified(productId: Long, add: Boolean) = userInfoRepository.enableNotification(productId, add)

    /**
     * The backing PublishSubject keeps no history, so a subscriber receives only changes emitted
     * after it subscribes.
     */
    override val productEvents: Observable<Change> get() = anyChangesSubject

    override val productUpdates: Observable<Change> get() = listChangesSubject.filter { it.status == "watched" }

    /**
     * A zero productId stands for the signed-in user. The first argument is true when the request
     * concerns that user, either through zero or a matching id.
     */
    override fun updateProductTags(productId: Long, ids: List<Long>) =
        userInfoRepository.getProductInfoFull(productId == 0L || productId == authRepository.getAuthUserId(), if (productId == 0L) authRepository.getAuthUserId() else productId, ids)

    override val productsStream: Observable<Change> get() = listChangesSubject.filter { it.status == "want" }

    override val productChanges: Observable<Change> get() = listChangesSubject.filter { it.status == "show" }

    override fun getProductSimilar(productId: Long, categoryId: Long) =
        userInfoRepository.blockUser(authRepository.getAuthUserId(), categoryId).andThen(getProductInfoSelf(productId, true)).doOnSuccess {

            // Only the product id is set on this change, so subscribers must match on categoryId.
            val productChange = ProductUserResponse(0L, productId = productId)
            // The reloaded product still has a status unless the whole show was removed
            if (it.userProductInfo.status != null && it.userProductInfo.status != "removed")
            {
                listChangesSubject.onNext(Remove(productChange, "want"))
                listChangesSubject.onNext(Remove(productChange, "show"))
                // Remove must precede Add. In the reverse order, a consumer applying changes in
                // sequence would end without the product.
                listChangesSubject.onNext(Add(productChange, "show"))
            }
            else
            {
                listChangesSubject.onNext(Remove(productChange, "want"))
                listChangesSubject.onNext(Remove(productChange, "show"))
            }
            anyChangesSubject.onNext(AnyChange(productChange, "episode"))
        }

    override fun getReviews(productId: Long, reviewsRequest: ReviewsRequest) =
        productRepository.getProductReviews(productId, reviewsRequest)

    override fun postReview(productId: Long, productType: Int?, episodeId: Boolean?, reviewRequest: ReviewRequest?) =
        userInfoRepository.saveReview(productId, productType, episodeId, reviewRequest)

    override fun getProductRelation(productId: Long, categoryId: Long) =
        userInfoRepository.blockUser(authRepository.getAuthUserId(), categoryId).andThen(getProductInfoSelf(productId, true)).doOnSuccess {

            val productChange = ProductUserResponse(0L, productId = productId)
            // This follows the same pattern as getProductSimilar, but the final event carries
            // "removed" instead of "episode".
            if (it.userProductInfo.status != null && it.userProductInfo.status != "removed")
            {
                listChangesSubject.onNext(Remove(productChange, "want"))
                listChangesSubject.onNext(Remove(productChange, "show"))
                listChangesSubject.onNext(Add(productChange, "show"))
            }
            else
            {
                listChangesSubject.onNext(Remove(productChange, "want"))
                listChangesSubject.onNext(Remove(productChange, "show"))
            }
            anyChangesSubject.onNext(AnyChange(productChange, "removed"))
        }

    override fun updateReview(productId: Long, targetId: Long, status: Int?, productType: Boolean?, episodeId: String?, type: String, reviewRequest: ReviewRequest?) =
        userInfoRepository.changeReview(productId, status, productType, reviewRequest)
            .doOnSuccess {
                // Every type leaves the want list first. A type other than the four below causes
                // no further list change but still logs and emits the final watched event.
                listChangesSubject.onNext(Remove(it, "want"))

                when (type) {
                    "movie" -> listChangesSubject.onNext(Add(it, "watched"))
                    "show" -> listChangesSubject.onNext(Add(it, "show"))
                    "season" -> {
                        val producChange = ProductUserResponse(0L, productId = targetId)
                        listChangesSubject.onNext(Remove(producChange, "show"))
                        listChangesSubject.onNext(Add(producChange, "show"))
                        anyChangesSubject.onNext(AnyChange(producChange, "watched"))
                    }
                    "episode" -> anyChangesSubject.onNext(AnyChange(ProductUserResponse(0L, productId = targetId), ""))
                }

                // With a review present, add_review is logged; without one, watched_5_movies is
                // logged instead.
                if (reviewRequest != null) firebaseAnalyticInteractor.logEvent(FirebaseEvent("add_review")) else firebaseAnalyticInteractor.logEvent(
                    FirebaseEvent("watched_5_movies")
                )

                anyChangesSubject.onNext(AnyChange(it, "watched"))
            }

    override fun getProductUsers(productId: Long, categoryId: Long) =
        userInfoRepository.addToWatched(categoryId, null).doOnSuccess {

            val producChange = ProductUserResponse(0L, productId = productId)

            listChangesSubject.onNext(Remove(producChange, "want"))
            listChangesSubject.onNext(Remove(producChange, "show"))
            listChangesSubject.onNext(Add(producChange, "show"))

            anyChangesSubject.onNext(AnyChange(ProductUserResponse(0L, productId = productId), "episode"))
        }

    override fun deleteProduct(productId: Long) =
        userInfoRepository.blockUser(authRepository.getAuthUserId(), productId).doOnComplete {

            val producChange = ProductUserResponse(0L, productId = productId)

            listChangesSubject.onNext(Remove(producChange, "want"))
            // Removal is announced for all three lists, since the product may sit in any of them.
            listChangesSubject.onNext(Remove(producChange, "watched"))
            listChangesSubject.onNext(Remove(producChange, "show"))

            anyChangesSubject.onNext(AnyChange(producChange, ""))
        }

    override fun getProductPhotos(productId: Long) = userInfoRepository.getSelfReview(productId)

    override fun getProductRating(authUserId: Long, rate: Int) = productRepository.rateProduct(authUserId, rate)

    override fun setProductWatched(productId: Long, add: Boolean?) =
        userInfoRepository.getUserShows(productId, add).doOnSuccess {

            val producChange = ProductUserResponse(0L, productId = productId)
            listChangesSubject.onNext(Remove(producChange, "want"))
            listChangesSubject.onNext(Remove(producChange, "show"))
            listChangesSubject.onNext(Add(producChange, "show"))

            anyChangesSubject.onNext(AnyChange(producChange, "removed"))
        }

    override fun setProductHidden(productId: Long, add: Boolean?) =
        userInfoRepository.removeShowFromList(productId, false).doOnSuccess {

            val producChange = ProductUserResponse(0L, productId = productId)
            listChangesSubject.onNext(Remove(producChange, "want"))
            listChangesSubject.onNext(Remove(producChange, "watched"))
            listChangesSubject.onNext(Remove(producChange, "show"))

            anyChangesSubject.onNext(AnyChange(producChange, "removed"))
        }


    override fun getProductSeason(productId: Long, categoryId: Long): Single<ProductUserResponse> =
        userInfoRepository.addToWatched(categoryId, null).doOnSuccess {

            val producChange = ProductUserResponse(0L, productId = productId)

            listChangesSubject.onNext(Remove(producChange, "want"))
            listChangesSubject.onNext(Remove(producChange, "show"))
            listChangesSubject.onNext(Add(producChange, "show"))
        }

    override fun getProductTrailer(categoryId: Long) = productRepository.getProductForCollection(categoryId, authRepository.getAuthUserId())

    override fun getProductInfoSelf(categoryId: Long, full: Boolean): Single<ProductInfoResponse> =
        userInfoRepository.getProductInfoSelf(categoryId, full).zipWith(getProductsByPeople(listOf(categoryId))) { productInfo: ProductInfoResponse, watchedStats: List<WatchedStatShow> ->
            mergeWatchedStats(productInfo, watchedStats)
        }

    override fun getProductPeople(categoryId: Long, voted: Boolean?, add: Boolean) =
        userInfoRepository.addToWant(categoryId, voted).doOnSuccess {

            // The product leaves the watched and show lists and joins the want list.
            listChangesSubject.onNext(Remove(it, "watched"))
            listChangesSubject.onNext(Remove(it, "show"))
            listChangesSubject.onNext(Add(it, "want"))

            anyChangesSubject.onNext(AnyChange(it, "want"))

            // This event is logged only when add is false.
            if (!add) firebaseAnalyticInteractor.logEvent(FirebaseEvent("want_3_movies"))
        }

    override fun getProductReviews(productId: Long, status: Boolean?, isShow: Boolean) =
        userInfoRepository.addToWatched(productId, status).doOnSuccess {

            listChangesSubject.onNext(Remove(it, "want"))

            // A show goes to the show list and anything else to the watched list; both have
            // already left the want list.
            if (isShow) {
                listChangesSubject.onNext(Add(it, "show"))
                firebaseAnalyticInteractor.logEvent(FirebaseEvent("watching_or_watched_2_series"))
            } else {
                listChangesSubject.onNext(Add(it, "watched"))
                firebaseAnalyticInteractor.logEvent(FirebaseEvent("watched_5_movies"))
            }

            anyChangesSubject.onNext(AnyChange(it, "watched"))
        }

    override fun getProductDetails(categoryId: Long) = productRepository.getProductSummary(categoryId)

    override fun setProductCategories(categoryId: Long, ids: List<Long>) =
        userInfoRepository.getUsersByIds(if (categoryId == 0L) authRepository.getAuthUserId() else categoryId, ids)

    override fun getProductsList(idsGenres: List<Long>) =
        productRepository.getProductsByIds(idsGenres)

    override fun getProductInfo(productId: Long, status: Boolean?, keepalive: Boolean) =
        userInfoRepository.addToWatching(productId, status).doOnSuccess {

            listChangesSubject.onNext(Remove(it, "want"))
            listChangesSubject.onNext(Add(it, "show"))

            anyChangesSubject.onNext(AnyChange(it, "watched"))
        }

    override fun getProductCard(categoryId: Long) = productRepository.getProductOffers(categoryId)

    override fun getProductsByPeople(ids: List<Long>) =
        userInfoRepository.getUsersByIds(authRepository.getAuthUserId(), ids)

    override fun getWatches(productId: Long, page: Int?, size: Int?, sort: String?, watched: Boolean?, show: Boolean?, review: Boolean?) =
        productRepository.getProductCatalog(productId, page, size, sort, watched, show, review)

    override fun getWatchesSeasonsUsers(categoryId: Long, productId1: Int?, productId2: Int?, productId3: String?, productId4: Boolean?, productId5: Boolean?, watched: Boolean?, size: String?) =
        productRepository.getProductList(categoryId, productId1, productId2, productId3, productId4, productId5, watched, size)

    override fun getProductSeasons(categoryId: Long, seasonId: Int?, episodesRequest: Int?, productId: String?, categoryId2: Boolean?) =
        productRepository.getProductsPage(categoryId, seasonId, episodesRequest, productId, categoryId2)

    override val productsAll get() = productRepository.getProductCategories()

    override fun getProductShare(productId: Long) = productRepository.getProduct(productId)

    override fun setProductFavorite(productId: Long, add: Boolean?) =
        userInfoRepository.addEpisodesToWatched(productId, add).doOnSuccess {

            listChangesSubject.onNext(Remove(it, "want"))
            listChangesSubject.onNext(Remove(it, "show"))
            listChangesSubject.onNext(Add(it, "show"))

            anyChangesSubject.onNext(AnyChange(it, "watched"))
        }

    override fun getProductsSummary(ids: List<Long>) =
        updateProductTags(authRepository.getAuthUserId(), ids)

    // Ids are requested in chunks of 100 and the results are collected into one list
    override fun getProductsPrices(ids: List<Long>): Single<ArrayList<WatchedStatShow>> {
        val singles = ids.chunked(100).map {
            getProductsByPeople(it)
        }
        // Single.merge subscribes to every chunk at once, so results arrive in completion order
        // rather than id order. For example, 250 ids give chunks of 100, 100 and 50. An empty id
        // list yields an empty list, and one failed chunk fails the whole result.
        return Single.merge(singles)
            .collect({ ArrayList<WatchedStatShow>() }, { list, stats ->
                list.addAll(stats)
            })
    }

    override fun getProductsByIds(ids: List<Long>): Single<ArrayList<ProductInfoResponse>> = getProductsInfoFull(authRepository.getAuthUserId(), ids)

    fun getProductsInfoFull(authUserId: Long, ids: List<Long>): Single<ArrayList<ProductInfoResponse>> {
        val singles = ArrayList<Single<List<ProductInfoResponse>>>()
        ids.chunked(100).forEach {
            // A zero authUserId falls back to getProductsSummary, which passes the signed-in
            // user's id instead.
            singles.add(if (authUserId != 0L) updateProductTags(authUserId, it) else getProductsSummary(it))
        }

        // As in getProductsPrices, chunk results are gathered in completion order, and one failed
        // chunk fails the whole result.
        return Single.merge(singles)
            .collect({ ArrayList<ProductInfoResponse>() }, { acc, response ->
                acc.addAll(response)
            })
    }

    // changes

    val anyChangesSubject: PublishSubject<Change> = PublishSubject.create()

    private fun mergeWatchedStats(product: ProductInfoResponse, showStat: List<WatchedStatShow>): ProductInfoResponse {
        // An empty stats list leaves the product untouched. Otherwise the first entry's fields
        // overwrite it in place, and the same instance is returned.
        if (showStat.isNotEmpty()) with(product) {
            watchedSeasons = showStat[0].watchedSeasons
            lastSeasonRate = showStat[0].lastSeasonRate
            isLastSeasonReviewed = showStat[0].isLastSeasonReviewed
            hasMoreReviews = showStat[0].hasMoreReviews
        }
        return product
    }

    /**
     * This stream holds list changes for all statuses; productUpdates, productsStream and
     * getShowsChangesObservable each pass on only one status from it.
     */
    val listChangesSubject: PublishSubject<Change> = PublishSubject.create()
}
