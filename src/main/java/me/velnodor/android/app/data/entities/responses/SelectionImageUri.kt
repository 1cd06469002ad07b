/*
 * Holds the original image URI; @Keep protects this Gson model from code shrinking.
 */
package me.velnodor.android.app.data.entities.responses

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SelectionImageUri(
    @SerializedName("original") val original: String
)
