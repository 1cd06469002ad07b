/*
 * Supplies GenrePresenter by passing the product and search interactors, router and analytics to
 * its constructor unchanged.
 */
package me.velnodor.android.app.di.genre

import dagger.Module
import dagger.Provides

import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.di.scopes.GenreScope
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.ISearchInteractor
import me.velnodor.android.app.presentation.presenter.GenrePresenter

@Module
@GenreScope
class GenreModule() {

    /**
     * The provider method itself has no scope annotation, and its four parameters must be bound
     * elsewhere in the graph.
     */
    @Provides
    fun provideGenrePresenter(
        productInteractor: IProductInteractor,
        searchInteractor: ISearchInteractor,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): GenrePresenter {
        return GenrePresenter(productInteractor, searchInteractor, router, analyticManager)
    }
}
