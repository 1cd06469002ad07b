/*
 * Minimal season reference parsed by Gson: a Long id and an Int number.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class SeasonReview(
    @SerializedName("id")
    val id: Long,
    @SerializedName("number")
    val number: Int
)
