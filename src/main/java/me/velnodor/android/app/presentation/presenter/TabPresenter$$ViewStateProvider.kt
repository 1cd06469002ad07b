/*
 * Supplies the view state that TabPresenter's viewState calls pass through, a new TabView$$State
 * on each call.
 */
package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`TabView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TabView$$State`()
    }
}
