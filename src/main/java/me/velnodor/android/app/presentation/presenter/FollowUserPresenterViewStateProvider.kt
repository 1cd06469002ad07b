/*
 * Supplies Moxy with a new FollowUserView$$State on each call, the view state behind
 * FollowUserPresenter.
 */
package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`FollowUserView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FollowUserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FollowUserView$$State`()

}
