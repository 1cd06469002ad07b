/*
 * A link with optional type and url strings from JSON.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("type")
    var type: String?,
    @SerializedName("url")
    var url: String?
)
