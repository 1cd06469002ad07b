/*
 * Pairs an access token with a force flag, serialized under the keys access_token and force.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class ChangeFacebookRequest(
    @SerializedName("access_token")
    private var token: String,
    @SerializedName("force")
    private var force: Boolean
)
