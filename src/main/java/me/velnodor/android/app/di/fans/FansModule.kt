/*
 * Supplies FansPresenter by passing three interactors, the router and analytics to its constructor
 * unchanged. None of these are bound here, so the enclosing graph must provide them.
 */
package me.velnodor.android.app.di.fans

import dagger.Module
import dagger.Provides

import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IPersonInteractor
import me.velnodor.android.app.presentation.interactors.ISocialInteractor
import me.velnodor.android.app.presentation.presenter.FansPresenter

@Module
class FansModule {

    /**
     * Unscoped provider, so Dagger may call it again for each injection that requests
     * FansPresenter.
     */
    @Provides
    fun provideFansPresenter(
        personInteractor: IPersonInteractor,
        socialInteractor: ISocialInteractor,
        accountInteractor: IAccountInteractor,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): FansPresenter {
        return FansPresenter(personInteractor, socialInteractor, accountInteractor, router, analyticManager)
    }
}
