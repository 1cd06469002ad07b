/*
 * Passes collection requests straight to the repository, except that loadSelection also pushes
 * each fetched Selection into a ReplayRelay that callers read through collectionsRelay. Because
 * the relay replays, a subscriber that arrives after a load still receives every Selection
 * accepted before it.
 */
package me.velnodor.android.app.domain.interactors

import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.data.entities.responses.TrailerResponse
import me.velnodor.android.app.domain.repositories.ICollectionsRepository
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor
import timber.log.Timber

class CollectionInteractor(
    private val collectionRepository: ICollectionsRepository
) : ICollectionInteractor {

    private val relay = ReplayRelay.create<Selection>()

    override fun getTrailers(ids: List<Long>): Single<List<TrailerResponse>> =
        collectionRepository.getTrailers(ids)

    override val collectionsRelay: ReplayRelay<Selection> get() = relay

    override fun loadSelection(id: Long, sortBy: String?, filters: Map<String, Boolean>?) {
        // The returned Disposable is discarded, so a load cannot be cancelled; a failure is only
        // logged and nothing reaches the relay.
        collectionRepository.getSelection(id, sortBy, filters)
            .subscribeOn(Schedulers.io())
            .subscribe({ relay.accept(it) }, { Timber.e(it) })
    }

    /**
     * true calls unlikeSelection and false calls likeSelection.
     */
    override fun setFavorite(collectionId: Long, isFavorite: Boolean) =
        if (isFavorite) collectionRepository.unlikeSelection(collectionId) else collectionRepository.likeSelection(
            collectionId
        )

    override fun getSelection(id: Long, sortBy: String?, filters: Map<String, Boolean>?): Single<Selection> =
        collectionRepository.getSelection(id, sortBy, filters)

    override fun getExplore(name: String) = collectionRepository.getExplore(name)
}
