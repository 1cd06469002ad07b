/*
 * Provides MainPresenter and wires it to both navigation routers, the error handler and settings
 * access.
 */
package me.velnodor.android.app.di.main

import dagger.Module
import dagger.Provides
import javax.inject.Named
import me.velnodor.android.app.data.IErrorHandler
import me.velnodor.android.app.di.scopes.ProfileScope
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.presenter.MainPresenter

@Module
class MainModule {
    /**
     * Marked ProfileScope, but DaggerAppComponent does not cache the result: each MainActivity
     * injection calls this method again.
     */
    @Provides
    @ProfileScope
    fun createMainPresenter(
            router: AppRouter,
            @Named("local") localRouter: AppRouter,
            errorHandler: IErrorHandler,
            settingsInteractor: ISettingsInteractor): MainPresenter {
        // Two AppRouter values arrive here: the unqualified app-wide router and the
        // @Named("local") one from NavigationModule's local Cicerone. Because both have the same
        // type, swapping them would still compile.
        return MainPresenter(router, localRouter, errorHandler, settingsInteractor)
    }
}
