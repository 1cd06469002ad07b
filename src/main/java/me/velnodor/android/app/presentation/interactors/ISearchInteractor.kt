package me.velnodor.android.app.presentation.interactors

import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.GenresResponse
import me.velnodor.android.app.data.entities.responses.SearchResponse

interface ISearchInteractor {
    fun searchByQuery(query: String): Single<SearchResponse>
    /**
     * filters are genre ids; the type allows an empty list, and query may be null.
     */
    fun searchWithFilters(query: String?, filters: List<Long>): Single<GenresResponse>
}
