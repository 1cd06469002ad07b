/*
 * Holds one image URL string per JSON key, from the fixed widths "w92" to "w1242" plus "original",
 * so a caller can pick a size by choosing a field.
 */
package me.velnodor.android.app.data.entities.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing or renaming these fields, so reflection-based parsing still
 * finds them by name.
 */
@Keep
data class PersonPosterUri(
    @SerializedName("w92")
    val w92: String,
    @SerializedName("w154")
    val w154: String,
    @SerializedName("w185")
    val w185: String,
    @SerializedName("w342")
    val w342: String,
    @SerializedName("w500")
    val w500: String,
    @SerializedName("w640")
    val w640: String,
    @SerializedName("w750")
    val w750: String,
    @SerializedName("w780")
    val w780: String,
    @SerializedName("w1242")
    val w1242: String,
    @SerializedName("original")
    val original: String
)
