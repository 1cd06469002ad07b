/*
 * View state behind AuthView. Each method wraps its arguments in a command, lets viewCommands
 * record it, and, when views are attached, forwards the call to every one of them. All nine
 * commands use OneExecutionStateStrategy. A command that arrives while no view is attached is held
 * and runs on the next attach. Once applied it is dropped and not replayed, so an error message
 * shown before a rotation is not shown again afterwards.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `AuthView$$State` : MvpViewState<AuthView>(), AuthView {

    /**
     * Progress calls are one-shot as well. If showFacebookProgress(true) and then
     * showFacebookProgress(false) arrive while detached, both run in that order on attach. Once
     * applied, neither is replayed to a later view.
     */
    override fun showFacebookProgress(isShow: Boolean) {
        val command = ShowFacebookProgressCommand(isShow)
        viewCommands.beforeApply(command)

        // Stopping here keeps the command queued, because afterApply, which drops it, is not
        // reached.
        if (hasNotView()) {
            return
        }

        views.forEach { it.showFacebookProgress(isShow) }

        // Under OneExecutionStateStrategy this removes the command, so it never reaches a view a
        // second time.
        viewCommands.afterApply(command)
    }

    override fun errorAuth(message: String) {
        val command = ErrorAuthCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.errorAuth(message) }

        viewCommands.afterApply(command)
    }

    override fun cancelledAuth() {
        val command = CancelledAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.cancelledAuth() }

        viewCommands.afterApply(command)
    }

    override fun startGoogleLogin() {
        val command = StartGoogleLoginCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startGoogleLogin() }

        viewCommands.afterApply(command)
    }

    override fun showTwitterProgress(isShow: Boolean) {
        val command = ShowTwitterProgressCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showTwitterProgress(isShow) }

        viewCommands.afterApply(command)
    }

    override fun startPhoneLogin() {
        val command = StartPhoneLoginCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startPhoneLogin() }

        viewCommands.afterApply(command)
    }

    override fun startFacebookLogin() {
        val command = StartFacebookLoginCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startFacebookLogin() }

        viewCommands.afterApply(command)
    }

    /**
     * The token is captured in the command, so a call queued while detached still passes the same
     * token to the view that attaches later.
     */
    override fun startTwitterLogin(token: String) {
        val command = StartTwitterLoginCommand(token)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.startTwitterLogin(token) }

        viewCommands.afterApply(command)
    }

    override fun showPhoneLoginProgress(isShow: Boolean) {
        val command = ShowPhoneLoginProgressCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showPhoneLoginProgress(isShow) }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string is the method name, and the strategy uses it to identify the command in the
     * queue.
     */
    open inner class StartGoogleLoginCommand : ViewCommand<AuthView>("startGoogleLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.startGoogleLogin()
        }
    }

    open inner class StartFacebookLoginCommand : ViewCommand<AuthView>("startFacebookLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.startFacebookLogin()
        }
    }

    open inner class StartPhoneLoginCommand : ViewCommand<AuthView>("startPhoneLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.startPhoneLogin()
        }
    }

    open inner class StartTwitterLoginCommand(val token: String)
        : ViewCommand<AuthView>("startTwitterLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.startTwitterLogin(token)
        }
    }

    /**
     * Has no arguments, so applying it only calls cancelledAuth on the view.
     */
    open inner class CancelledAuthCommand : ViewCommand<AuthView>("cancelledAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.cancelledAuth()
        }
    }

    /**
     * Holds the message so a queued error reaches the next attached view unchanged.
     */
    open inner class ErrorAuthCommand(val message: String)
        : ViewCommand<AuthView>("errorAuth", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.errorAuth(message)
        }
    }

    open inner class ShowPhoneLoginProgressCommand(val isShow: Boolean)
        : ViewCommand<AuthView>("showPhoneLoginProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showPhoneLoginProgress(isShow)
        }
    }

    open inner class ShowFacebookProgressCommand(val isShow: Boolean)
        : ViewCommand<AuthView>("showFacebookProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showFacebookProgress(isShow)
        }
    }

    open inner class ShowTwitterProgressCommand(val isShow: Boolean)
        : ViewCommand<AuthView>("showTwitterProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthView) {
            view.showTwitterProgress(isShow)
        }
    }
}
