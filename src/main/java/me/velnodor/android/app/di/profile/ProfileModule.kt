/*
 * Supplies ProfilePresenter, which takes nine dependencies from the graph, more than any other
 * presenter in this module set. IProfileInteractor is bound by ProfileInteractorModule in the same
 * subcomponent. This module therefore only resolves where that binding, or another one for the
 * interface, is reachable.
 */
package me.velnodor.android.app.di.profile

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.presenter.ProfilePresenter

@Module
class ProfileModule {

    /**
     * The expression body forwards all nine arguments in declared order; this method neither
     * stores nor transforms any of them.
     */
    @Provides
    fun provideProfilePresenter(
        userInfoInteractor: IUserInfoInteractor,
        settingsInteractor: ISettingsInteractor,
        accountInteractor: IAccountInteractor,
        productInteractor: IProductInteractor,
        authInteractor: IAuthInteractor,
        profileInteractor: IProfileInteractor,
        analyticManager: IAnalyticManager,
        resourceManager: IResourceManager,
        router: AppRouter
    ): ProfilePresenter =
        ProfilePresenter(
            userInfoInteractor,
            settingsInteractor,
            accountInteractor,
            productInteractor,
            authInteractor,
            profileInteractor,
            analyticManager,
            resourceManager,
            router
        )
}
