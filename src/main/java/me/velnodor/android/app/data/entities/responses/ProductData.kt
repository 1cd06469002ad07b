/*
 * Holds the payload of a feed event: its user, publisher, want and watched lists, selections,
 * total and optional media or parameters.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "items" fills selections; the fields typed nullable may be absent.
 */
data class ProductData(
    @SerializedName("user")
    val user: User,
    @SerializedName("wants")
    val wants: List<ProductFeedData>,
    @SerializedName("watched")
    val watched: List<ProductFeedData>,
    @SerializedName("items")
    val selections: List<SelectionFeedData>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("publisher")
    val publisher: Publisher,
    @SerializedName("text")
    val text: String?,
    @SerializedName("video")
    val video: String?,
    @SerializedName("image")
    val image: ImageResponse?,
    @SerializedName("actions")
    val actions: List<TextParam>?,
    @SerializedName("body_params")
    val bodyParams: List<TextParam>?
)
