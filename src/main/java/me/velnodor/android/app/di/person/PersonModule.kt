/*
 * Supplies the PersonScope graph with its one binding. Dagger resolves six dependencies (three
 * interactors, the resource manager, the router and analytics) from the enclosing graph and calls
 * providePersonPresenter with them. The PersonPresenter it returns is what PersonComponent injects
 * into PersonFragment.
 */
package me.velnodor.android.app.di.person

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IPersonInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.presenter.PersonPresenter

@Module
class PersonModule {
    /**
     * No scope annotation, but DaggerAppComponent caches the PersonPresenter per
     * PersonComponent.
     */
    @Provides
    fun providePersonPresenter(
        personInteractor: IPersonInteractor,
        productInteractor: IProductInteractor,
        settingsInteractor: ISettingsInteractor,
        resourceManager: IResourceManager,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): PersonPresenter {
        // The six arguments go to the constructor positionally, in the order Dagger received them,
        // and nothing is adapted or checked here.
        return PersonPresenter(
            personInteractor,
            productInteractor,
            settingsInteractor,
            resourceManager,
            router,
            analyticManager
        )
    }
}
