/*
 * Gives a product screen one entry point for product data, watch-state changes and poster
 * settings. Each call is forwarded to productInteractor or settingsInteractor with its arguments
 * and result unchanged. Some getX calls change state rather than read it: they mark episodes or
 * seasons watched, remove them, or add the product to a wanted list, so callers must choose a
 * method by the call it delegates to, not by its name. Season data is kept in one relay that the
 * screen reads and pushes to; nothing in this class writes to it.
 */
package me.velnodor.android.app.domain.interactors.screens

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.Cinema
import me.velnodor.android.app.data.entities.responses.Genre
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.data.entities.responses.ProductsResponse
import me.velnodor.android.app.data.entities.responses.Season
import me.velnodor.android.app.data.entities.responses.Streaming
import me.velnodor.android.app.data.entities.responses.UsersResponse
import me.velnodor.android.app.data.entities.responses.WatchedStatShow
import me.velnodor.android.app.domain.interactors.Change
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProductScreenInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor

class ProductScreenInteractor(
    private val productInteractor: IProductInteractor,
    private val settingsInteractor: ISettingsInteractor,
    private val authInteractor: IAuthInteractor,
    private val accountInteractor: IAccountInteractor
) : IProductScreenInteractor {

    /**
     * The refresh flag is passed on unchanged; what it changes is decided by productInteractor.
     */
    override fun getProductInfoSelf(productId: Long, refresh: Boolean): Single<ProductInfoResponse> = productInteractor.getProductInfoSelf(productId, refresh)

    /**
     * The screen's "related" request maps onto productInteractor's similar-products call, and
     * limit is passed on unchanged.
     */
    override fun getRelated(productId: Long, limit: Int): Single<List<ProductsResponse>> = productInteractor.getSimilarProducts(productId, limit)

    override fun getCinemas(productId: Long): Single<List<Cinema>> = productInteractor.getProductCinemas(productId)

    override fun getGenres(ids: List<Long>): Single<List<Genre>> = productInteractor.getGenres(ids)

    override fun getStreamings(productId: Long): Single<List<Streaming>> = productInteractor.getProductStreamings(productId)

    /**
     * Returns a poster uri for the given width; how the width is turned into a size is decided by
     * settingsInteractor.
     */
    override fun getPosterLoad(width: Float): Single<String> = settingsInteractor.getMoviePosterUri(width)

    override fun getProduct(productId: Long): Single<ProductResponse> = productInteractor.getProduct(productId)

    // Marks the episode watched
    override fun getProductInfoEpisode(productId: Long, episodeId: Long): Single<ProductUserResponse> = productInteractor.addEpisodeToWatched(productId, episodeId)

    /**
     * Null paging, query and filter arguments are passed on as null; any defaults are decided by
     * productInteractor, not here.
     */
    override fun getWatches(
        productId: Long,
        limit: Int?,
        offset: Int?,
        query: String?,
        myFollowings: Boolean?,
        withReviews: Boolean?,
        withRates: Boolean?
    ): Single<UsersResponse> = productInteractor.getWatches(
        productId,
        limit,
        offset,
        query,
        myFollowings,
        withReviews,
        withRates
    )

    /**
     * Forwards the whole id list in one call and returns the list of summaries it produces.
     */
    override fun getProductsSummary(ids: List<Long>): Single<List<ProductInfoResponse>> = productInteractor.getProductsSummary(ids)

    /**
     * Same as getWatches, plus groupBy, which is forwarded unchanged even when it is null.
     */
    override fun getWatchesSeasonsUsers(
        productId: Long,
        limit: Int?,
        offset: Int?,
        query: String?,
        myFollowings: Boolean?,
        withReviews: Boolean?,
        withRates: Boolean?,
        groupBy: String?
    ): Single<UsersResponse> = productInteractor.getWatchesSeasonsUsers(
        productId,
        limit,
        offset,
        query,
        myFollowings,
        withReviews,
        withRates,
        groupBy
    )

    /**
     * Holds the latest season list: a BehaviorRelay replays its last value to each new subscriber
     * and stays empty until something calls accept on it.
     */
    private val seasonsData: BehaviorRelay<List<Season>> = BehaviorRelay.create<List<Season>>()

    /**
     * Exposes this same relay instance, so accept calls made from outside reach every subscriber
     * of seasonsData.
     */
    override val screenStateRelay: BehaviorRelay<List<Season>> get() = seasonsData

    // Takes the season off the user's list
    override fun getProductSeason(productId: Long, seasonId: Long): Single<ProductInfoResponse> = productInteractor.removeSeason(productId, seasonId)

    /**
     * Adds the product to the user's want list through addToWant; a null isNotificationEnabled and
     * the isShow flag are passed on as they are.
     */
    override fun getProductPeople(productId: Long, isNotificationEnabled: Boolean?, isShow: Boolean): Single<ProductUserResponse> = productInteractor.addToWant(productId, isNotificationEnabled, isShow)

    /**
     * Forwards the id list to getWatchedStats and returns its list of WatchedStatShow.
     */
    override fun getWatchedSeasonsStats(ids: List<Long>): Single<List<WatchedStatShow>> = productInteractor.getWatchedStats(ids)

    // Marks the whole season watched
    override fun getProductUserSeason(productId: Long, seasonId: Long): Single<ProductUserResponse> = productInteractor.addSeasonToWatched(productId, seasonId)

    /**
     * Read from productInteractor on each access, so screen subscribers receive the same Change
     * stream as other users of productInteractor.
     */
    override val observeChanges: Observable<Change> get() = productInteractor.productEvents

    // Takes the episode off the user's list
    override fun getProductUserEpisode(productId: Long, episodeId: Long): Single<ProductInfoResponse> = productInteractor.removeEpisode(productId, episodeId)
}
