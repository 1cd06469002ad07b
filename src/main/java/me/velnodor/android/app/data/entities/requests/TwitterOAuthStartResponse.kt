/*
 * Gson-mapped reply to the OAuth start call that carries the redirect URL.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class TwitterOAuthStartResponse(
    @SerializedName("redirect_url") var redirectURL: String
)
