package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`SplashView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records SplashView commands and replays them to attached
 * views.
 */
open class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SplashView$$State`()
    }
}
