package me.velnodor.android.app.domain.interactors

import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.GenresResponse
import me.velnodor.android.app.data.entities.responses.SearchResponse
import me.velnodor.android.app.domain.repositories.ISearchRepository
import me.velnodor.android.app.presentation.interactors.ISearchInteractor

class SearchInteractor(
    private val searchRepository: ISearchRepository
) : ISearchInteractor {

    /**
     * A typed search over movies and shows; the answer holds the matching ids of each kind.
     */
    override fun searchByQuery(query: String): Single<SearchResponse> =
        searchRepository.searchWithFilters(query, listOf("movies", "shows"), false)

    /**
     * The products of the given genres, narrowed by the query when there is one.
     */
    override fun searchWithFilters(query: String?, filters: List<Long>): Single<GenresResponse> =
        searchRepository.searchProducts(query, filters)
}
