package me.velnodor.android.app.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each outcome has its own command class, so one result does not replace another in the queue.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface EnterUriView : MvpView {
    fun showWrongLength()

    fun showEmptyUri()
    fun showErrorBadSymbolsUri()
    fun showNotFreeUri()
    fun showSuccessUri()
}
