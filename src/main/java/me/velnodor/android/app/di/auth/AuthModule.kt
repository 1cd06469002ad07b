/*
 * Provides the auth screen's presenter, built from the auth, account and settings interactors plus
 * analytics and the router, all resolved from the parent graph.
 */
package me.velnodor.android.app.di.auth

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.presenter.AuthPresenter

@Module
class AuthModule {

    /**
     * Arguments are passed by position, so their order here must match AuthPresenter's
     * constructor; the inferred return type, AuthPresenter, is what gets bound.
     */
    @Provides
    fun provideAuthPresenter(
        authInteractor: IAuthInteractor,
        accountInteractor: IAccountInteractor,
        analyticManager: IAnalyticManager,
        settingsInteractor: ISettingsInteractor,
        router: AppRouter
    ) = AuthPresenter(
        authInteractor,
        accountInteractor,
        analyticManager,
        settingsInteractor,
        router
    )

}
