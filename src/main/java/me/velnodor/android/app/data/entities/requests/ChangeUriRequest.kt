/*
 * Request body that Gson serializes with the new uri under "uri".
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class ChangeUriRequest(
    @SerializedName("uri")
    private val uri: String
)
