/*
 * Declares product queries: details, reviews, watch and want lists, cinemas, streamings, genres,
 * and similar and suggested products. Every method returns a Single with one result or an error,
 * and the list calls take optional paging and filter arguments.
 */
package me.velnodor.android.app.domain.repositories

import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.ReviewsRequest
import me.velnodor.android.app.data.entities.responses.Cinema
import me.velnodor.android.app.data.entities.responses.Genre
import me.velnodor.android.app.data.entities.responses.ProductResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.data.entities.responses.ProductsResponse
import me.velnodor.android.app.data.entities.responses.Streaming
import me.velnodor.android.app.data.entities.responses.UsersResponse

interface IProductRepository {
    fun getUserReview(productId: Long, userId: Long): Single<ProductUserResponse>

    /**
     * Every filter here is nullable, including the three Boolean? flags, so each of them may be
     * passed as null as well as true or false.
     */
    fun getProductWatches(id: Long, limit: Int?, offset: Int?, query: String?, myFollowings: Boolean?, withReviews: Boolean?, withRates: Boolean?): Single<UsersResponse>

    fun getProductCinemas(id: Long): Single<List<Cinema>>

    fun getGenres(ids: List<Long>): Single<List<Genre>>

    /**
     * The paging, query, display flags and grouping are all optional.
     */
    fun getSeasonWatches(productId: Long, limit: Int?, offset: Int?, query: String?, myFollowings: Boolean?, withReviews: Boolean?, withRates: Boolean?, groupBy: String?): Single<UsersResponse>

    fun getProductStreamings(id: Long): Single<List<Streaming>>

    fun getProductReviews(id: Long, request: ReviewsRequest): Single<List<ProductUserResponse>>

    fun getDiscoverSuggestions(): Single<List<ProductsResponse>>

    fun getProduct(productId: Long): Single<ProductResponse>

    /**
     * Unlike the other list calls, limit is a non-null Int here, so callers must always give one.
     */
    fun getSimilarProducts(id: Long, limit: Int): Single<List<ProductsResponse>>

    /**
     * Takes the same optional paging, query and followings filter as getProductWatches, but not
     * the review and rate flags.
     */
    fun getProductWants(productId: Long, limit: Int?, offset: Int?, query: String?, myFollowings: Boolean?): Single<UsersResponse>
}
