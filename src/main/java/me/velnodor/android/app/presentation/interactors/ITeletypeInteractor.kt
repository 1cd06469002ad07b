package me.velnodor.android.app.presentation.interactors

import io.reactivex.Single
import me.velnodor.android.app.data.teletype.entities.responses.ArticleViewsCounterResponse
import me.velnodor.android.app.data.teletype.entities.responses.TeletypeArticleResponse

interface ITeletypeInteractor {
    /**
     * Emits the article that the blog alias and article alias point to.
     */
    fun getArticle(blogUri: String, articleUri: String): Single<TeletypeArticleResponse>

    /**
     * Emits the article's view count after this view is added.
     */
    fun countArticleView(id: Long): Single<ArticleViewsCounterResponse>
}
