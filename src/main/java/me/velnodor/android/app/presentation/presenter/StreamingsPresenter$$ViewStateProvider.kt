/*
 * Supplies the view state that StreamingsPresenter's viewState calls pass through, a new
 * StreamingsListView$$State on each call.
 */
package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`StreamingsListView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `StreamingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `StreamingsListView$$State`()
    }
}
