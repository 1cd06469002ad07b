/*
 * Holds a count of watched episodes and a Long value for the first unwatched episode, both parsed
 * by Gson.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class UserShowInfo(
    @SerializedName("episodes_watched")
    var episodesWatched: Int,
    @SerializedName("first_unwatched_episode")
    var firstUnwatchedEpisode: Long
)
