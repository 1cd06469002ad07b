/*
 * Request body that Gson serializes with the new name under "name".
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class ChangeNameRequest(
    @SerializedName("name")
    private val name: String
)
