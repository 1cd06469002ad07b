package me.velnodor.android.app.domain.repositories

import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.ReviewsRequest

interface IProductRepository {
    fun getProductForCollection(mustId: Long, repo: Long): Single<*>

    /**
     * Every filter after id is nullable. Callers pass null for any they do not apply.
     */
    fun getProductCatalog(id: Long, sortType: Int?, page: Int?, filterType: String?, categoryFilters: Boolean?, filterYear: Boolean?, filterGenre: Boolean?): Single<*>

    fun getProductOffers(id: Long): Single<*>

    fun getProductsByIds(id: List<Long>): Single<*>

    /**
     * type and sortType are required strings. The paging and display flags are all optional.
     */
    fun getProductList(productId: Long, page: Int?, limit: Int?, type: String, isShow: Boolean?, showLength: Boolean?, showTitle: Boolean?, sortType: String): Single<*>

    fun getProductSummary(id: Long): Single<*>

    fun getProductReviews(id: Long, request: ReviewsRequest): Single<*>

    fun getProductCategories(): Single<*>

    fun getProduct(mustId: Long): Single<*>

    fun rateProduct(id: Long, rating: Int): Single<*>

    fun getProductsPage(userId: Long, limit: Int?, type: Int?, mediaId: String?, idType: Boolean?): Single<*>
}
