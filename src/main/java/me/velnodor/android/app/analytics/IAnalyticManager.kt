/*
 * Analytics entry points; trackEvent defaults to "analytic_all", which the implementation sends to
 * both Yandex and Must.
 */
package me.velnodor.android.app.analytics

interface IAnalyticManager {
    fun trackFirebaseEvent(event: FirebaseEvent)
    fun startTracking()
    fun trackSessionStart()
    fun trackScreen(screen: String)
    fun trackEvent(event: Event, type: String = "analytic_all")
    fun trackSessionFinish()
}
