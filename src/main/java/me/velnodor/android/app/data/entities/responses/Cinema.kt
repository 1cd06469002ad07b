/*
 * Describes one cinema entry read from JSON; only link is public, while type and price are
 * private.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Cinema(
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("price")
    private val price: String? = null
)
