/*
 * Provides WatchedPresenter from the same seven dependency types that ShowsModule uses. Dagger
 * resolves each of them by type, and the provider forwards them to the constructor without any
 * logic of its own.
 */
package me.velnodor.android.app.di.watched

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.presenter.WatchedPresenter

@Module
class WatchedModule {
    /**
     * No scope annotation, but DaggerAppComponent caches the WatchedPresenter per
     * ProfileComponent.
     */
    @Provides
    fun provideWatchedPresenter(
        userInfoInteractor: IUserInfoInteractor,
        productInteractor: IProductInteractor,
        profileInteractor: IProfileInteractor,
        settingsInteractor: ISettingsInteractor,
        resourceManager: IResourceManager,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): WatchedPresenter {
        // Arguments follow this method's parameter order: router comes before analyticManager,
        // unlike WantModule. Any change to WatchedPresenter's constructor order has to be mirrored
        // here.
        return WatchedPresenter(
            userInfoInteractor,
            productInteractor,
            profileInteractor,
            settingsInteractor,
            resourceManager,
            router,
            analyticManager
        )
    }
}
