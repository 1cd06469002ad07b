/*
 * Pairs a user with the want_at time, kept as raw text from JSON.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class UserWant(
    @SerializedName("want_at")
    var dateWant: String?,
    @SerializedName("user")
    var user: User?
)
