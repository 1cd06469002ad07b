package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.Completable
import io.reactivex.Single

interface ICollectionInteractor {
    /**
     * ReplayRelay replays every emitted list to each new subscriber, not only the latest.
     */
    val collectionsRelay: ReplayRelay<List<Collection>>
    fun loadCollections(ids: List<Long>): Single<List<Collection>>

    fun setFavorite(collectionId: Long, isFavorite: Boolean): Completable

    /**
     * Returns nothing, so callers cannot observe completion or failure.
     */
    fun addToCollection(productId: Long, name: String, fields: Map<String, Any?>)

    fun createCollection(id: Long, name: String, fields: Map<String, Any?>): Single<Collection>

    fun searchCollections(query: String): Single<List<Collection>>
}
