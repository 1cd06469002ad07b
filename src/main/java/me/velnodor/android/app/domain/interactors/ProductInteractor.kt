/*
 * Sits between the presentation layer and the product, user-info and auth repositories: reads are
 * forwarded, and successful writes publish change events on two PublishSubjects. List-membership
 * changes go to listChangesSubject as Remove/Add pairs tagged "want", "watched" or "show", which
 * the three filtered streams split by status; wider notifications go to anyChangesSubject, exposed
 * as productEvents. Events are emitted from doOnSuccess or doOnComplete, so they fire only once
 * the returned Single or Completable is subscribed and succeeds. Bulk lookups split ids into
 * chunks of 100 and merge the results.
 */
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

/**
 * Both subjects are per instance, so screens see each other's change events only when they share
 * one ProductInteractor.
 */
class ProductInteractor(
    private val productRepository: IProductRepository,
    private val userInfoRepository: IUserInfoRepository,
    private val authRepository: IAuthRepository,
    private val firebaseAnalyticInteractor: IFirebaseAnalyticInteractor
) :
    IProductInteractor {

    override fun setProductNotified(productId: Long, add: Boolean) = userInfoRepository.enableNotification(productId, add)

    /**
     * The getter hands out the same subject on every read, upcast to Observable; as a
     * PublishSubject it replays nothing, so a subscriber only sees events emitted after it
     * subscribes.
     */
    override val productEvents: Observable<Change> get() = anyChangesSubject

    /**
     * Both Add and Remove changes pass this filter when their status is "watched"; subscribers
     * tell them apart by type.
     */
    override val watchedChanges: Observable<Change> get() = listChangesSubject.filter { it.status == "watched" }

    /**
     * A zero userId stands for the signed-in user. The first argument is true when the request
     * concerns that user, either through zero or a matching id.
     */
    override fun getUserProductsInfo(userId: Long, ids: List<Long>) =
        userInfoRepository.getProductInfoFull(userId == 0L || userId == authRepository.getAuthUserId(), if (userId == 0L) authRepository.getAuthUserId() else userId, ids)

    override val wantChanges: Observable<Change> get() = listChangesSubject.filter { it.status == "want" }

    override val showChanges: Observable<Change> get() = listChangesSubject.filter { it.status == "show" }

    /**
     * The reload Single is built when this method is called but subscribed only after the removal
     * completes, and the value returned is the refreshed ProductInfoResponse merged with watched
     * stats.
     */
    override fun removeEpisode(productId: Long, episodeId: Long) =
        userInfoRepository.removeUserProduct(authRepository.getAuthUserId(), episodeId).andThen(getProductInfoSelf(productId, true)).doOnSuccess {

            // Only the product id is set on this change, so subscribers must match on productId.
            val productChange = ProductUserResponse(0L, productId = productId)
            // The reloaded product still has a status unless the whole show was removed
            if (it.userProductInfo.status != null && it.userProductInfo.status != "removed")
            {
                // Removing and then re-adding "show" makes list subscribers drop and re-insert the
                // entry. For example, a product still watched after the removal produces Remove
                // want, Remove show, Add show.
                listChangesSubject.onNext(Remove(productChange, "want"))
                listChangesSubject.onNext(Remove(productChange, "show"))
                listChangesSubject.onNext(Add(productChange, "show"))
            }
            else
            {
                // With a null or "removed" status, the product leaves both lists and is not put
                // back.
                listChangesSubject.onNext(Remove(productChange, "want"))
                listChangesSubject.onNext(Remove(productChange, "show"))
            }
            // The "episode" tag is sent whichever branch ran.
            anyChangesSubject.onNext(AnyChange(productChange, "episode"))
        }

    override fun getReviews(productId: Long, reviewsRequest: ReviewsRequest) =
        productRepository.getProductReviews(productId, reviewsRequest)

    override fun postReview(productId: Long, rate: Int?, isNotificationEnabled: Boolean?, reviewRequest: ReviewRequest?) =
        userInfoRepository.saveReview(productId, rate, isNotificationEnabled, reviewRequest)

    /**
     * seasonId goes to removeUserProduct as the record id, the same call deleteProduct makes with
     * a product id.
     */
    override fun removeSeason(productId: Long, seasonId: Long) =
        userInfoRepository.removeUserProduct(authRepository.getAuthUserId(), seasonId).andThen(getProductInfoSelf(productId, true)).doOnSuccess {

            val productChange = ProductUserResponse(0L, productId = productId)
            // This follows the same pattern as removeEpisode, but the final event carries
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

    /**
     * On success, the returned response is always removed from "want" first; type then decides
     * what is added, and targetId is read only in the "season" and "episode" branches.
     */
    override fun updateReview(productId: Long, targetId: Long, status: Int?, productType: Boolean?, episodeId: String?, type: String, reviewRequest: ReviewRequest?) =
        userInfoRepository.changeReview(productId, status, productType, reviewRequest)
            .doOnSuccess {
                listChangesSubject.onNext(Remove(it, "want"))

                // A type matching no branch adds nothing to any list, but the "watched" AnyChange
                // below is still emitted.
                when (type) {
                    "movie" -> listChangesSubject.onNext(Add(it, "watched"))
                    "show" -> listChangesSubject.onNext(Add(it, "show"))
                    "season" -> {
                        // This change is keyed by targetId rather than by the returned response.
                        val productChange = ProductUserResponse(0L, productId = targetId)
                        listChangesSubject.onNext(Remove(productChange, "show"))
                        listChangesSubject.onNext(Add(productChange, "show"))
                        // Together with the emission below, a "season" update sends two "watched"
                        // AnyChanges: one keyed by targetId, one by the returned response.
                        anyChangesSubject.onNext(AnyChange(productChange, "watched"))
                    }
                    "episode" -> anyChangesSubject.onNext(AnyChange(ProductUserResponse(0L, productId = targetId), ""))
                }

                // Exactly one analytics event is logged per success, chosen only by whether a
                // review request was given.
                if (reviewRequest != null) firebaseAnalyticInteractor.logEvent(FirebaseEvent("add_review")) else firebaseAnalyticInteractor.logEvent(
                    FirebaseEvent("watched_5_movies")
                )

                anyChangesSubject.onNext(AnyChange(it, "watched"))
            }

    /**
     * No notification flag is sent, and the events use productId rather than the returned
     * response.
     */
    override fun addSeasonToWatched(productId: Long, seasonId: Long) =
        userInfoRepository.addToWatched(seasonId, null).doOnSuccess {

            val productChange = ProductUserResponse(0L, productId = productId)

            listChangesSubject.onNext(Remove(productChange, "want"))
            listChangesSubject.onNext(Remove(productChange, "show"))
            listChangesSubject.onNext(Add(productChange, "show"))

            anyChangesSubject.onNext(AnyChange(ProductUserResponse(0L, productId = productId), "episode"))
        }

    /**
     * The Completable has no value, so events run in doOnComplete; unlike the episode and season
     * removals, "watched" is cleared too.
     */
    override fun deleteProduct(productId: Long) =
        userInfoRepository.removeUserProduct(authRepository.getAuthUserId(), productId).doOnComplete {

            val productChange = ProductUserResponse(0L, productId = productId)

            listChangesSubject.onNext(Remove(productChange, "want"))
            listChangesSubject.onNext(Remove(productChange, "watched"))
            listChangesSubject.onNext(Remove(productChange, "show"))

            // An empty status string marks this AnyChange.
            anyChangesSubject.onNext(AnyChange(productChange, ""))
        }

    override fun getSelfReview(productId: Long) = userInfoRepository.getSelfReview(productId)

    override fun getSimilarProducts(productId: Long, limit: Int) = productRepository.getSimilarProducts(productId, limit)

    /**
     * The add flag is forwarded unchanged; the product is re-placed in "show" and the AnyChange is
     * tagged "removed".
     */
    override fun resetToWatching(productId: Long, add: Boolean?) =
        userInfoRepository.resetToWatching(productId, add).doOnSuccess {

            val productChange = ProductUserResponse(0L, productId = productId)
            listChangesSubject.onNext(Remove(productChange, "want"))
            listChangesSubject.onNext(Remove(productChange, "show"))
            listChangesSubject.onNext(Add(productChange, "show"))

            anyChangesSubject.onNext(AnyChange(productChange, "removed"))
        }

    /**
     * All three lists are cleared and the AnyChange is tagged "removed".
     */
    override fun removeShowFromList(productId: Long, add: Boolean?) =
        userInfoRepository.removeShowFromList(productId, false).doOnSuccess {

            val productChange = ProductUserResponse(0L, productId = productId)
            listChangesSubject.onNext(Remove(productChange, "want"))
            listChangesSubject.onNext(Remove(productChange, "watched"))
            listChangesSubject.onNext(Remove(productChange, "show"))

            anyChangesSubject.onNext(AnyChange(productChange, "removed"))
        }


    /**
     * Only list changes are emitted here, so productEvents subscribers get nothing from this call.
     */
    override fun addEpisodeToWatched(productId: Long, episodeId: Long): Single<ProductUserResponse> =
        userInfoRepository.addToWatched(episodeId, null).doOnSuccess {

            val productChange = ProductUserResponse(0L, productId = productId)

            listChangesSubject.onNext(Remove(productChange, "want"))
            listChangesSubject.onNext(Remove(productChange, "show"))
            listChangesSubject.onNext(Add(productChange, "show"))
        }

    /**
     * The review is looked up for the signed-in user's id.
     */
    override fun getUserReview(productId: Long) = productRepository.getUserReview(productId, authRepository.getAuthUserId())

    /**
     * zipWith subscribes both sources and emits only when both succeed; either failure fails the
     * result. Stats are requested for a one-element list holding this product.
     */
    override fun getProductInfoSelf(productId: Long, refresh: Boolean): Single<ProductInfoResponse> =
        userInfoRepository.getProductInfoSelf(productId, refresh).zipWith(getWatchedStats(listOf(productId))) { productInfo: ProductInfoResponse, watchedStats: List<WatchedStatShow> ->
            mergeWatchedStats(productInfo, watchedStats)
        }

    /**
     * The events carry the returned response, so they match on whatever ids the repository filled
     * in. The order is Remove watched, Remove show, Add want.
     */
    override fun addToWant(productId: Long, isNotificationEnabled: Boolean?, isShow: Boolean) =
        userInfoRepository.addToWant(productId, isNotificationEnabled).doOnSuccess {

            listChangesSubject.onNext(Remove(it, "watched"))
            listChangesSubject.onNext(Remove(it, "show"))
            listChangesSubject.onNext(Add(it, "want"))

            anyChangesSubject.onNext(AnyChange(it, "want"))

            // This event is logged only when isShow is false.
            if (!isShow) firebaseAnalyticInteractor.logEvent(FirebaseEvent("want_3_movies"))
        }

    /**
     * isShow picks the target list and the analytics event. For example, isShow = true gives
     * Remove want, Add show, a logged "watching_or_watched_2_series" and then a "watched"
     * AnyChange.
     */
    override fun addToWatched(productId: Long, isNotificationEnabled: Boolean?, isShow: Boolean) =
        userInfoRepository.addToWatched(productId, isNotificationEnabled).doOnSuccess {

            listChangesSubject.onNext(Remove(it, "want"))

            if (isShow) {
                listChangesSubject.onNext(Add(it, "show"))
                firebaseAnalyticInteractor.logEvent(FirebaseEvent("watching_or_watched_2_series"))
            } else {
                listChangesSubject.onNext(Add(it, "watched"))
                firebaseAnalyticInteractor.logEvent(FirebaseEvent("watched_5_movies"))
            }

            anyChangesSubject.onNext(AnyChange(it, "watched"))
        }

    override fun getProductStreamings(productId: Long) = productRepository.getProductStreamings(productId)

    /**
     * A zero userId is replaced by the signed-in user's id; any other value is used as given.
     */
    override fun getWatchedStats(userId: Long, ids: List<Long>) =
        userInfoRepository.getWatchedStats(if (userId == 0L) authRepository.getAuthUserId() else userId, ids)

    override fun getGenres(ids: List<Long>) =
        productRepository.getGenres(ids)

    /**
     * The product goes to "show" and the AnyChange carries the same "watched" tag that
     * addToWatched uses.
     */
    override fun addToWatching(productId: Long, isNotificationEnabled: Boolean?, isShow: Boolean) =
        userInfoRepository.addToWatching(productId, isNotificationEnabled).doOnSuccess {

            listChangesSubject.onNext(Remove(it, "want"))
            listChangesSubject.onNext(Add(it, "show"))

            anyChangesSubject.onNext(AnyChange(it, "watched"))
        }

    override fun getProductCinemas(productId: Long) = productRepository.getProductCinemas(productId)

    /**
     * This overload always uses the signed-in user; getProductInfoSelf and getWatchedStatsInChunks
     * call it.
     */
    override fun getWatchedStats(ids: List<Long>) =
        userInfoRepository.getWatchedStats(authRepository.getAuthUserId(), ids)

    override fun getWatches(productId: Long, limit: Int?, offset: Int?, query: String?, myFollowings: Boolean?, withReviews: Boolean?, withRates: Boolean?) =
        productRepository.getProductWatches(productId, limit, offset, query, myFollowings, withReviews, withRates)

    override fun getWatchesSeasonsUsers(productId: Long, limit: Int?, offset: Int?, query: String?, myFollowings: Boolean?, withReviews: Boolean?, withRates: Boolean?, groupBy: String?) =
        productRepository.getSeasonWatches(productId, limit, offset, query, myFollowings, withReviews, withRates, groupBy)

    override fun getProductWants(productId: Long, limit: Int?, offset: Int?, query: String?, myFollowings: Boolean?) =
        productRepository.getProductWants(productId, limit, offset, query, myFollowings)

    /**
     * Each read of this property calls the repository again, so every access gets a new source.
     */
    override val discoverSuggestions get() = productRepository.getDiscoverSuggestions()

    override fun getProduct(productId: Long) = productRepository.getProduct(productId)

    /**
     * Unlike addEpisodeToWatched, the events here carry the returned response and end with a
     * "watched" AnyChange.
     */
    override fun addEpisodesToWatched(productId: Long, add: Boolean?) =
        userInfoRepository.addEpisodesToWatched(productId, add).doOnSuccess {

            listChangesSubject.onNext(Remove(it, "want"))
            listChangesSubject.onNext(Remove(it, "show"))
            listChangesSubject.onNext(Add(it, "show"))

            anyChangesSubject.onNext(AnyChange(it, "watched"))
        }

    /**
     * Passing the signed-in id means getUserProductsInfo always takes its own-user branch, with
     * true as the first argument.
     */
    override fun getProductsSummary(ids: List<Long>) =
        getUserProductsInfo(authRepository.getAuthUserId(), ids)

    // Ids are requested in chunks of 100 and the results are collected into one list
    override fun getWatchedStatsInChunks(ids: List<Long>): Single<ArrayList<WatchedStatShow>> {
        // For example, 250 ids give chunks of 100, 100 and 50, so three requests. An empty list
        // gives no requests and collects to an empty list.
        val singles = ids.chunked(100).map {
            getWatchedStats(it)
        }
        // Results are added in the order the requests complete, so the collected list need not
        // follow the order of ids.
        return Single.merge(singles)
            .collect({ ArrayList<WatchedStatShow>() }, { list, stats ->
                list.addAll(stats)
            })
    }

    /**
     * If the signed-in id is zero, getProductsInfoFull takes its summary branch.
     */
    override fun getProductsByIds(ids: List<Long>): Single<ArrayList<ProductInfoResponse>> = getProductsInfoFull(authRepository.getAuthUserId(), ids)

    /**
     * Not part of IProductInteractor; callers can pass any user id.
     */
    fun getProductsInfoFull(authUserId: Long, ids: List<Long>): Single<ArrayList<ProductInfoResponse>> {
        val singles = ArrayList<Single<List<ProductInfoResponse>>>()
        ids.chunked(100).forEach {
            // A nonzero id is used directly; zero falls back to getProductsSummary, which reads
            // the signed-in id again. Both paths end in getUserProductsInfo.
            singles.add(if (authUserId != 0L) getUserProductsInfo(authUserId, it) else getProductsSummary(it))
        }

        // As in getWatchedStatsInChunks, chunk results are gathered in completion order, and one failed
        // chunk fails the whole result.
        return Single.merge(singles)
            .collect({ ArrayList<ProductInfoResponse>() }, { acc, response ->
                acc.addAll(response)
            })
    }

    // changes

    val anyChangesSubject: PublishSubject<Change> = PublishSubject.create()

    /**
     * Only the first stat is used. An empty list leaves the product untouched, and the same
     * instance is mutated and returned.
     */
    private fun mergeWatchedStats(product: ProductInfoResponse, showStat: List<WatchedStatShow>): ProductInfoResponse {
        if (showStat.isNotEmpty()) with(product) {
            watchedSeasons = showStat[0].watchedSeasons
            lastSeasonRate = showStat[0].lastSeasonRate
            isLastSeasonReviewed = showStat[0].isLastSeasonReviewed
            hasMoreReviews = showStat[0].hasMoreReviews
        }
        return product
    }

    /**
     * This stream holds list changes for all statuses; watchedChanges, wantChanges and
     * showChanges each pass on only one status from it.
     */
    val listChangesSubject: PublishSubject<Change> = PublishSubject.create()
}
