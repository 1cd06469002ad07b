package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single

interface IProductScreenInteractor {
    /**
     * BehaviorRelay: new subscribers get the latest state immediately.
     */
    val screenStateRelay: BehaviorRelay<ShowState<Boolean>>
    /**
     * Each item is Unit, so it carries only the fact that something happened.
     */
    val screenEvents: Observable<Unit>

    /**
     * These signatures match the same methods in IProductInteractor.
     */
    fun getProductRating(id: Long, userId: Long): Single<Int?>
    fun getProductCard(id: Long): Single<ProductCardResponse>
    fun getProductsList(ids: List<Long>): Single<List<ProductCardResponse>>
    fun getProductDetails(id: Long): Single<DetailsResponse?>
    fun getProductShare(id: Long): Single<ShareResponse>
    fun getProductsSummary(ids: List<Long>): Single<List<ProductSummaryResponse>>
    fun getProductsByIds(ids: List<Long>): Single<ProductsByIdResponse>
    fun getProductPeople(id: Long, all: Boolean?, relevant: Boolean): Single<PeopleResponse>
    fun getProductUsers(id: Long, limit: Int): Single<SubscribeResponse>
    fun getProductRelation(id: Long, user: Long): Single<ProductRelation>
    fun getProductSeason(id: Long, number: Long): Single<SeasonResponse?>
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
     * refresh defaults to false.
     */
    fun getProductInfoSelf(id: Long, refresh: Boolean = false): Single<ProductResponse>

    fun setPlaybackSpeed(speed: Float): Single<PlaybackSpeedResponse>
}
