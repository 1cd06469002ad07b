/*
 * Supplies ShowsPresenter to the Dagger graph. Dagger resolves each of the seven dependencies by
 * type from bindings elsewhere in the graph, calls this provider, and the provider forwards them
 * unchanged to the presenter's constructor.
 */
package me.velnodor.android.app.di.shows

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.presenter.ShowsPresenter

@Module
class ShowsModule {
    @Provides
    fun provideShowsPresenter(
        userInfoInteractor: IUserInfoInteractor,
        productInteractor: IProductInteractor,
        profileInteractor: IProfileInteractor,
        router: AppRouter,
        settingsInteractor: ISettingsInteractor,
        resourceManager: IResourceManager,
        analyticManager: IAnalyticManager
    ): ShowsPresenter {
        // Arguments are positional, so their order must follow ShowsPresenter's constructor rather
        // than this method's parameter list. Here router moves after settingsInteractor and
        // resourceManager, although it comes fourth among the parameters.
        return ShowsPresenter(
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
