/*
 * Carries an access token and a nullable secret as the JSON keys access_token and secret.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class AccessTokenRequest(
    @SerializedName("access_token")
    private var accessToken: String,
    @SerializedName("secret")
    private var secret: String?
)
