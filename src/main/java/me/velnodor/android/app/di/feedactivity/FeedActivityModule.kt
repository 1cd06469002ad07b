/*
 * Supplies FeedActivityPresenter by passing the social and account interactors, router and
 * analytics to its constructor in that order.
 */
package me.velnodor.android.app.di.feedactivity

import dagger.Module
import dagger.Provides

import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.ISocialInteractor
import me.velnodor.android.app.presentation.presenter.FeedActivityPresenter

@Module
class FeedActivityModule {

    /**
     * No scope annotation, and all four parameters must be bound elsewhere in the graph for the
     * component to compile.
     */
    @Provides
    fun provideFeedActivityPresenter(
        socialInteractor: ISocialInteractor,
        accountInteractor: IAccountInteractor,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): FeedActivityPresenter {
        return FeedActivityPresenter(socialInteractor, accountInteractor, router, analyticManager)
    }
}
