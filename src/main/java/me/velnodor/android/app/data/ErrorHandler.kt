/*
 * Inspects each HTTP response given to handleResponse, reports failed ones as analytics error
 * events, and turns certain statuses into app-wide reactions. A 401 clears SharedPrefs and makes
 * Splash the new root screen. Otherwise a 415 emits Unsupported, and an X-Deprecated header emits
 * Deprecated, on a BehaviorSubject that screens read through getErrorSubject. Status codes take
 * precedence over the header, so a 401 or 415 that carries it never emits Deprecated.
 */
package me.velnodor.android.app.data

import android.content.Context

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

import me.velnodor.analytic.EventParam
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.analytics.TrackerConsts
import me.velnodor.android.app.navigation.AppRouter

import okhttp3.Response

class ErrorHandler @Inject constructor(private val context: Context,
                                       private val sharedPrefs: SharedPrefs,
                                       private val analyticManager: IAnalyticManager,
                                       private val router: AppRouter
) : IErrorHandler {
    private val errorSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    private fun logout() {
        sharedPrefs.clear()
        router.newRootScreen(Screens.Splash)
    }

    // The subject keeps the latest status for the main screen, which subscribes after the
    // splash's first answer. Each status is emitted once, and Unsupported may follow Deprecated,
    // also when answers come in at once on several threads.
    @Synchronized
    private fun emitDeprecated() {
        // hasValue is false only before the first emission, so Deprecated is sent at most once and
        // never after Unsupported.
        if (!errorSubject.hasValue()) errorSubject.onNext(Deprecated())
    }

    @Synchronized
    private fun emitUnsupported() {
        // Example: with an empty subject or Deprecated current, Unsupported is emitted; with
        // Unsupported already current, nothing happens.
        if (errorSubject.value !is Unsupported) errorSubject.onNext(Unsupported())
    }

    private fun trackError(response: Response) {
        // The message is the response's HTTP reason phrase, and the event goes to every backend
        // through the default type.
        val params = arrayListOf(
                EventParam("error_message", paramString = response.message())
        )
        analyticManager.trackEvent(Event(TrackerConsts.Category.APPLICATION, TrackerConsts.Action.ERROR, params = params))
    }

    override fun getErrorSubject(): Subject<Any> {
        return errorSubject
    }

    override fun handleResponse(response: Response) {
        // OkHttp counts only codes 200 to 299 as successful, so a 401 is tracked before the logout
        // below.
        if (!response.isSuccessful) {
            trackError(response)
        }

        if (response.code() == 401) {
            logout()
        } else if (response.code() == 415) {
            emitUnsupported()
        } else if (response.header("X-Deprecated") != null) {
            emitDeprecated()
        }
    }
}
