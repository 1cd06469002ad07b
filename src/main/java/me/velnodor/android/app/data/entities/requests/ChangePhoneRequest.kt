/*
 * Pairs an id_token string with a force flag for the JSON body.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class ChangePhoneRequest(
    @SerializedName("id_token")
    private var idToken: String,
    @SerializedName("force")
    private var force: Boolean
)
