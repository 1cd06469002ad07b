/*
 * Provides SplashPresenter for SplashComponent. Its authentication, settings, navigation and two
 * analytics dependencies come from the Dagger graph by type and go straight to the constructor.
 */
package me.velnodor.android.app.di.splash

import dagger.Module
import dagger.Provides
import me.velnodor.analytic.IMustAnalytics
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.presenter.SplashPresenter

@Module
class SplashModule {
    /**
     * No scope annotation, but DaggerAppComponent caches the SplashPresenter per
     * SplashComponent.
     */
    @Provides
    fun provideSplashPresenter(
        authInteractor: IAuthInteractor,
        settingsInteractor: ISettingsInteractor,
        router: AppRouter,
        mustAnalytics: IMustAnalytics,
        analyticManager: IAnalyticManager
    ): SplashPresenter {
        // The presenter takes both IMustAnalytics and IAnalyticManager. Dagger needs a binding for
        // each of these types in the graph, or the component fails to compile.
        return SplashPresenter(
            authInteractor,
            settingsInteractor,
            router,
            mustAnalytics,
            analyticManager
        )
    }
}
