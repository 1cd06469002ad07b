package me.velnodor.android.app.presentation.interactors

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.ReviewRequest
import me.velnodor.android.app.data.entities.requests.ReviewsRequest

interface IProductInteractor {
    /**
     * These streams are Observables and may emit many times, unlike the one-shot Singles below.
     */
    val productsStream: Observable<ProductResponse>
    val productEvents: Observable<ProductEvent>
    val productUpdates: Observable<ProductUpdate>
    val productChanges: Observable<ProductResponse>
    /**
     * A Single property: it yields one list per subscription.
     */
    val productsAll: Single<List<ProductResponse>>

    fun getProductInfo(id: Long, withCount: Boolean?, refresh: Boolean): Single<ProductResponse>
    fun getProductRating(id: Long, userId: Long): Single<Int?>
    fun getProductCard(id: Long): Single<ProductCardResponse>
    fun getProductsList(ids: List<Long>): Single<List<ProductCardResponse>>
    fun getProductDetails(id: Long): Single<DetailsResponse?>
    fun getProductShare(id: Long): Single<ShareResponse>
    fun getProductsSummary(ids: List<Long>): Single<List<ProductSummaryResponse>>
    fun getProductsByIds(ids: List<Long>): Single<ProductsByIdResponse>
    fun getProductPeople(id: Long, all: Boolean?, relevant: Boolean): Single<PeopleResponse>
    fun getProductsByPeople(id: List<Long>): Single<List<PeopleProductsResponse>>
    fun getProductUsers(id: Long, limit: Int): Single<SubscribeResponse>
    fun getProductPhotos(id: Long): Single<PhotosResponse>
    fun getProductsPrices(id: List<Long>): Single<List<PriceList>>
    fun getProductRelation(id: Long, user: Long): Single<ProductRelation>
    /**
     * after, limit, metaId and hidden are all nullable, so paging and filters are optional.
     */
    fun getProductSeasons(id: Long, after: Int?, limit: Int?, metaId: String?, hidden: Boolean?): Single<SeasonsResponse>
    fun getProductSeason(id: Long, number: Long): Single<SeasonResponse?>
    fun getProductTrailer(id: Long): Single<TrailerResponse>
    fun getProductSimilar(id: Long, on: Long): Single<SimilarResponse?>
    fun getWatches(
        id: Long,
        after: Int?,
        limit: Int?,
        afterDateEnd: String?,
        withCollections: Boolean?,
        withFavorites: Boolean?,
        withHidden: Boolean?,
    ): Single<WatchesResponse?>

    fun getWatchesSeasonsUsers(
        id: Long,
        after: Int?,
        limit: Int?,
        afterDateEnd: String?,
        withCollections: Boolean?,
        withFavorites: Boolean?,
        withHidden: Boolean?,
        order: String? = null
    ): Single<WatchesSeasonsUsersResponse?>

    /**
     * Returns Unit, so no completion or error reaches the caller.
     */
    fun postReview(
        id: Long,
        rating: Int?,
        watched: Boolean?,
        request: ReviewRequest
    )

    fun getReviews(
        productId: Long,
        reviewRequest: ReviewsRequest
    ): Single<ReviewListResponse>

    fun getProductReviews(
        id: Long,
        withCount: Boolean?,
        withOtherReviews: Boolean
    ): Single<ProductReviewListResponse>

    fun deleteProduct(id: Long): Completable

    /**
     * Takes a non-null Boolean, while the hidden, favorite and watched setters accept null.
     */
    fun setProductNotified(id: Long, to: Boolean): Single<NotifiedResponse>

    fun setProductHidden(id: Long, to: Boolean?): Single<HiddenResponse>

    fun setProductFavorite(id: Long, to: Boolean?): Single<FavoriteResponse>

    fun setProductWatched(id: Long, to: Boolean?): Single<WatchedResponse>

    fun setProductCategories(id: Long, categories: List<Long>): Single<PlaceChangeResponse>

    fun updateProductTags(id: Long, tags: List<String>): Single<PlaceInfoResponse>

    /**
     * The explicit rating, private, text and status are passed alongside reviewRequest.
     */
    fun updateReview(
        productId: Long,
        userId: Long,
        rating: Int?,
        private: Boolean?,
        text: String?,
        status: String?,
        reviewRequest: ReviewRequest
    ): Single<ProductReviewEditResponse>

    /**
     * refresh defaults to false.
     */
    fun getProductInfoSelf(id: Long, refresh: Boolean = false): Single<ProductResponse>
}
