/*
 * A (Throwable) -> Unit callback that writes each error it receives to Timber's log.
 */
package me.velnodor.android.app.presentation.presenter

import timber.log.Timber

internal class SearchLoadShowsErrorLogger private constructor() : Function1<kotlin.Throwable, kotlin.Unit> {

    companion object {
        /**
         * Private constructor leaves this as the single shared instance.
         */
        val instance = SearchLoadShowsErrorLogger()
    }

    override fun invoke(p1: kotlin.Throwable) {
        Timber.e(p1)
    }

}
