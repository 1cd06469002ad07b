/*
 * Gson body that sends the callback URL to start Twitter OAuth sign-in.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class TwitterOAuthStartRequest(
    @SerializedName("callback_url") var callbackURL: String
)
