/*
 * A curated selection parsed by Gson, carrying its name, emoji, description, link, images, styles,
 * like state and elements, which is a list of Long IDs. moviesWatched is the only var, so a holder
 * can change the watched count in place without copying the object.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * name and elements are declared non-null, while image, styles and the other descriptive fields
 * may be null.
 */
data class Selection(
        @SerializedName("id")
        val id: Long,
        @SerializedName("emoji")
        val emoji: String?,
        @SerializedName("name")
        val name: String,
        @SerializedName("movies_watched_count")
        var moviesWatched: Int,
        @SerializedName("likes_count")
        val likesCount: Int,
        @SerializedName("liked")
        val liked: Boolean,
        @SerializedName("description")
        val description: String?,
        @SerializedName("link")
        val link: String?,
        @SerializedName("image")
        val image: ImageResponse?,
        @SerializedName("list_image")
        val listImage: String?,
        @SerializedName("styles")
        val styles: SelectionStyles?,
        @SerializedName("elements")
        val elements: List<Long>,
        @SerializedName("reference")
        val reference: String?
)
