/*
 * Describes one product event, with a required uid and type and an optional ProductData payload.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers can leave out intervalId, date and productData and get the defaults; the two link
 * flags are var, so they can be changed after construction.
 */
data class ProductEvent (
    @SerializedName("uid")
    val uid: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("interval_id")
    val intervalId: Long = 0L,
    @SerializedName("date")
    val date: String = "",
    @SerializedName("data")
    val productData: ProductData? = null,
    var facebookLinked: Boolean = false,
    var contactsLinked: Boolean = false
)
