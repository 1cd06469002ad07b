/*
 * Pairs a suggested user's id with an extra value of any JSON shape.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class SuggestionUser (
    @SerializedName ("id")
    val id: Long,
    @SerializedName ("extra")
    val extra: Any?
)
