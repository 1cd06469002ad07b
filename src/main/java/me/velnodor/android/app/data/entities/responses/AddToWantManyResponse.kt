/*
 * Carries three lists of numeric ids, read from the JSON keys "want", "shows" and "watched".
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class AddToWantManyResponse(
    @SerializedName("want") private val want: List<Long>,
    @SerializedName("shows") private val shows: List<Long>,
    @SerializedName("watched") private val watched: List<Long>
)
