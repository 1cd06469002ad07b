/*
 * A genre with a numeric id, a display name and an emoji, all non-null.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Genre(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("emoji") val emoji: String
)
