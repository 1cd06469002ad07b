/*
 * Builds request objects from search arguments and sends them to MustApiService: text, types and
 * voice flag go into a SearchRequest.
 */
package me.velnodor.android.app.repositories

import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.entities.requests.SearchProductRequest
import me.velnodor.android.app.data.entities.requests.SearchRequest
import me.velnodor.android.app.domain.repositories.ISearchRepository

class SearchRepositoryImpl(
    private val mustApiService: MustApiService
) : ISearchRepository {

    override fun searchWithFilters(query: String, types: List<String>, voice: Boolean) =
        mustApiService.search(SearchRequest(query, types, voice))

    /**
     * A null query is kept as null inside the SearchProductRequest.
     */
    override fun searchProducts(query: String?, genres: List<Long>) =
        mustApiService.searchProducts(SearchProductRequest(query, genres))

}
