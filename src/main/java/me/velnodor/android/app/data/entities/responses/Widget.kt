/*
 * Gson-mapped widget that groups child elements of one declared element type.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Widget(
    @SerializedName("id")
    val id: Long,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("element_type")
    val elementType: String,
    @SerializedName("elements")
    val elements: List<Element>
)
