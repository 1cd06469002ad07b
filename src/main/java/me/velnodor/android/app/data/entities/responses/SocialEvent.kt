/*
 * Describes one social event read from JSON: a uid, a type string, a numeric internal id, an
 * optional date and an optional SocialData payload.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class SocialEvent(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("internal_id")
    val internalId: Long,
    @SerializedName("date")
    val date: String?,
    @SerializedName("data")
    val socialData: SocialData?
)
