/*
 * Declares explore, trailer and selection calls; getTrailers fetches trailers for a whole list of
 * ids in one Single.
 */
package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.ExploreResponse
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.data.entities.responses.TrailerResponse

interface ICollectionsRepository {
    fun getExplore(query: String): Single<ExploreResponse>

    fun getTrailers(ids: List<Long>): Single<List<TrailerResponse>>

    /**
     * Liking and unliking a selection only complete or fail and emit no body.
     */
    fun likeSelection(id: Long): Completable

    fun unlikeSelection(id: Long): Completable

    /**
     * Both the sorting and the filter map may be left out.
     */
    fun getSelection(id: Long, sortBy: String?, filters: Map<String, Boolean>?): Single<Selection>
}
