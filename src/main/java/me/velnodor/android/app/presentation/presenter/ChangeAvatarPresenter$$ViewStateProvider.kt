package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`ChangeAvatarView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives this presenter a view state that records ChangeAvatarView commands and replays them to attached
 * views.
 */
open class `ChangeAvatarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChangeAvatarView$$State`()
    }
}
