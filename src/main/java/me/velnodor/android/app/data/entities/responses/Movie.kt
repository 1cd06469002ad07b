/*
 * Holds a movie's overview text, its want, watch and review counts, and nullable crew and cast
 * lists of PersonInfo entries, mapped from JSON by Gson.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Movie(
    @SerializedName("overview") val overview: String,
    @SerializedName("want_count") val wantCount: Long,
    @SerializedName("watch_count") val watchCount: Long,
    @SerializedName("reviews_count") val reviewsCount: Long,
    @SerializedName("crew") val crew: List<PersonInfo>?,
    @SerializedName("cast") val cast: List<PersonInfo>?
)
