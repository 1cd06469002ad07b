/*
 * Carries a token string and a Long id from a JSON response.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("token") val token: String,
    @SerializedName("id") val id: Long
)
