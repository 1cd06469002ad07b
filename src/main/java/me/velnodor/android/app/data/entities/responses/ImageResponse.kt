/*
 * Image metadata: file_path maps to pathImage, plus integer width and height read from JSON.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class ImageResponse(
    @SerializedName("file_path") var pathImage: String,
    @SerializedName("width") var width: Int,
    @SerializedName("height") var height: Int
)
