/*
 * Gson model of a person: a required id and related movie and show counts, with nullable image
 * URI, name, gender and overview text.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Person(
    @SerializedName("id") val id: Long,
    @SerializedName("image_uri") val imageUri: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("related_movies_count") val relatedMoviesCount: Int,
    @SerializedName("related_shows_count") val relatedShowsCount: Int,
    @SerializedName("overview") val overview: String?
)
