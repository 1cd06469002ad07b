/*
 * Gson-mapped pair of a numeric id and optional extra data.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Element(
    @SerializedName("id") var id: Long,
    @SerializedName("extra") var extra: Extra?
)
