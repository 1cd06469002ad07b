/*
 * Gives Moxy a fresh ProfileView$$State instance to serve as the view state that backs
 * ProfilePresenter.
 */
package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`ProfileView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileView$$State`()
}
