package me.velnodor.android.app.presentation.presenter

import timber.log.Timber

/**
 * Error callback for a subscription; passes the throwable to Timber.e.
 */
internal object ProductUpdatesErrorLogger : Function1<Throwable, Unit> {
  override fun invoke(p1: Throwable) = logError(p1)

  fun logError(err: Throwable) {
    Timber.e(err)
  }
}
