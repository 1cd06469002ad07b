package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`NotificationView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records NotificationView commands and replays them to attached
 * views.
 */
open class `NotificationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotificationView$$State`()
    }
}
