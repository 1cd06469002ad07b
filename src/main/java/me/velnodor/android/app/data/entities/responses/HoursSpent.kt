/*
 * Nullable float totals read from the movies and shows JSON keys.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class HoursSpent(
    @SerializedName("movies") var moviesTime: Float?,
    @SerializedName("shows") var showsTime: Float?
)
