/*
 * Declares two view calls, closing a dialog and sharing a text; each is delivered once under
 * OneExecutionStateStrategy.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ShareProfileView : MvpView {
    fun closeDialog()
    fun shareProfile(text: String)
}
