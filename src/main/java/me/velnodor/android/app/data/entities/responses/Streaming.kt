/*
 * Describes one streaming option read from JSON: its name, type, optional image, subscription and
 * coming-soon flags, and both a links list and a single link.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * price is typed Any?, so Gson stores whatever JSON value it finds there, such as a Double,
 * String, Boolean, list or map.
 */
data class Streaming(
    @SerializedName ("name")
    val name: String,
    @SerializedName ("type")
    val type: String,
    @SerializedName ("image_uri")
    val imageUri: String?,
    @SerializedName ("subscription_required")
    val subscription: Boolean,
    @SerializedName ("links")
    val links: List<Link>?,
    @SerializedName ("link")
    val link: String?,
    @SerializedName ("price")
    val price: Any?,
    @SerializedName ("coming_soon")
    val comingSoon: Boolean
)
