/*
 * Holds review text, which ChangeProductRequest nests under its review key.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class ReviewRequest(
    @SerializedName("body")
    val body: String
)
