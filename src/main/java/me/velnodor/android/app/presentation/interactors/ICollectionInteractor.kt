/*
 * Declares access to selections, trailers, favorites and the explore page. getSelection emits a
 * Selection as a Single, while loadSelection returns nothing. collectionsRelay is the stream of
 * Selection values that callers can subscribe to.
 */
package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.ExploreResponse
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.data.entities.responses.TrailerResponse

interface ICollectionInteractor {
    /**
     * ReplayRelay replays every emitted selection to each new subscriber, not only the latest.
     */
    val collectionsRelay: ReplayRelay<Selection>
    fun getTrailers(ids: List<Long>): Single<List<TrailerResponse>>

    fun setFavorite(collectionId: Long, isFavorite: Boolean): Completable

    /**
     * Returns Unit. sortBy and filters may be null here, just as in getSelection.
     */
    fun loadSelection(id: Long, sortBy: String?, filters: Map<String, Boolean>?)

    fun getSelection(id: Long, sortBy: String?, filters: Map<String, Boolean>?): Single<Selection>

    fun getExplore(query: String): Single<ExploreResponse>
}
