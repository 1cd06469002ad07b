/*
 * Contract for a screen that can scroll its content back to the top on request.
 */
package me.velnodor.android.app.ui

interface ScrollToTop {
    fun scrollToTop()
}
