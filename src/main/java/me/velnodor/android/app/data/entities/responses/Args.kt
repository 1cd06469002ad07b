package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * The product a link points to; null when the link leads elsewhere.
 */
data class Args(
    @SerializedName("product")
    var product: ProductSimple?
)
