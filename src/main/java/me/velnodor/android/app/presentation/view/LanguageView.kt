/*
 * Screen contract for showing language, cinema and store code strings.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView

interface LanguageView : MvpView {
    fun setLanguageCode(info: String)
    fun setCinemaCode(info: String)
    fun setStoreCode(info: String)
}
