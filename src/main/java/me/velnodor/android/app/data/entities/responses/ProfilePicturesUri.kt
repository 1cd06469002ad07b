/*
 * Holds the profile picture URIs that Gson reads at the w64, w128 and w256 sizes, plus the
 * original.
 */
package me.velnodor.android.app.data.entities.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfilePicturesUri constructor(
    @SerializedName("w64")
    val w64: String,
    @SerializedName("w128")
    val w128: String,
    @SerializedName("w256")
    val w256: String,
    @SerializedName("original")
    val original: String
)
