/*
 * Holds a season's ID, number and episode IDs; every field is nullable, so a missing JSON key
 * leaves null.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Season(
    @SerializedName("season_id")
    val seasonId: Long?,
    @SerializedName("number")
    private val number: Long?,
    @SerializedName("episodes")
    val episodes: List<Long>?
)
