/*
 * Pairs a user with their rating, as parsed from JSON by Gson.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class UserRating(
    @SerializedName("user")
    var user: User,
    @SerializedName("rating")
    var rating: Rating
)
