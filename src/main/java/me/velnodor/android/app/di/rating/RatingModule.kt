/*
 * Supplies the RatingPresenter injected into RatingFragment, built from IUserInfoInteractor, the
 * router and analytics.
 */
package me.velnodor.android.app.di.rating

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.presenter.RatingPresenter

@Module
class RatingModule {

    /**
     * The expression body forwards its three arguments unchanged, in order.
     */
    @Provides
    fun provideRatingPresenter(
        userInfoInteractor: IUserInfoInteractor,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): RatingPresenter =
        RatingPresenter(
            userInfoInteractor,
            router,
            analyticManager
        )
}
