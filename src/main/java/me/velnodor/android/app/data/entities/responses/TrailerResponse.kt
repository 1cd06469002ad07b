/*
 * Describes one trailer read from JSON with its id, title, trailer URL and backdrop path, plus a
 * product id and an optional nested ProductResponse.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class TrailerResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("trailer_url") val trailerUrl: String,
    @SerializedName("backdrop_path") val linkBackdrop: String,
    @SerializedName("product_id") val productId: Long,
    @SerializedName("product") val product: ProductResponse?
)
