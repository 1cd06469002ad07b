/*
 * Supplies Moxy with a new RatingView$$State per getViewState call, recording view commands for
 * RatingPresenter.
 */
package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.`RatingView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RatingPresenter$$ViewStateProvider`
    : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? = `RatingView$$State`()
}
