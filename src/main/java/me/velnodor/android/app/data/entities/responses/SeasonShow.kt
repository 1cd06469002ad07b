/*
 * Show or season summary parsed by Gson: id, type and title are public, while release date, poster
 * path, trailer URL and both item counts stay private.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * Among the count fields, only itemsReleasedCount is declared non-null; itemsCount may be null.
 */
data class SeasonShow(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("release_date")
    private val releaseDate: String?,
    @SerializedName("poster_file_path")
    private val posterPath: String?,
    @SerializedName("trailer_url")
    private val trailerUrl: String?,
    @SerializedName("items_count")
    private val itemsCount: Long?,
    @SerializedName("items_released_count")
    private val itemsReleasedCount: Long
) {
}
