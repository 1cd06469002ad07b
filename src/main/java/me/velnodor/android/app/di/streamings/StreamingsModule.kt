/*
 * Provides StreamingsPresenter for StreamingsComponent, taking the product interactor, router and
 * analytics manager from the Dagger graph by type.
 */
package me.velnodor.android.app.di.streamings

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.presenter.StreamingsPresenter

@Module
class StreamingsModule {
    /**
     * The method keeps no state and builds a new presenter on each call.
     */
    @Provides
    fun provideStreamingsPresenter(
        productInteractor: IProductInteractor,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): StreamingsPresenter {
        return StreamingsPresenter(
            productInteractor,
            router,
            analyticManager
        )
    }
}
