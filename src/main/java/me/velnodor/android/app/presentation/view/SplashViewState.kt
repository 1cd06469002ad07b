/*
 * Queues each SplashView navigation call as a OneExecutionStateStrategy command and forwards it to
 * every attached view. If no view is attached, the command waits in viewCommands and runs when one
 * attaches. After running, it is removed, so a recreated view does not navigate again. Calling
 * both methods while detached queues both, in call order.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    override fun startOnboarding() {
        val command = StartOnboardingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startOnboarding()
        }

        viewCommands.afterApply(command)
    }

    override fun startMainScreen() {
        val command = StartMainScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startMainScreen()
        }

        viewCommands.afterApply(command)
    }

    inner class StartMainScreenCommand : ViewCommand<SplashView>("startMainScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.startMainScreen()
        }
    }

    inner class StartOnboardingCommand : ViewCommand<SplashView>("startOnboarding", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.startOnboarding()
        }
    }
}
