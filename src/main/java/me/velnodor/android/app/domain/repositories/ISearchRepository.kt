package me.velnodor.android.app.domain.repositories

import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.GenresResponse
import me.velnodor.android.app.data.entities.responses.SearchResponse

interface ISearchRepository {
    fun searchProducts(query: String?, genres: List<Long>): Single<GenresResponse>

    /**
     * types names the kinds of results wanted; voice is a Boolean flag, not a count.
     */
    fun searchWithFilters(query: String, types: List<String>, voice: Boolean): Single<SearchResponse>
}
