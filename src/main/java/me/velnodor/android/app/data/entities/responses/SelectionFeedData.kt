/*
 * Feed entry for a selection: a required emoji and link_to target, plus optional text.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class SelectionFeedData(
        @SerializedName("emoji") val emoji: String,
        @SerializedName("text") val text: String?,
        @SerializedName("link_to") val link: String
)
