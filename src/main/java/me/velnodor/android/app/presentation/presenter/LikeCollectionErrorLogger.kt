/*
 * Writes the given Throwable to Timber at error level.
 */
package me.velnodor.android.app.presentation.presenter

import timber.log.Timber

object LikeCollectionErrorLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }

}
