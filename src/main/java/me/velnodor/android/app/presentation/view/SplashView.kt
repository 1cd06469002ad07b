/*
 * Declares the two navigation calls of the splash screen, each run once under
 * OneExecutionStateStrategy.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface SplashView : MvpView {
    fun startOnboarding()
    fun startMainScreen()
}
