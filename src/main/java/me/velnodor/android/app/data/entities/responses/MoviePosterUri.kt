/*
 * Holds the same seven URI strings; without @SerializedName, the property names themselves must
 * match the JSON keys.
 */
package me.velnodor.android.app.data.entities.responses

import androidx.annotation.Keep

@Keep
data class MoviePosterUri(
    val w92: String,
    val w154: String,
    val w185: String,
    val w342: String,
    val w500: String,
    val w780: String,
    val original: String
)
