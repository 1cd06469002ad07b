/*
 * Forwards collection and selection calls straight to the API service, with no caching or local
 * state. Each method returns the service's Rx stream unchanged, so a request runs only when the
 * caller subscribes.
 */
package me.velnodor.android.app.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.entities.requests.ProductsRequest
import me.velnodor.android.app.data.entities.responses.ExploreResponse
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.data.entities.responses.TrailerResponse
import me.velnodor.android.app.domain.repositories.ICollectionsRepository

class CollectionsRepositoryImpl(
    private var apiService: MustApiService
): ICollectionsRepository {

    /**
     * All ids are wrapped in one ProductsRequest and sent as a single batch.
     */
    override fun getTrailers(ids: List<Long>): Single<List<TrailerResponse>> {
        return apiService.getTrailers(ProductsRequest(ids))
    }

    override fun unlikeSelection(collectionId: Long): Completable {
        return apiService.unlikeSelection(collectionId)
    }

    override fun likeSelection(collectionId: Long): Completable {
        return apiService.likeSelection(collectionId)
    }

    /**
     * sortBy and filters may be null and are passed on as they are, so any defaults are left to
     * the server.
     */
    override fun getSelection(collectionId: Long, sortBy: String?, filters: Map<String, Boolean>?): Single<Selection> {
        return apiService.getSelection(collectionId, sortBy, filters)
    }

    override fun getExplore(name: String): Single<ExploreResponse> {
        return apiService.getExplore(name)
    }
}
