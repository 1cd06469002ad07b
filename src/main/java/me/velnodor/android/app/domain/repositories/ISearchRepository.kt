package me.velnodor.android.app.domain.repositories

import io.reactivex.Single

interface ISearchRepository {
    fun searchProducts(query: String, type: List<String>): Single<*>

    /**
     * Takes the same inputs as searchProducts plus limit, which is a Boolean flag, not a count.
     */
    fun searchWithFilters(query: String, type: List<String>, limit: Boolean): Single<*>
}
