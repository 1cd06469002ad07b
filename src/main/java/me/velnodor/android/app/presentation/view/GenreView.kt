/*
 * Genre screen contract that passes the genre item list and a progress flag, with
 * AddToEndSingleStrategy set on every method.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.ui.models.GenreScreenViewModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface GenreView : MvpView {
    fun setScreen(items: List<GenreScreenViewModel.GenreView>)
    fun showProgress(visible: Boolean)
}
