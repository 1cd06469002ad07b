/*
 * Moxy view contract for deprecated or unsupported notices and opening the Google Play link.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView

interface DeprecatedMessageView : MvpView {
    fun setDeprecated()

    fun setUnsupported()

    fun openGooglePlayLink()
}
