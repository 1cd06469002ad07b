/*
 * Keeps the signed-in user's per-product state and user profiles in step with MustApiService,
 * taking the owner's id from SharedPrefs. Most write methods build a JSON body holding a status
 * and an optional notification flag, send it through updateUserProduct, and on success fold the
 * returned ProductUserResponse into an in-memory product info cache. Product info is read through
 * that cache, which getProductInfoFull can fill in bulk. Review drafts sit in a second cache keyed
 * by product id: getSelfReview overlays them, and changeReview drops them once the server accepts.
 * Profile lookups mark whether the profile is the owner's, store the owner's avatar and keep the
 * fetched follower and following lists.
 */
package me.velnodor.android.app.repositories

import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.SharedPrefs
import me.velnodor.android.app.data.entities.local.ReviewFull
import me.velnodor.android.app.data.entities.requests.ProductsRequest
import me.velnodor.android.app.data.entities.requests.ReviewRequest
import me.velnodor.android.app.data.entities.responses.LeaderboardResponse
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductList
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.data.entities.responses.Review
import me.velnodor.android.app.data.entities.responses.UserInfoResponse
import me.velnodor.android.app.data.entities.responses.WatchedStatShow
import me.velnodor.android.app.domain.repositories.IUserInfoRepository

/**
 * Both caches are plain HashMaps that live as long as this instance, so every caller sharing the
 * instance sees the same entries.
 */
