/*
 * Settings screen contract for showing the online store and release country text, with
 * AddToEndSingleStrategy on both methods.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LanguageSettingsView : MvpView {
    fun setOnlineStore(info: String)
    fun setReleaseCountry(info: String)
}
