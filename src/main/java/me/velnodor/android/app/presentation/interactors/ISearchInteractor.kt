package me.velnodor.android.app.presentation.interactors

import io.reactivex.Single

interface ISearchInteractor {
    fun searchByQuery(query: String): Single<SearchResponse?>
    /**
     * The type allows an empty filters list.
     */
    fun searchWithFilters(query: String, filters: List<String>): Single<SearchResponse?>
}
