/*
 * Shows one article. On first view attach it records screen and show events, splits the stored
 * path into sender and article aliases, loads the article through the interactor and sends its
 * title, date and text to the view. setArticlePath must run before the first attach, because the
 * path is read only there. The loaded id enables markAsViewed, which does nothing until then.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.schedulers.Schedulers

import me.velnodor.analytic.EventParam
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.BasePresenter
import me.velnodor.android.app.presentation.interactors.ITeletypeInteractor
import me.velnodor.android.app.presentation.view.ArticleTeletypeView
import me.velnodor.android.app.utils.ioToMain

import moxy.InjectViewState

import timber.log.Timber

@InjectViewState
class ArticleTeletypePresenter(private val teletypeInteractor: ITeletypeInteractor,
                               private val router: AppRouter,
                               private val analyticManager: IAnalyticManager) : BasePresenter<ArticleTeletypeView>() {

    private var articleId: Long? = null
    private var articlePath: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen("article")
        trackArticleShown()

        // A null path, or one that does not split into exactly two parts, loads nothing and leaves
        // the progress indicator untouched. For example, "@news/intro" gives sender "news" and
        // article "intro", while "a/b/c" is skipped.
        articlePath?.let { articlePath ->
            val parts = articlePath.split("/")
            // expected form: "@sender/article"
            if (parts.size == 2) {
                // Every "@" in the first part is removed, not only a leading one.
                val senderAlias = parts[0].replace("@", "")
                val articleAlias = parts[1]
                val disposable = teletypeInteractor
                        .getArticle(senderAlias, articleAlias)
                        .ioToMain()
                        .doOnSubscribe { viewState.showProgress(true) }
                        .doAfterTerminate { viewState.showProgress(false) }
                        .subscribe({
                            setArticleId(it.id)
                            viewState.setArticle(it.title, it.dateCreated, it.text)
                        }, { Timber.e(it) })
                addDisposable(disposable)
            }
        }
    }

    fun setArticleId(articleId: Long?) {
        this.articleId = articleId
    }

    fun trackReadProgress(percents: Int) {
        val params = arrayListOf(EventParam("article_percent_from_length", paramNumber = percents))
        analyticManager.trackEvent(Event("feed.friends.article", "closereadprogress", params = params))
    }

    private fun trackArticleShown() {
        analyticManager.trackEvent(Event("feed.friends.article", "show"))
    }

    fun setArticlePath(articlePath: String?) {
        this.articlePath = articlePath
    }

    fun goBack() {
        router.goBack()
    }

    fun markAsViewed() {
        articleId?.let { articleId ->
            val disposable = teletypeInteractor
                    .countArticleView(articleId)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ Timber.d("successfull increment views") }, { Timber.e(it) })
            addDisposable(disposable)
        }
    }
}
