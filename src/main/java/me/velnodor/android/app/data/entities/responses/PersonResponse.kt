/*
 * Describes one person by numeric id, with optional image, name, gender, overview, products and
 * likes.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * Every field except id is nullable, so a missing key yields null; id is a primitive Long.
 */
data class PersonResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("image_uri")
    val image: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("overview")
    val overview: String?,
    @SerializedName("products")
    val personProducts: PersonProducts?,
    @SerializedName("likes")
    val personLikes: PersonLikes?
)
