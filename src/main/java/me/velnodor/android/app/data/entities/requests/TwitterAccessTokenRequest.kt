/*
 * Gson body that pairs a Twitter request token with a verifier that may be null.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class TwitterAccessTokenRequest(
    @SerializedName("request_token") var requestToken: String,
    @SerializedName("verifier") var verifier: String?
)
