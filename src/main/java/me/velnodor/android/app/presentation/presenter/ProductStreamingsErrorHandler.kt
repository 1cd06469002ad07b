/*
 * Error callback that discards the throwable without logging or rethrowing.
 */
package me.velnodor.android.app.presentation.presenter

internal object ProductStreamingsErrorHandler : Function1<Throwable, Unit> {
  override fun invoke(p1: Throwable) = ignoreError(p1)

  fun ignoreError(err: Throwable) {

  }
}
