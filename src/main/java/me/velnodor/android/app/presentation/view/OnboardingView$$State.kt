/*
 * Forwards the two OnboardingView navigation calls to attached views as one-shot commands. Under
 * OneExecutionStateStrategy, beforeApply queues a command and afterApply removes it. A call made
 * while views are attached therefore runs once and is never replayed. A call made with no view
 * attached skips afterApply, stays queued, and runs on the next attach before it is removed.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OnboardingView$$State` :
    MvpViewState<OnboardingView>(), OnboardingView {

    inner class NextPageCommand :
        ViewCommand<OnboardingView>(
            "nextPage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: OnboardingView) {
            view.nextPage()
        }
    }

    override fun nextPage() {
        val command = NextPageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.nextPage()
        }

        viewCommands.afterApply(command)
    }

    inner class StartMainActivityCommand(
        val link: String
    ) : ViewCommand<OnboardingView>(
        "startMainActivity",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: OnboardingView) {
            view.startMainActivity(link)
        }
    }

    override fun startMainActivity(link: String) {
        // The link string travels inside the command, so a deferred call passes the same value
        // when a view finally attaches.
        val command = StartMainActivityCommand(link)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startMainActivity(link)
        }

        viewCommands.afterApply(command)
    }
}
