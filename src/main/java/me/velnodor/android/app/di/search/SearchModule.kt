package me.velnodor.android.app.di.search

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.ISearchInteractor
import me.velnodor.android.app.presentation.presenter.SearchPresenter

@Module
class SearchModule {

    /**
     * No scope annotation, but DaggerAppComponent caches the presenter per SearchComponent, so
     * SearchFragment injections through one component share it.
     */
    @Provides
    fun provideSearchPresenter(
        searchInteractor: ISearchInteractor,
        productInteractor: IProductInteractor,
        analyticManager: IAnalyticManager,
        router: AppRouter
    ): SearchPresenter {
        return SearchPresenter(searchInteractor, productInteractor, analyticManager, router)
    }
}
