package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * Same body as ChangeUriRequest; the server only answers whether the uri is free.
 */
data class UriCheckRequest(
    @SerializedName("uri")
    private val uri: String
)
