/*
 * Contract for a sign-in screen: error and cancel notices, starting Facebook, Twitter, Google or
 * phone login, and progress per method, each run only once.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface AuthView : MvpView {

    fun errorAuth(message: String)

    fun cancelledAuth()

    fun startFacebookLogin()

    fun startTwitterLogin(token: String)

    fun startGoogleLogin()

    fun startPhoneLogin()

    fun showFacebookProgress(isShow: Boolean)

    fun showTwitterProgress(isShow: Boolean)

    fun showPhoneLoginProgress(isShow: Boolean)
}
