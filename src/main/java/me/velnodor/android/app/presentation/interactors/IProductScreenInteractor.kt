/*
 * Declares the reads behind a product screen: the product, related items, cinemas, genres and
 * streamings, summaries, season and episode data, the users who watched, and a poster URI sized to
 * the screen. screenStateRelay holds the latest season list and observeChanges streams Change
 * values. The screen can therefore observe both while the Single calls fetch everything else once.
 */
package me.velnodor.android.app.presentation.interactors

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

interface IProductScreenInteractor {
    /**
     * BehaviorRelay: new subscribers get the latest season list immediately.
     */
    val screenStateRelay: BehaviorRelay<List<Season>>
    /**
     * Every change the user makes to a product's status, as IProductInteractor.productEvents.
     */
    val observeChanges: Observable<Change>

    /**
     * These forward to the same-shaped methods of IProductInteractor.
     */
    fun getRelated(id: Long, limit: Int): Single<List<ProductsResponse>>
    fun getCinemas(id: Long): Single<List<Cinema>>
    fun getGenres(ids: List<Long>): Single<List<Genre>>
    fun getStreamings(id: Long): Single<List<Streaming>>
    fun getProduct(id: Long): Single<ProductResponse>
    fun getProductsSummary(ids: List<Long>): Single<List<ProductInfoResponse>>
    /**
     * Emits the watched stats for the given ids as a List.
     */
    fun getWatchedSeasonsStats(ids: List<Long>): Single<List<WatchedStatShow>>
    /**
     * Takes the same arguments as IProductInteractor.addToWant and addToWatching and emits the
     * same ProductUserResponse type.
     */
    fun getProductPeople(id: Long, isNotificationEnabled: Boolean?, isShow: Boolean): Single<ProductUserResponse>
    /**
     * Go by the return types here: getProductUserSeason and getProductInfoEpisode emit
     * ProductUserResponse, while getProductSeason and getProductUserEpisode emit
     * ProductInfoResponse.
     */
    fun getProductUserSeason(id: Long, seasonId: Long): Single<ProductUserResponse>
    fun getProductInfoEpisode(id: Long, episodeId: Long): Single<ProductUserResponse>
    fun getProductSeason(id: Long, seasonId: Long): Single<ProductInfoResponse>
    fun getProductUserEpisode(id: Long, episodeId: Long): Single<ProductInfoResponse>
    /**
     * Takes the same arguments as IProductInteractor.getWatches, and every filter is nullable.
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
     * groupBy defaults to null and may be left out.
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
     * refresh defaults to false, as in IProductInteractor.getProductInfoSelf.
     */
    fun getProductInfoSelf(id: Long, refresh: Boolean = false): Single<ProductInfoResponse>

    /**
     * The base URI of movie posters sized for the given share of the screen width.
     */
    fun getPosterLoad(width: Float): Single<String>
}
