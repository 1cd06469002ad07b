/*
 * Gson-mapped pair of totals, read from the JSON keys movies and shows.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class WatchedCount(
    @SerializedName("movies")
    val moviesCount: Int,
    @SerializedName("shows")
    val showsCount: Int
)
