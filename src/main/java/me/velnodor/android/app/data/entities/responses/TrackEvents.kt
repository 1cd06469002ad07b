/*
 * Holds event-tracking settings read from JSON: an enabled flag, a batch size, an events size and
 * a Long send period.
 */
package me.velnodor.android.app.data.entities.responses

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TrackEvents(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("batch_size") val batchSize: Int,
    @SerializedName("events_size") val eventsSize: Int,
    @SerializedName("send_period") val sendPeriod: Long
)
