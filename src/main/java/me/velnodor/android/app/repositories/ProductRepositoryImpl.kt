package me.velnodor.android.app.repositories

import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.entities.requests.GenresRequest
import me.velnodor.android.app.data.entities.requests.ReviewsRequest
import me.velnodor.android.app.domain.repositories.IProductRepository

/**
 * Thin adapter: every method forwards straight to MustApiService with no caching, mapping or error
 * handling, so behaviour, threading and errors all come from the service calls.
 */
class ProductRepositoryImpl(
    private val mustApiService: MustApiService
) : IProductRepository {

    override fun getProductCategories() = mustApiService.getDiscoverSuggestions()

    /**
     * The ids are wrapped in a GenresRequest body and sent to getGenres.
     */
    override fun getProductsByIds(idsGenres: List<Long>) = mustApiService.getGenres(GenresRequest(idsGenres))

    override fun getProduct(productId: Long) = mustApiService.getProduct(productId)

    override fun getProductForCollection(productId: Long, userId: Long) = mustApiService.getUserReview(productId, userId)

    /**
     * Null page, size, sort or flag arguments are passed through unchanged.
     */
    override fun getProductCatalog(
        productId: Long,
        page: Int?,
        pageSize: Int?,
        sortBy: String?,
        available: Boolean?,
        watched: Boolean?,
        wanted: Boolean?
    ) = mustApiService.getProductWatches(productId, page, pageSize, sortBy, available, watched, wanted)

    override fun getProductList(
        productId: Long,
        page: Int?,
        pageSize: Int?,
        sortBy: String?,
        available: Boolean?,
        watched: Boolean?,
        wanted: Boolean?,
        filter: String?
    ) = mustApiService.getSeasonWatches(productId, page, pageSize, sortBy, available, watched, wanted, filter)

    override fun getProductsPage(productId: Long, page: Int?, pageSize: Int?, sortBy: String?, available: Boolean?) =
        mustApiService.getProductWants(productId, page, pageSize, sortBy, available)

    override fun getProductSummary(productId: Long) = mustApiService.getProductStreamings(productId)

    override fun getProductOffers(productId: Long) = mustApiService.getProductCinemas(productId)

    /**
     * The rating is forwarded as the second argument of getSimilarProducts.
     */
    override fun rateProduct(productId: Long, rating: Int) = mustApiService.getSimilarProducts(productId, rating)

    override fun getProductReviews(productId: Long, reviewsRequest: ReviewsRequest) =
        mustApiService.postReviews(productId, reviewsRequest)
}
