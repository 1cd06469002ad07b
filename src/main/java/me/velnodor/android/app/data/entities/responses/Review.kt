/*
 * Holds a review's body text and its reviewed_at timestamp string, both read by Gson.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("body")
    val body: String,
    @SerializedName("reviewed_at")
    val dateReview: String
)
