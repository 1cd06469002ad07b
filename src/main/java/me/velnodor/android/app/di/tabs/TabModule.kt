/*
 * Provides TabPresenter with a social interactor and two routers, which Dagger tells apart by
 * qualifier.
 */
package me.velnodor.android.app.di.tabs

import dagger.Module
import dagger.Provides
import javax.inject.Named
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.ISocialInteractor
import me.velnodor.android.app.presentation.presenter.TabPresenter

@Module
class TabModule {
    /**
     * The local parameter needs an AppRouter binding qualified with the same name. The return type
     * is inferred as TabPresenter.
     */
    @Provides
    fun provideTabPresenter(
        socialInteractor: ISocialInteractor,
        router: AppRouter,
        @Named("local") localRouter: AppRouter
    ) = TabPresenter(
        socialInteractor,
        router,
        localRouter
    )
}
