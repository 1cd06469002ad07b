/*
 * Provides WantPresenter from seven dependencies that Dagger resolves by type: four interactors,
 * the resource manager, the analytics manager and the router. The provider adds no logic and
 * passes on exactly the instances it receives.
 */
package me.velnodor.android.app.di.want

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.presenter.WantPresenter

@Module
class WantModule {
    /**
     * Dagger binds productInteractor by its type, IProductInteractor, so the parameter name
     * has no effect on which instance arrives.
     */
    @Provides
    fun provideWantPresenter(
        userInfoInteractor: IUserInfoInteractor,
        productInteractor: IProductInteractor,
        profileInteractor: IProfileInteractor,
        settingsInteractor: ISettingsInteractor,
        resourceManager: IResourceManager,
        analyticManager: IAnalyticManager,
        router: AppRouter
    ): WantPresenter {
        // Here analyticManager comes before router, the reverse of the call in ShowsModule.
        // Arguments are positional, so each provider must follow its own presenter's constructor
        // order, and copying argument lists between modules is not reliable.
        return WantPresenter(
            userInfoInteractor,
            productInteractor,
            profileInteractor,
            settingsInteractor,
            resourceManager,
            analyticManager,
            router
        )
    }
}
