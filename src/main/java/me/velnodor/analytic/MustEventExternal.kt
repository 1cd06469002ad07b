/*
 * Holds an event as the app supplies it, with its params as a mutable list, and flattens it into a
 * stored MustEvent whose params become one JSON object.
 */
package me.velnodor.analytic

import com.google.gson.JsonObject

data class MustEventExternal(
    private val installId: String?,
    private val launchId: String?,
    private val sessionId: String?,
    private val category: String?,
    private val action: String?,
    private val deviceId: String?,
    private val timestamp: Long,
    private val eventParams: MutableList<EventParam>
) {

    /**
     * Returns the live list, so additions such as those made in MustAnalytics.logEvent change this
     * event.
     */
    fun getEventParams(): MutableList<EventParam> {
        return eventParams
    }

    fun toEvent(): MustEvent {
        val params = JsonObject()
        // A param with both values writes the string and then overwrites it with the number. A
        // later param with the same name replaces an earlier one, and a param with neither value
        // is skipped.
        eventParams.forEach {
            if (it.getParamString() != null)
                params.addProperty(
                    it.getParamName(),
                    it.getParamString()
                )
            if (it.getParamNumber() != null)
                params.addProperty(
                    it.getParamName(),
                    it.getParamNumber()
                )
        }
        // timestamp_ms falls back to the event's timestamp only when no param supplied it.
        if (!params.has(AnalyticConsts.Field.TIMESTAMP_MS))
            params.addProperty(
                AnalyticConsts.Field.TIMESTAMP_MS,
                timestamp
            )

        return MustEvent.Builder()
            .setInstallId(installId)
            .setLaunchId(launchId)
            .setSessionId(sessionId)
            .setCategory(category)
            .setAction(action)
            .setDeviceId(deviceId)
            .setTimestamp(timestamp)
            .setEventParams(params.toString()).build()
    }
}
