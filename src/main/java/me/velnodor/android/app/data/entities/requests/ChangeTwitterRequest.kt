/*
 * Holds a request token, a verifier and a force flag, all non-null, written under the keys
 * request_token, verifier and force.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class ChangeTwitterRequest(
    @SerializedName("request_token")
    private var requestToken: String,
    @SerializedName("verifier")
    private var verifier: String,
    @SerializedName("force")
    private var force: Boolean
)
