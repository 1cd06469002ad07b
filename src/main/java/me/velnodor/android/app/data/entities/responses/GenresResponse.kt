/*
 * Wraps the list of genre ids read from the JSON key ids.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class GenresResponse(
    @SerializedName("ids")
    var ids: List<Long>
)
