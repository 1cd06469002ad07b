/*
 * Holds a comment body and a nullable list of body_params strings for the JSON payload.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class CommentRequest(
    @SerializedName("body")
    private var body: String,
    @SerializedName("body_params")
    private var bodyParams: List<String>?
)
