/*
 * Wraps one non-null id_token string as the whole request body.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class LoginPhoneRequest(
    @SerializedName("id_token")
    private val idToken: String
)
