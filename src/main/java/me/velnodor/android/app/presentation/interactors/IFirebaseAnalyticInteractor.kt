/*
 * Declares a single sink that logs a FirebaseEvent.
 */
package me.velnodor.android.app.presentation.interactors

import me.velnodor.android.app.analytics.FirebaseEvent

interface IFirebaseAnalyticInteractor {
    fun logEvent(event: FirebaseEvent)
}
