/*
 * Pairs a publisher's name with the image URI read from image_uri.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Publisher(
    @SerializedName("name")
    var name: String,
    @SerializedName("image_uri")
    var image: String
)
