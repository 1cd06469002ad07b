/*
 * Declares two navigation calls whose interface-level OneExecutionStateStrategy makes every
 * command run once, not replay.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface OnboardingView : MvpView {
    fun nextPage()
    fun startMainActivity(link: String)
}
