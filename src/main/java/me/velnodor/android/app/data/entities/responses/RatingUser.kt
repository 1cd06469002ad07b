/*
 * Holds a Gson-parsed date and rating; only the rating is public.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class RatingUser(
    @SerializedName("date")
    private val date: String,
    @SerializedName("rating")
    val ratingUser: Long
)
