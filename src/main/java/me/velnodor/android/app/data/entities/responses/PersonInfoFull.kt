/*
 * Wraps an optional person with a watched percent and watched count; all three fields are
 * nullable.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class PersonInfoFull(
    @SerializedName("watched_percent") val watchedPercent: Float?,
    @SerializedName("watched_count") val watchedCount: Int?,
    @SerializedName("person") val person: Person?
)
