/*
 * Forwards article view counting and article loading to TeletypeApiService. getArticle always
 * passes the fixed format string html as the third argument.
 */
package me.velnodor.android.app.repositories

import me.velnodor.android.app.data.TeletypeApiService
import me.velnodor.android.app.domain.repositories.ITeletypeRepository

class TeletypeRepositoryImpl(
    private val apiService: TeletypeApiService
) : ITeletypeRepository {

    override fun countArticleView(id: Long) = apiService.countArticleView(id)

    override fun getArticle(blogUri: String, articleUri: String) =
        apiService.getArticle(blogUri, articleUri, "html")

}
