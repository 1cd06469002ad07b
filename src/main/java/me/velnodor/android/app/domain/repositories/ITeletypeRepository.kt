package me.velnodor.android.app.domain.repositories

import io.reactivex.Single
import me.velnodor.android.app.data.teletype.entities.responses.ArticleViewsCounterResponse
import me.velnodor.android.app.data.teletype.entities.responses.TeletypeArticleResponse

interface ITeletypeRepository {
    fun getTeletypeArticle(postId: Long): Single<ArticleViewsCounterResponse>

    /**
     * filterType is a required String with no default.
     */
    fun searchTeletype(query: String, filterType: String): Single<TeletypeArticleResponse>
}
