/*
 * Sends app analytics to three backends: Firebase through trackFirebaseEvent, and Yandex Metrica
 * and the Must client through trackEvent, whose type string picks the targets. Launch, install and
 * session ids live in the private "analytics_pref" file. startTracking writes them,
 * trackSessionStart and trackSessionFinish add and remove the session id, and every Must event
 * reads all three ids at send time. Until startTracking has run, Must events carry null install
 * and launch ids.
 */
package me.velnodor.android.app.analytics

import android.content.Context
import android.os.Build
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica

import java.util.Date
import java.util.UUID

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import me.velnodor.analytic.EventParam
import me.velnodor.analytic.IMustAnalytics
import me.velnodor.analytic.MustEventExternal
import me.velnodor.android.app.data.SharedPrefs

@Singleton
class AnalyticManagerImpl @Inject constructor (
        @Named("deviceId") private val deviceId: String,
        private val firebaseAnalytics: FirebaseAnalytics,
        private val mustAnalytics: IMustAnalytics,
        private val sharedPrefs: SharedPrefs,
        private val context: Context
) : IAnalyticManager {

    /**
     * Only string pairs are copied into the Bundle; a null params list logs the event with an
     * empty Bundle.
     */
    override fun trackFirebaseEvent(event: FirebaseEvent) {
        val params = Bundle()
        event.params?.let {
            for (param in it) {
                params.putString(param.first, param.second)
            }
        }
        firebaseAnalytics.logEvent(event.eventName, params)
    }

    override fun startTracking() {
        val sharedPreferences = context.getSharedPreferences("analytics_pref", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // The install id is made once and kept across launches, and only a missing or empty value
        // is replaced. The launch and session ids below are renewed on every call.
        if (sharedPreferences.getString("install_id", "").isNullOrEmpty()) {
            editor.putString("install_id", UUID.randomUUID().toString())
        }

        editor.putString("launch_id", UUID.randomUUID().toString())
        editor.putString("temp_session_id", UUID.randomUUID().toString())
        // apply updates the in-memory preferences at once, so the events sent below already read
        // the new ids.
        editor.apply()

        val params = arrayListOf(
                EventParam("timestamp_ms", paramNumber = Date().time),
                EventParam("app_name", paramString = "ExampleApp.Android"),
                EventParam("app_version", paramString = "1.13.1"),
                EventParam("device_name", paramString = Build.BRAND),
                EventParam("device_model", paramString = Build.MODEL),
                EventParam("device_os_name", paramString = "Android"),
                EventParam("device_os_version", paramString = Build.VERSION.RELEASE)
        )
        // Sent to the Must client only, so Yandex never gets the device details; the launch event
        // after it goes to both backends.
        trackEvent(Event(TrackerConsts.Category.TRACKING, TrackerConsts.Action.START, params = params), "analytic_must_analytic")

        trackEvent(Event(TrackerConsts.Category.APPLICATION, TrackerConsts.Action.LAUNCH))
    }

    override fun trackSessionStart() {
        val sharedPreferences = context.getSharedPreferences("analytics_pref", Context.MODE_PRIVATE)
        // An existing id is kept, so a session begun by startTracking is not split; a new one is
        // made only after trackSessionFinish removed it.
        if(!sharedPreferences.contains("temp_session_id")) {
            sharedPreferences.edit().putString("temp_session_id", UUID.randomUUID().toString()).apply()
        }
        trackEvent(Event(TrackerConsts.Category.APPLICATION, TrackerConsts.Action.SESSION_START))
    }

    override fun trackScreen(screen: String) {
        mustAnalytics.setScreenName(screen)
    }

    override fun trackEvent(event: Event, type: String) {
        val params = HashMap<String, Any>()
        params.put(TrackerConsts.Param.ACTION, event.action)
        event.label?.let { params.put(TrackerConsts.Param.LABEL, it) }
        event.value?.let { params.put(TrackerConsts.Param.VALUE, it) }

        // Any type other than these three strings sends nothing. Yandex gets the category as event
        // name and a map of action, label and value; event.params are not sent there.
        if (type == "analytic_all" || type == "analytic_yandex_analytic") {
            YandexMetrica.reportEvent(event.category, params)
        }

        if (type == "analytic_all" || type == "analytic_must_analytic") {
            // Must events also need this flag, read with false as default, so they are dropped
            // until it is set.
            val enabledMustAnalytics = sharedPrefs.preferences.getBoolean("enabled_must_analytics", false)
            if (enabledMustAnalytics) {
                val sharedPreferences = context.getSharedPreferences("analytics_pref", Context.MODE_PRIVATE)
                // Label and value are not passed to Must, and ids that are missing arrive as null.
                mustAnalytics.logEvent(MustEventExternal(sharedPreferences.getString("install_id", null),
                        sharedPreferences.getString("launch_id", null),
                        sharedPreferences.getString("temp_session_id", null),
                        event.category, event.action, deviceId, Date().time,
                        event.params))
            }
        }
    }

    override fun trackSessionFinish() {
        // The finish event goes out before the session id is removed, so it still carries that id.
        trackEvent(Event(TrackerConsts.Category.APPLICATION, TrackerConsts.Action.SESSION_FINISH))

        val sharedPreferences = context.getSharedPreferences("analytics_pref", Context.MODE_PRIVATE)
        sharedPreferences.edit().remove("temp_session_id").apply()
    }
}
