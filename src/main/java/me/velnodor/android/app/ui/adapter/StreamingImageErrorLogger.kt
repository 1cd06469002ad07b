/*
 * Error handler that logs the throwable with Timber.e; visible only within its file.
 */
package me.velnodor.android.app.ui.adapter

import timber.log.Timber

private object StreamingImageErrorLogger : (Throwable) -> Unit {
  override fun invoke(t: Throwable) {
    Timber.e(t)
  }
}
