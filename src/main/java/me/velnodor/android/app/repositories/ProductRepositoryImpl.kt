/*
 * Forwards each product query to MustApiService, one call per method, and returns the service's
 * result unchanged. Most arguments pass straight through. Two methods first wrap their input:
 * getGenres puts the ids into a GenresRequest, and getProductReviews sends its ReviewsRequest
 * through postReviews. The class holds no state besides the injected service, so its methods can
 * be called in any order.
 */
package me.velnodor.android.app.repositories

import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.entities.requests.GenresRequest
import me.velnodor.android.app.data.entities.requests.ReviewsRequest
import me.velnodor.android.app.domain.repositories.IProductRepository

class ProductRepositoryImpl(
    private val mustApiService: MustApiService
) : IProductRepository {

    override fun getDiscoverSuggestions() = mustApiService.getDiscoverSuggestions()

    /**
     * The id list goes into the request exactly as given; empty lists and repeated ids are not
     * filtered here.
     */
    override fun getGenres(ids: List<Long>) = mustApiService.getGenres(GenresRequest(ids))

    override fun getProduct(productId: Long) = mustApiService.getProduct(productId)

    override fun getUserReview(productId: Long, userId: Long) = mustApiService.getUserReview(productId, userId)

    /**
     * Null paging, query or flag arguments are passed through unchanged.
     */
    override fun getProductWatches(
        productId: Long,
        limit: Int?,
        offset: Int?,
        query: String?,
        myFollowings: Boolean?,
        withReviews: Boolean?,
        withRates: Boolean?
    ) = mustApiService.getProductWatches(productId, limit, offset, query, myFollowings, withReviews, withRates)

    /**
     * Works like getProductWatches with one extra argument, groupBy, which is also forwarded as
     * is, null included.
     */
    override fun getSeasonWatches(
        productId: Long,
        limit: Int?,
        offset: Int?,
        query: String?,
        myFollowings: Boolean?,
        withReviews: Boolean?,
        withRates: Boolean?,
        groupBy: String?
    ) = mustApiService.getSeasonWatches(productId, limit, offset, query, myFollowings, withReviews, withRates, groupBy)

    /**
     * Any null paging, query or flag argument reaches the service unchanged.
     */
    override fun getProductWants(productId: Long, limit: Int?, offset: Int?, query: String?, myFollowings: Boolean?) =
        mustApiService.getProductWants(productId, limit, offset, query, myFollowings)

    override fun getProductStreamings(productId: Long) = mustApiService.getProductStreamings(productId)

    override fun getProductCinemas(productId: Long) = mustApiService.getProductCinemas(productId)

    /**
     * Loads similar products; the second argument is their limit.
     */
    override fun getSimilarProducts(productId: Long, limit: Int) = mustApiService.getSimilarProducts(productId, limit)

    /**
     * The repository name says get, but the reviews are loaded through the service's post call,
     * with this product id and request.
     */
    override fun getProductReviews(productId: Long, reviewsRequest: ReviewsRequest) =
        mustApiService.postReviews(productId, reviewsRequest)
}
