package me.velnodor.android.app.domain.interactors

import io.reactivex.Single
import me.velnodor.android.app.data.teletype.entities.responses.ArticleViewsCounterResponse
import me.velnodor.android.app.data.teletype.entities.responses.TeletypeArticleResponse
import me.velnodor.android.app.domain.repositories.ITeletypeRepository
import me.velnodor.android.app.presentation.interactors.ITeletypeInteractor

class TeletypeInteractor(
    private val teletypeRepository: ITeletypeRepository
) : ITeletypeInteractor {

    /**
     * Loads an article by its blog alias and article alias, as HTML.
     */
    override fun getArticle(blogUri: String, articleUri: String): Single<TeletypeArticleResponse> =
        teletypeRepository.getArticle(blogUri, articleUri)

    /**
     * Counts one more view of the article and emits the new total.
     */
    override fun countArticleView(id: Long): Single<ArticleViewsCounterResponse> =
        teletypeRepository.countArticleView(id)
}
