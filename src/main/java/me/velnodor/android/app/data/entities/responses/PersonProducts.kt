/*
 * Carries a person's product ID lists, one for directing and one for acting, together with a
 * watched count and an average rating.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the keys "director" and "actor" to properties with longer names.
 */
data class PersonProducts(
    @SerializedName("director")
    val directorProducts: List<Long>,
    @SerializedName("actor")
    val actorProducts: List<Long>,
    @SerializedName("watched_count")
    val watched: Int,
    @SerializedName("average_rating")
    val averageRating: Float
)
