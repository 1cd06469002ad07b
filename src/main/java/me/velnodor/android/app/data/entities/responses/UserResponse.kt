package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * The users asked for by id; isSelf is filled in by the app, not sent by the server.
 */
data class UserResponse(
    @SerializedName("users")
    val users: List<User>
)
