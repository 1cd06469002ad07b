package me.velnodor.android.app.domain.interactors.screens

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProductScreenInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor

/**
 * Screen-level entry point. Every call forwards its arguments unchanged to one of the injected
 * interactors and returns that result as is. No caching, threading or error handling is added
 * here, so the schedulers and failures are whatever the delegate's Single or Observable carries.
 */
class ProductScreenInteractor(
    private val productInteractor: IProductInteractor,
    private val settingsInteractor: ISettingsInteractor,
    private val authInteractor: IAuthInteractor,
    private val accountInteractor: IAccountInteractor
) : IProductScreenInteractor {

    override fun getProductInfoSelf(productId: Long, self: Boolean): Single<Any> = productInteractor.getProductInfoSelf(productId, self)

    override fun getProductRating(productId: Long, refresh: Int): Single<Any> = productInteractor.getProductRating(productId, refresh)

    override fun getProductCard(productId: Long): Single<Any> = productInteractor.getProductCard(productId)

    override fun getProductsList(idsGenres: List<String>): Single<Any> = productInteractor.getProductsList(idsGenres)

    override fun getProductDetails(productId: Long): Single<Any> = productInteractor.getProductDetails(productId)

    override fun setPlaybackSpeed(speed: Float): Single<Any> = settingsInteractor.setBrightness(speed)

    override fun getProductShare(productId: Long): Single<Any> = productInteractor.getProductShare(productId)

    override fun getProductRelation(productId: Long, refresh: Long): Single<Any> = productInteractor.getProductRelation(productId, refresh)

    /**
     * Null paging, sorting and filter arguments are passed on as null; any defaults are decided by
     * productInteractor, not here.
     */
    override fun getWatches(
        productId: Long,
        page: Int?,
        size: Int?,
        sortBy: String?,
        withReviewsOnly: Boolean?,
        watchedOnly: Boolean?,
        notWatchedOnly: Boolean?
    ): Single<Any> = productInteractor.getWatches(
        productId,
        page,
        size,
        sortBy,
        withReviewsOnly,
        watchedOnly,
        notWatchedOnly
    )

    override fun getProductsSummary(ids: List<Long>): Single<Any> = productInteractor.getProductsSummary(ids)

    /**
     * Same pass-through as getWatches, with groupBy passed as well.
     */
    override fun getWatchesSeasonsUsers(
        productId: Long,
        page: Int?,
        size: Int?,
        sortBy: String?,
        withReviewsOnly: Boolean?,
        watchedOnly: Boolean?,
        notWatchedOnly: Boolean?,
        groupBy: String?
    ): Single<Any> = productInteractor.getWatchesSeasonsUsers(
        productId,
        page,
        size,
        sortBy,
        withReviewsOnly,
        watchedOnly,
        notWatchedOnly,
        groupBy
    )

    private val seasonsData: BehaviorRelay<Any> = BehaviorRelay.create<Any>()

    /**
     * Every call returns the same relay instance, so all callers share its state. A new subscriber
     * first gets the latest accepted value, if there is one.
     */
    override fun screenStateRelay(): BehaviorRelay<Any> = seasonsData

    override fun getProductSeason(productId: Long, season: Long): Single<Any> = productInteractor.getProductSeason(productId, season)

    override fun getProductPeople(productId: Long, role: Boolean?, self: Boolean): Single<Any> = productInteractor.getProductPeople(productId, role, self)

    override fun getProductsByPeople(ids: List<String>): Single<Any> = productInteractor.getProductsByPeople(ids)

    override fun getProductUsers(productId: Long, refresh: Long): Single<Any> = productInteractor.getProductUsers(productId, refresh)

    /**
     * Events come straight from productInteractor, with no filtering, sharing or replay added.
     */
    override fun screenEvents(): Observable<Any> = productInteractor.productEvents()

    override fun getProductSimilar(productId: Long, refresh: Long): Single<Any> = productInteractor.getProductSimilar(productId, refresh)
}
