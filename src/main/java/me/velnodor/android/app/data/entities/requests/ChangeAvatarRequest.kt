package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * The new avatar travels in the body as one image string.
 */
data class ChangeAvatarRequest(
    @SerializedName("image")
    private val image: String
)
