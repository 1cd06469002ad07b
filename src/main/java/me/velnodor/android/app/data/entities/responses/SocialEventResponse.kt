/*
 * Wraps a list of SocialEvent objects with three Long values read from the from, till and
 * actual_at keys.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class SocialEventResponse(
    @SerializedName ("from")
    val from: Long,
    @SerializedName ("till")
    val till: Long,
    @SerializedName ("actual_at")
    val actualTime: Long,
    @SerializedName ("events")
    val socialEventList: ArrayList<SocialEvent>
)
