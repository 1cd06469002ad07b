/*
 * Supplies the article screen's presenter and wires it to the teletype interactor, router and
 * analytics manager from the parent graph.
 */
package me.velnodor.android.app.di.article

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.di.scopes.ArticleScope
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.ITeletypeInteractor
import me.velnodor.android.app.presentation.presenter.ArticleTeletypePresenter

@Module
@ArticleScope
class ArticleTeletypeModule {

    /**
     * The method itself carries no scope annotation, so each request builds a new presenter; the
     * inferred return type, ArticleTeletypePresenter, is the type Dagger binds.
     */
    @Provides
    fun provideArticleTeletypePresenter(
        teletypeInteractor: ITeletypeInteractor,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ) = ArticleTeletypePresenter(teletypeInteractor, router, analyticManager)

}
