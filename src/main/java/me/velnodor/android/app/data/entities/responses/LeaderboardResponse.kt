/*
 * JSON user_position maps to selfUser, beside rating_list, a list of UserRating entries.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class LeaderboardResponse(
    @SerializedName("user_position") var selfUser: UserRating,
    @SerializedName("rating_list") var ratingList: List<UserRating>
)
