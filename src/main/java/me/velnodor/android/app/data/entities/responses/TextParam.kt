/*
 * Holds one piece of text and its link_to target, both nullable.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class TextParam(
    @SerializedName("text") val text: String?,
    @SerializedName("link_to") val link: String?
)
