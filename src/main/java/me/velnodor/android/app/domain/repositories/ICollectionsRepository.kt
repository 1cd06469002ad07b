package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single

interface ICollectionsRepository {
    fun searchCollections(query: String): Single<*>

    fun getCollectionsByIds(id: List<Long>): Single<*>

    fun followCollection(id: Long): Completable

    fun deleteCollection(id: Long): Completable

    /**
     * background is nullable, while recs must always be given as a String-to-String map.
     */
    fun updateCollection(id: Long, background: String?, recs: Map<String, String>): Single<*>
}
