/*
 * Chooses the first screen after launch and, on first attach, logs the start screen and loads
 * settings that tune event batching. routeNextScreen reads only the auth interactor state and does
 * not wait for the settings load.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import me.velnodor.analytic.IMustAnalytics
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.view.SplashView
import me.velnodor.android.app.utils.clearDisposables

import moxy.InjectViewState
import moxy.MvpPresenter

import timber.log.Timber

@InjectViewState
class SplashPresenter (
    private var authInteractor: IAuthInteractor,
    private var settingsInteractor: ISettingsInteractor,
    private var router: AppRouter,
    private var mustAnalytics: IMustAnalytics,
    private var analyticManager: IAnalyticManager
) : MvpPresenter<SplashView>() {
    private val disposables = CompositeDisposable()

    fun routeNextScreen() {
        when {
            // Branch order matters, because the second branch checks only the token and so catches
            // a token together with a default uri. A non-empty token without a default uri opens
            // main. With a default uri, Screens.Uri is pushed on the router before main starts. An
            // empty token goes to onboarding.
            authInteractor.authToken.isNotEmpty() && !authInteractor.hasDefaultUri -> {
                viewState.startMainScreen()
            }
            authInteractor.authToken.isNotEmpty() -> {
                router.navigateTo(Screens.Uri)
                viewState.startMainScreen()
            }
            else -> {
                viewState.startOnboarding()
            }
        }
    }

    fun trackStartScreen() {
        analyticManager.trackEvent(Event("startscreen", "show"))
    }

    override fun onDestroy() {
        disposables.clearDisposables()
    }

    /**
     * The settings subscription has no observeOn, so the batch size and send period are applied on
     * an io thread; on failure the error is only logged and neither setter runs.
     */
    override fun onFirstViewAttach() {
        analyticManager.trackScreen("startscreen")
        trackStartScreen()
        disposables.add(
            settingsInteractor.loadSettings()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { settings ->
                        mustAnalytics.setBatchSize(settings.trackEvents.batchSize)
                        mustAnalytics.setSendPeriod(settings.trackEvents.sendPeriod)
                    },
                    { Timber.e(it) }
                )
        )
    }
}
