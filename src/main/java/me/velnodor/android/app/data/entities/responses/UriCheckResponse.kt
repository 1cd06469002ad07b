/*
 * Gson reads the single status string of the response into this.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class UriCheckResponse (
    @SerializedName("status") val status: String
)
