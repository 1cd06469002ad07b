/*
 * Declares the current user's product operations. These cover reading products, cinemas,
 * streamings, genres and similar items, and moving a product between want, watching and watched.
 * They also cover marking seasons and episodes, writing reviews, and listing other users' wants
 * and watches. Status changes emit the ProductUserResponse or ProductInfoResponse returned for
 * them. Four Observable<Change> streams let screens follow want, product, watched and show
 * changes. Batch reads take lists of ids, and the user-scoped reads add a userId.
 */
package me.velnodor.android.app.presentation.interactors

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.ReviewRequest
import me.velnodor.android.app.data.entities.requests.ReviewsRequest
import me.velnodor.android.app.data.entities.responses.Cinema
import me.velnodor.android.app.data.entities.responses.Genre
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.data.entities.responses.ProductsResponse
import me.velnodor.android.app.data.entities.responses.Streaming
import me.velnodor.android.app.data.entities.responses.UsersResponse
import me.velnodor.android.app.data.entities.responses.WatchedStatShow
import me.velnodor.android.app.domain.interactors.Change

interface IProductInteractor {
    /**
     * These four streams share the Change type, so a subscriber chooses the one that matches the
     * status it follows.
     */
    val wantChanges: Observable<Change>
    val productEvents: Observable<Change>
    val watchedChanges: Observable<Change>
    val showChanges: Observable<Change>
    /**
     * Takes no arguments, so the suggestions do not depend on any product id.
     */
    val discoverSuggestions: Single<List<ProductsResponse>>

    fun addToWatching(id: Long, isNotificationEnabled: Boolean?, isShow: Boolean): Single<ProductUserResponse>
    fun getSimilarProducts(id: Long, limit: Int): Single<List<ProductsResponse>>
    fun getProductCinemas(id: Long): Single<List<Cinema>>
    fun getGenres(ids: List<Long>): Single<List<Genre>>
    fun getProductStreamings(id: Long): Single<List<Streaming>>
    fun getProduct(id: Long): Single<ProductResponse>
    fun getProductsSummary(ids: List<Long>): Single<List<ProductInfoResponse>>
    /**
     * Emits an ArrayList rather than the List of getProductsSummary, so callers can modify the
     * result.
     */
    fun getProductsByIds(ids: List<Long>): Single<ArrayList<ProductInfoResponse>>
    fun addToWant(id: Long, isNotificationEnabled: Boolean?, isShow: Boolean): Single<ProductUserResponse>
    fun getWatchedStats(ids: List<Long>): Single<List<WatchedStatShow>>
    fun addSeasonToWatched(id: Long, seasonId: Long): Single<ProductUserResponse>
    fun getSelfReview(id: Long): Single<ProductInfoResponse>
    /**
     * Takes the same ids as getWatchedStats but emits an ArrayList instead of a List.
     */
    fun getWatchedStatsInChunks(ids: List<Long>): Single<ArrayList<WatchedStatShow>>
    fun removeSeason(id: Long, seasonId: Long): Single<ProductInfoResponse>
    /**
     * limit, offset, query and myFollowings are all nullable, so paging and filters are optional.
     */
    fun getProductWants(id: Long, limit: Int?, offset: Int?, query: String?, myFollowings: Boolean?): Single<UsersResponse>
    fun addEpisodeToWatched(id: Long, episodeId: Long): Single<ProductUserResponse>
    fun getUserReview(id: Long): Single<ProductUserResponse>
    fun removeEpisode(id: Long, episodeId: Long): Single<ProductInfoResponse>
    /**
     * Every filter is nullable and may be left out. getWatchesSeasonsUsers takes the same
     * arguments plus groupBy.
     */
    fun getWatches(
        id: Long,
        limit: Int?,
        offset: Int?,
        query: String?,
        myFollowings: Boolean?,
        withReviews: Boolean?,
        withRates: Boolean?,
    ): Single<UsersResponse>

    /**
     * groupBy defaults to null, so callers can omit it.
     */
    fun getWatchesSeasonsUsers(
        id: Long,
        limit: Int?,
        offset: Int?,
        query: String?,
        myFollowings: Boolean?,
        withReviews: Boolean?,
        withRates: Boolean?,
        groupBy: String? = null
    ): Single<UsersResponse>

    /**
     * Returns Unit, unlike updateReview, so the caller gets no response back from it.
     */
    fun postReview(
        id: Long,
        rating: Int?,
        isNotificationEnabled: Boolean?,
        request: ReviewRequest?
    )

    fun getReviews(
        productId: Long,
        reviewRequest: ReviewsRequest
    ): Single<List<ProductUserResponse>>

    /**
     * Takes isShow beside the id, the same way addToWant and addToWatching do.
     */
    fun addToWatched(
        id: Long,
        isNotificationEnabled: Boolean?,
        isShow: Boolean
    ): Single<ProductUserResponse>

    fun deleteProduct(id: Long): Completable

    /**
     * to is the new notified flag. It is non-null here, while the next three calls take a nullable
     * to.
     */
    fun setProductNotified(id: Long, to: Boolean): Single<ProductUserResponse>

    fun removeShowFromList(id: Long, to: Boolean?): Single<ProductUserResponse>

    fun addEpisodesToWatched(id: Long, to: Boolean?): Single<ProductUserResponse>

    fun resetToWatching(id: Long, to: Boolean?): Single<ProductUserResponse>

    /**
     * An overload of getWatchedStats that adds a userId, for a given user's stats rather than for
     * the ids alone.
     */
    fun getWatchedStats(userId: Long, ids: List<Long>): Single<List<WatchedStatShow>>

    fun getUserProductsInfo(userId: Long, ids: List<Long>): Single<List<ProductInfoResponse>>

    /**
     * The explicit rating, private flag, text and product type are passed alongside reviewRequest.
     */
    fun updateReview(
        productId: Long,
        userId: Long,
        rating: Int?,
        private: Boolean?,
        text: String?,
        type: String,
        reviewRequest: ReviewRequest?
    ): Single<ProductUserResponse>

    /**
     * refresh defaults to false, so a plain call with only the id passes false.
     */
    fun getProductInfoSelf(id: Long, refresh: Boolean = false): Single<ProductInfoResponse>
}
