/*
 * Declares calls about a user's products: moving a product to watching, want or watched, rates and
 * reviews, notification toggles, lists, stats and the leaderboard. Each status change emits a
 * ProductUserResponse.
 */
package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.ReviewRequest
import me.velnodor.android.app.data.entities.responses.LeaderboardResponse
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductList
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.data.entities.responses.UserInfoResponse
import me.velnodor.android.app.data.entities.responses.WatchedStatShow

interface IUserInfoRepository {
    fun addToWatching(productId: Long, isNotificationEnabled: Boolean?): Single<ProductUserResponse>

    /**
     * fillCache is non-null here, as the flag is in enableNotification, while the status setters
     * take Boolean?.
     */
    fun getProductInfoSelf(productId: Long, fillCache: Boolean): Single<ProductInfoResponse>

    fun addToWant(productId: Long, isNotificationEnabled: Boolean?): Single<ProductUserResponse>

    fun getUserInfoByUri(uri: String): Single<UserInfoResponse>

    fun addToWatched(productId: Long, isNotificationEnabled: Boolean?): Single<ProductUserResponse>

    /**
     * Stats for a whole list of show ids come back as one list in a single Single.
     */
    fun getWatchedStats(userId: Long, ids: List<Long>): Single<List<WatchedStatShow>>

    fun getLeaderboard(userId: Long): Single<LeaderboardResponse>

    /**
     * Fetches info for many products at once; withCache is a required flag, and ids lists the
     * products for userId.
     */
    fun getProductInfoFull(withCache: Boolean, userId: Long, ids: List<Long>): Single<List<ProductInfoResponse>>

    fun getSelfReview(productId: Long): Single<ProductInfoResponse>

    /**
     * Unlike changeReview, this returns nothing, so callers get no completion or error signal.
     */
    fun saveReview(productId: Long, rate: Int?, isNotificationEnabled: Boolean?, review: ReviewRequest?)

    fun resetToWatching(productId: Long, isNotificationEnabled: Boolean?): Single<ProductUserResponse>

    /**
     * Unlike getSelection in ICollectionsRepository, sortBy and filters are non-null here, so
     * callers must always give both.
     */
    fun getUserList(id: Long, list: String, sortBy: String, filters: Map<String, Boolean>): Single<ProductList>

    /**
     * The id is a String here, whereas getUserList and removeUserProduct take Long ids.
     */
    fun getUserInfoById(id: String): Single<UserInfoResponse>

    fun removeUserProduct(userId: Long, productId: Long): Completable

    fun removeShowFromList(productId: Long, isNotificationEnabled: Boolean?): Single<ProductUserResponse>

    fun addEpisodesToWatched(productId: Long, isNotificationEnabled: Boolean?): Single<ProductUserResponse>

    fun enableNotification(productId: Long, isNotificationEnabled: Boolean): Single<ProductUserResponse>

    /**
     * All three values after productId are nullable, so any of them may be passed as null; the
     * Single emits the resulting ProductUserResponse.
     */
    fun changeReview(productId: Long, rate: Int?, isNotificationEnabled: Boolean?, review: ReviewRequest?): Single<ProductUserResponse>
}
