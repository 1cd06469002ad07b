/*
 * Declares two article calls: counting a view by article id, and fetching an article addressed by
 * a blog uri plus an article uri.
 */
package me.velnodor.android.app.domain.repositories

import io.reactivex.Single
import me.velnodor.android.app.data.teletype.entities.responses.ArticleViewsCounterResponse
import me.velnodor.android.app.data.teletype.entities.responses.TeletypeArticleResponse

interface ITeletypeRepository {
    fun countArticleView(id: Long): Single<ArticleViewsCounterResponse>

    /**
     * articleUri is a required String with no default.
     */
    fun getArticle(blogUri: String, articleUri: String): Single<TeletypeArticleResponse>
}
