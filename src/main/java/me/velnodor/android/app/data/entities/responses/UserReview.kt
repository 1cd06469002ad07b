/*
 * Holds one user's review entry as parsed by Gson: the season, the watch date as raw text, the
 * user, a numeric rate, the review and the discussion.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class UserReview(
    @SerializedName("season")
    val season: SeasonReview?,
    @SerializedName("watched_at")
    val dateWatch: String?,
    @SerializedName("user")
    val user: User?,
    @SerializedName("rate")
    var rate: Int?,
    @SerializedName("review")
    var review: Review?,
    @SerializedName("discussion")
    val discussion: Discussion?
)