class UserInfoRepositoryImpl(
    private val apiService: MustApiService,
    private val sharedPrefs: SharedPrefs
) : IUserInfoRepository {

    /**
     * Overwritten by each successful getUserInfoById or getUserInfoByUri, so both lists belong to
     * whichever profile loaded last.
     */
    private var followingIds: List<*>? = null
    private var followerIds: List<Long>? = null

    /**
     * Keyed by userProductInfo.productId of each response. Filled by getProductInfoSelf and by
     * getProductInfoFull with withCache true, and patched in place by mergeUserResponse.
     */
    private val productInfoCache = HashMap<Long, ProductInfoResponse>()
    /**
     * Drafts written by saveReview and read by getSelfReview. An entry goes away on a successful
     * changeReview or through removeReviewFromCache.
     */
    private val reviewCache = HashMap<Long, ReviewFull>()

    // Copies the user's state for a product into the cached product info, if any.
    private fun mergeUserResponse(userResponse: ProductUserResponse) {
        // A product that is not cached is skipped, so an update never creates an entry. Nested
        // fields change only when userProductInfo, and for episodes userShowInfo, already exist.
        productInfoCache[userResponse.productId]?.apply {
            selfStatus = userResponse.status
            selfRate = userResponse.rate
            selfReview = userResponse.review?.body

            userProductInfo?.isReviewed = userResponse.isReviewed
            userProductInfo?.review = userResponse.review
            userProductInfo?.rate = userResponse.rate
            userProductInfo?.status = userResponse.status

            // A response without show info resets both counters to zero instead of keeping the old
            // values.
            userProductInfo?.userShowInfo?.episodesWatched =
                userResponse.userShowInfo?.episodesWatched ?: 0

            userProductInfo?.userShowInfo?.firstUnwatchedEpisode =
                userResponse.userShowInfo?.firstUnwatchedEpisode ?: 0L
        }
    }

    override fun addToWatched(
        productId: Long,
        isNotificationEnabled: Boolean?
    ): Single<ProductUserResponse> {

        val body = JsonObject()
        body.addProperty("status", "watched")
        // The key is added only for a non-null flag, so null leaves it out of the body entirely.
        isNotificationEnabled?.let {
            body.addProperty("is_notification_enabled", it)
        }

        // Falls back to 0 when no owner id has been stored.
        val userId = sharedPrefs.preferences.getLong("shared_user_id", 0L)
        return apiService.updateUserProduct(userId, productId, body)
            .doOnSuccess(::mergeUserResponse)
    }

    override fun addToWatching(
        productId: Long,
        isNotificationEnabled: Boolean?
    ): Single<ProductUserResponse> {

        val body = JsonObject()
        body.addProperty("status", "watching")
        isNotificationEnabled?.let {
            body.addProperty("is_notification_enabled", it)
        }

        val userId = sharedPrefs.preferences.getLong("shared_user_id", 0L)
        return apiService.updateUserProduct(userId, productId, body)
            .doOnSuccess(::mergeUserResponse)
    }

    /**
     * The merge uses the productId argument, because Completable carries no response to read it
     * from.
     */
    override fun removeUserProduct(userId: Long, productId: Long): Completable {
        return apiService.removeUserProduct(userId, productId).doOnComplete {
            // An empty response clears the cached user state of the product
            mergeUserResponse(ProductUserResponse(0L, productId))
        }
    }

    override fun getUserInfoById(id: String): Single<UserInfoResponse> {
        return apiService.getUserById(id).doOnSuccess {
            val ownerId = sharedPrefs.preferences.getLong("shared_user_id", 0L)
            // Compares the requested id with the owner's numeric id written as a string: owner 42
            // matches "42" but not "042".
            it.isSelf = id == ownerId.toString()
            if (it.isSelf) {
                it.userImage?.let { image ->
                    sharedPrefs.putValue("shared_user_avatar", image)
                }
            }

            followingIds = it.following
            followerIds = it.followers
        }
    }

    override fun getLeaderboard(id: Long): Single<LeaderboardResponse> {
        return apiService.getLeaderboard(id)
    }

    fun fetchProductsById(userId: Long, ids: List<Long>): Single<List<ProductUserResponse>> {
        return apiService.getUserProducts(userId, ProductsRequest(ids))
    }

    override fun getProductInfoSelf(productId: Long, fillCache: Boolean): Single<ProductInfoResponse> {
        // productId is both the cache key and the single id requested below. A true fillCache
        // always refetches and replaces the entry.
        val cached = productInfoCache[productId]
        if (cached == null || fillCache) {
            val ownerId = sharedPrefs.preferences.getLong("shared_user_id", 0L)
            // Passes withCache true, so getProductInfoFull itself stores every returned entry
            // before the doOnSuccess below runs.
            return getProductInfoFull(true, ownerId, listOf(productId))
                .map { list -> list[0] }
                .doOnSuccess {
                    // The key comes from the response, not from productId, and a null
                    // userProductInfo makes the Single fail here.
                    productInfoCache[it.userProductInfo!!.productId] = it
                }
        }
        return Single.just(cached)
    }

    fun removeReviewFromCache(id: Long) {
        reviewCache.remove(id)
    }

    override fun getUserList(id: Long, list: String, sortBy: String, filters: Map<String, Boolean>): Single<ProductList> {
        return apiService.getUserList(id, list, sortBy, filters)
    }

    override fun getWatchedStats(userId: Long, ids: List<Long>): Single<List<WatchedStatShow>> {
        return apiService.getWatchedStats(userId, ProductsRequest(ids))
    }

    override fun resetToWatching(
        productId: Long,
        isNotificationEnabled: Boolean?
    ): Single<ProductUserResponse> {
        val userId = sharedPrefs.preferences.getLong("shared_user_id", 0L)

        val addBody = JsonObject()
        addBody.addProperty("status", "watching")
        isNotificationEnabled?.let {
            addBody.addProperty("is_notification_enabled", it)
        }

        // The update is subscribed only after the removal completes. A failed removal skips it. No
        // merge follows, so the cache keeps its old state.
        return apiService.removeUserProduct(userId, productId).andThen(
            apiService.updateUserProduct(userId, productId, addBody)
        )
    }

    /**
     * Sends the same body as addToWatched.
     */
    override fun addEpisodesToWatched(
        productId: Long,
        isNotificationEnabled: Boolean?
    ): Single<ProductUserResponse> {

        val body = JsonObject()
        body.addProperty("status", "watched")
        isNotificationEnabled?.let {
            body.addProperty("is_notification_enabled", it)
        }

        val userId = sharedPrefs.preferences.getLong("shared_user_id", 0L)
        return apiService.updateUserProduct(userId, productId, body)
            .doOnSuccess(::mergeUserResponse)
    }

    override fun enableNotification(
        productId: Long,
        isNotificationEnabled: Boolean
    ): Single<ProductUserResponse> {

        val body = JsonObject()
        // The body carries only the flag and no status, so the request changes just the
        // notification setting.
        body.addProperty("is_notification_enabled", isNotificationEnabled)

        val userId = sharedPrefs.preferences.getLong("shared_user_id", 0L)
        return apiService.updateUserProduct(userId, productId, body)
            .doOnSuccess(::mergeUserResponse)
    }

    override fun removeShowFromList(
        productId: Long,
        isNotificationEnabled: Boolean?
    ): Single<ProductUserResponse> {

        val body = JsonObject()
        // The notification argument is not added to this body.
        body.addProperty("status", "removed")

        val userId = sharedPrefs.preferences.getLong("shared_user_id", 0L)
        return apiService.updateUserProduct(userId, productId, body)
            .doOnSuccess(::mergeUserResponse)
    }

    override fun getSelfReview(productId: Long): Single<ProductInfoResponse> {
        // Passes false, so a cached entry is reused without a network call.
        return getProductInfoSelf(productId, false).map {
            val id = it.userProductInfo!!.productId
            if (reviewCache.containsKey(id)) {
                val cached = reviewCache[id]
                // The overlay mutates the cached object itself, since getProductInfoSelf returns
                // the cached instance. A draft without a body clears the review. A draft with a
                // body becomes a Review with an empty second field.
                it.userProductInfo!!.review = if (cached?.review?.body != null) { Review(cached.review?.body!!, "") } else null
                it.userProductInfo!!.rate = cached?.rate
            }
            it
        }
    }

    /**
     * A later call for the same product replaces the earlier draft. getSelfReview reads only the
     * draft's review and rate.
     */
    override fun saveReview(productId: Long, rate: Int?, isNotificationEnabled: Boolean?, review: ReviewRequest?) {
        reviewCache[productId] = ReviewFull(productId, rate, isNotificationEnabled, review)
    }

    override fun changeReview(
        productId: Long,
        rate: Int?,
        isNotificationEnabled: Boolean?,
        review: ReviewRequest?
    ): Single<ProductUserResponse> {

        val body = JsonObject()
        // Saving a review always sets the status to watched, whatever the status was before.
        body.addProperty("status", "watched")
        // With Gson, a null rate or a null review body is written as a JSON null value rather than
        // left out.
        body.addProperty("rate", rate)
        isNotificationEnabled?.let {
            body.addProperty("is_notification_enabled", it)
        }

        val reviewBody = JsonObject()
        reviewBody.addProperty("body", review?.body)
        body.add("review", reviewBody)

        val ownerId = sharedPrefs.preferences.getLong("shared_user_id", 0L)
        return apiService.updateUserProduct(ownerId, productId, body)
            .doOnSuccess {
                // The draft is cleared only after success, so a failed request leaves it for the
                // next getSelfReview.
                removeReviewFromCache(it.productId)
                mergeUserResponse(it)
            }
    }

    override fun addToWant(
        productId: Long,
        isNotificationEnabled: Boolean?
    ): Single<ProductUserResponse> {

        val addBody = JsonObject()
        addBody.addProperty("status", "want")
        isNotificationEnabled?.let {
            addBody.addProperty("is_notification_enabled", it)
        }

        val userId = sharedPrefs.preferences.getLong("shared_user_id", 0L)
        return apiService.updateUserProduct(userId, productId, addBody)
            .doOnSuccess(::mergeUserResponse)
    }

    /**
     * With withCache true, the embedded results are stored and returned as is. With false, nothing
     * is cached, and the owner's own status, rate and review text are copied onto each result
     * instead.
     */
    override fun getProductInfoFull(withCache: Boolean, userId: Long, ids: List<Long>): Single<List<ProductInfoResponse>> {
        return apiService.getUserProductsEmbedded(userId, ProductsRequest(ids)).flatMap { fullInfoList ->
            if (withCache) {
                fullInfoList.forEach {
                    productInfoCache[it.userProductInfo!!.productId] = it
                }

                return@flatMap Single.just(fullInfoList)
            }

            val ownerId = sharedPrefs.preferences.getLong("shared_user_id", 0L)
            // If fetching the owner's products fails, the empty list leaves every self field
            // untouched, so the embedded results are still returned.
            fetchProductsById(ownerId, ids).onErrorReturn { emptyList() }.map { productsList ->
                var count = 0
                productsList.forEach {
                    // Results are paired by position, not by productId. For ids [5, 9],
                    // productsList[0] goes to fullInfoList[0]. A longer productsList makes the
                    // index fail and the Single error.
                    fullInfoList[count].selfRate = it.rate
                    fullInfoList[count].selfReview = it.review?.body
                    fullInfoList[count].selfStatus = it.status
                    count++
                }

                return@map fullInfoList
            }
        }
    }

    override fun getUserInfoByUri(uri: String): Single<UserInfoResponse> {
        return apiService.getUserByUri(uri).doOnSuccess {
            val ownerUri = sharedPrefs.preferences.getString("shared_user_uri", "") as String
            // Same flow as getUserInfoById, but here the requested uri must exactly equal the uri
            // stored for the owner.
            it.isSelf = uri == ownerUri
            if (it.isSelf) {
                it.userImage?.let { image ->
                    sharedPrefs.putValue("shared_user_avatar", image)
                }
            }

            followingIds = it.following
            followerIds = it.followers
        }
    }
}
