/*
 * Gson fills order_by, title and type from JSON; only title is readable outside the class.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Reason(
    @SerializedName("order_by")
    private val orderBy: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    private val type: String
) {
}
