/*
 * Pairs a points total with a position, both Long, as parsed by Gson.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Rating(
    @SerializedName("points")
    var points: Long,
    @SerializedName("position")
    var position: Long
)
