/*
 * Supplies Moxy with a new FindFriendsView$$State on each call, the view state behind
 * FindFriendsPresenter.
 */
package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`FindFriendsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FindFriendsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FindFriendsView$$State`()

}
