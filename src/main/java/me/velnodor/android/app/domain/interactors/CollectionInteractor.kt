package me.velnodor.android.app.domain.interactors

import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.domain.repositories.ICollectionsRepository
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor
import timber.log.Timber

class CollectionInteractor(
    private val collectionRepository: ICollectionsRepository
) : ICollectionInteractor {

    /**
     * ReplayRelay keeps every selection it receives and replays all of them to each new
     * subscriber, so late observers still see earlier updates.
     */
    private val relay = ReplayRelay.create<Selection>()

    override fun loadCollections(ids: List<Long>): Single<List<Selection>> =
        collectionRepository.getCollectionsByIds(ids)

    override fun collectionsRelay(): ReplayRelay<Selection> = relay

    /**
     * The subscription is not kept, so this cannot be cancelled. The result reaches callers only
     * through the relay, and failures are only logged.
     */
    override fun updateSelection(id: Long, name: String?, params: Map<String, Any>?) {
        collectionRepository.updateCollection(id, name, params)
            .subscribeOn(Schedulers.io())
            .subscribe({ relay.accept(it) }, { Timber.e(it) })
    }

    override fun setFavorite(collectionId: Long, isFavorite: Boolean) =
        if (isFavorite) collectionRepository.deleteCollection(collectionId) else collectionRepository.followCollection(
            collectionId
        )

    override fun createCollection(id: Long, name: String?, params: Map<String, Any>?): Single<Selection> =
        collectionRepository.updateCollection(id, name, params)

    override fun searchCollections(name: String) = collectionRepository.searchCollections(name)
}
