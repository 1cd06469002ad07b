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
     * A zero userId stands for the signed-in user. The first argument is true when the request
     * concerns that user, either through zero or a matching id.
     */
    override fun updateProductTags(userId: Long, ids: List<Long>) =
        userInfoRepository.getProductInfoFull(userId == 0L || userId == authRepository.getAuthUserId(), if (userId == 0L) authRepository.getAuthUserId() else userId, ids)

    override val productsStream: Observable<Change> get() = listChangesSubject.filter { it.status == "want" }

    override val productChanges: Observable<Change> get() = listChangesSubject.filter { it.status == "show" }

    override fun getProductSimilar(productId: Long, episodeId: Long) =
        userInfoRepository.blockUser(authRepository.getAuthUserId(), episodeId).andThen(getProductInfoSelf(productId, true)).doOnSuccess {

            // Only the product id is set on this change, so subscribers must match on productId.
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

    override fun postReview(productId: Long, rate: Int?, isNotificationEnabled: Boolean?, reviewRequest: ReviewRequest?) =
        userInfoRepository.saveReview(productId, rate, isNotificationEnabled, reviewRequest)

    override fun getProductRelation(productId: Long, seasonId: Long) =
        userInfoRepository.blockUser(authRepository.getAuthUserId(), seasonId).andThen(getProductInfoSelf(productId, true)).doOnSuccess {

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
                        val productChange = ProductUserResponse(0L, productId = targetId)
                        listChangesSubject.onNext(Remove(productChange, "show"))
                        listChangesSubject.onNext(Add(productChange, "show"))
                        anyChangesSubject.onNext(AnyChange(productChange, "watched"))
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

    override fun getProductUsers(productId: Long, seasonId: Long) =
        userInfoRepository.addToWatched(seasonId, null).doOnSuccess {

            val productChange = ProductUserResponse(0L, productId = productId)

            listChangesSubject.onNext(Remove(productChange, "want"))
            listChangesSubject.onNext(Remove(productChange, "show"))
            listChangesSubject.onNext(Add(productChange, "show"))

            anyChangesSubject.onNext(AnyChange(ProductUserResponse(0L, productId = productId), "episode"))
        }

    override fun deleteProduct(productId: Long) =
        userInfoRepository.blockUser(authRepository.getAuthUserId(), productId).doOnComplete {

            val productChange = ProductUserResponse(0L, productId = productId)

            listChangesSubject.onNext(Remove(productChange, "want"))
            // Removal is announced for all three lists, since the product may sit in any of them.
            listChangesSubject.onNext(Remove(productChange, "watched"))
            listChangesSubject.onNext(Remove(productChange, "show"))

            anyChangesSubject.onNext(AnyChange(productChange, ""))
        }

    override fun getProductPhotos(productId: Long) = userInfoRepository.getSelfReview(productId)

    override fun getProductRating(productId: Long, limit: Int) = productRepository.rateProduct(productId, limit)

    override fun setProductWatched(productId: Long, add: Boolean?) =
        userInfoRepository.getUserShows(productId, add).doOnSuccess {

            val productChange = ProductUserResponse(0L, productId = productId)
            listChangesSubject.onNext(Remove(productChange, "want"))
            listChangesSubject.onNext(Remove(productChange, "show"))
            listChangesSubject.onNext(Add(productChange, "show"))

            anyChangesSubject.onNext(AnyChange(productChange, "removed"))
        }

    override fun setProductHidden(productId: Long, add: Boolean?) =
        userInfoRepository.removeShowFromList(productId, false).doOnSuccess {

            val productChange = ProductUserResponse(0L, productId = productId)
            listChangesSubject.onNext(Remove(productChange, "want"))
            listChangesSubject.onNext(Remove(productChange, "watched"))
            listChangesSubject.onNext(Remove(productChange, "show"))

            anyChangesSubject.onNext(AnyChange(productChange, "removed"))
        }


    override fun getProductSeason(productId: Long, episodeId: Long): Single<ProductUserResponse> =
        userInfoRepository.addToWatched(episodeId, null).doOnSuccess {

            val productChange = ProductUserResponse(0L, productId = productId)

            listChangesSubject.onNext(Remove(productChange, "want"))
            listChangesSubject.onNext(Remove(productChange, "show"))
            listChangesSubject.onNext(Add(productChange, "show"))
        }

    override fun getProductTrailer(productId: Long) = productRepository.getProductForCollection(productId, authRepository.getAuthUserId())

    override fun getProductInfoSelf(productId: Long, refresh: Boolean): Single<ProductInfoResponse> =
        userInfoRepository.getProductInfoSelf(productId, refresh).zipWith(getProductsByPeople(listOf(productId))) { productInfo: ProductInfoResponse, watchedStats: List<WatchedStatShow> ->
            mergeWatchedStats(productInfo, watchedStats)
        }

    override fun getProductPeople(productId: Long, isNotificationEnabled: Boolean?, isShow: Boolean) =
        userInfoRepository.addToWant(productId, isNotificationEnabled).doOnSuccess {

            // The product leaves the watched and show lists and joins the want list.
            listChangesSubject.onNext(Remove(it, "watched"))
            listChangesSubject.onNext(Remove(it, "show"))
            listChangesSubject.onNext(Add(it, "want"))

            anyChangesSubject.onNext(AnyChange(it, "want"))

            // This event is logged only when isShow is false.
            if (!isShow) firebaseAnalyticInteractor.logEvent(FirebaseEvent("want_3_movies"))
        }

    override fun getProductReviews(productId: Long, isNotificationEnabled: Boolean?, isShow: Boolean) =
        userInfoRepository.addToWatched(productId, isNotificationEnabled).doOnSuccess {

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

    override fun getProductDetails(productId: Long) = productRepository.getProductSummary(productId)

    override fun setProductCategories(userId: Long, ids: List<Long>) =
        userInfoRepository.getUsersByIds(if (userId == 0L) authRepository.getAuthUserId() else userId, ids)

    override fun getProductsList(ids: List<Long>) =
        productRepository.getProductsByIds(ids)

    override fun getProductInfo(productId: Long, isNotificationEnabled: Boolean?, isShow: Boolean) =
        userInfoRepository.addToWatching(productId, isNotificationEnabled).doOnSuccess {

            listChangesSubject.onNext(Remove(it, "want"))
            listChangesSubject.onNext(Add(it, "show"))

            anyChangesSubject.onNext(AnyChange(it, "watched"))
        }

    override fun getProductCard(productId: Long) = productRepository.getProductOffers(productId)

    override fun getProductsByPeople(ids: List<Long>) =
        userInfoRepository.getUsersByIds(authRepository.getAuthUserId(), ids)

    override fun getWatches(productId: Long, limit: Int?, offset: Int?, query: String?, myFollowings: Boolean?, withReviews: Boolean?, withRates: Boolean?) =
        productRepository.getProductCatalog(productId, limit, offset, query, myFollowings, withReviews, withRates)

    override fun getWatchesSeasonsUsers(productId: Long, limit: Int?, offset: Int?, query: String?, myFollowings: Boolean?, withReviews: Boolean?, withRates: Boolean?, groupBy: String?) =
        productRepository.getProductList(productId, limit, offset, query, myFollowings, withReviews, withRates, groupBy)

    override fun getProductSeasons(productId: Long, limit: Int?, offset: Int?, query: String?, myFollowings: Boolean?) =
        productRepository.getProductsPage(productId, limit, offset, query, myFollowings)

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
     * productChanges each pass on only one status from it.
     */
    val listChangesSubject: PublishSubject<Change> = PublishSubject.create()
}
