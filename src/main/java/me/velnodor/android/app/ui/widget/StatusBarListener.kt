package me.velnodor.android.app.ui.widget

/**
 * Implemented by the host activity. Fragments cast their context to it to restyle the system
 * bars when they come to the front.
 */
interface StatusBarListener {

    /**
     * Puts back the dark system bars, whatever the theme is.
     */
    fun resetStatusBar()

    /**
     * Styles the system bars for the theme in effect.
     */
    fun updateStatusBarStyle()
}
