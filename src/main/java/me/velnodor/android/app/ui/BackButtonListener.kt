/*
 * Contract for a component that handles a back press itself, through handleBackPressed.
 */
package me.velnodor.android.app.ui

interface BackButtonListener {
    fun handleBackPressed()
}
