package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.ExploreResponse
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.data.entities.responses.TrailerResponse

interface ICollectionsRepository {
    fun searchCollections(query: String): Single<ExploreResponse>

    fun getCollectionsByIds(ids: List<Long>): Single<List<TrailerResponse>>

    fun followCollection(id: Long): Completable

    fun deleteCollection(id: Long): Completable

    /**
     * Both the sorting and the filter map may be left out.
     */
    fun updateCollection(id: Long, sortBy: String?, filters: Map<String, Boolean>?): Single<Selection>
}
