/*
 * Declares two Retrofit endpoints: one fetches an article by blog and article uri, the other
 * records an article view. Each emits one parsed response.
 */
package me.velnodor.android.app.data

import io.reactivex.Single

import me.velnodor.android.app.data.teletype.entities.responses.ArticleViewsCounterResponse
import me.velnodor.android.app.data.teletype.entities.responses.TeletypeArticleResponse

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TeletypeApiService {
    /**
     * format defaults to null, which Retrofit omits, so callers can skip it and send no format
     * query.
     */
    @GET("blogs/uri/{blogUri}/articles/{articleUri}")
    fun getArticle(@Path("blogUri") blogUri: String,
                   @Path("articleUri") articleUri: String,
                   @Query("format") format: String? = null): Single<TeletypeArticleResponse>

    /**
     * Returns the counter response rather than completing empty.
     */
    @PUT("articles/id/{id}/views")
    fun countArticleView(@Path("id") id: Long): Single<ArticleViewsCounterResponse>
}
