/*
 * Maps seven image URI strings, keyed w92 through w780 plus original, from JSON through Gson using
 * explicit serialized names.
 */
package me.velnodor.android.app.data.entities.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MoviePersonPostersUri(
    @SerializedName("w92") val w92: String,
    @SerializedName("w154") val w154: String,
    @SerializedName("w185") val w185: String,
    @SerializedName("w342") val w342: String,
    @SerializedName("w500") val w500: String,
    @SerializedName("w780") val w780: String,
    @SerializedName("original") val original: String
)
