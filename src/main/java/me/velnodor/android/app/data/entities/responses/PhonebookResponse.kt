/*
 * Turns the JSON "following" array into a list of ids.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class PhonebookResponse(
    @SerializedName("following")
    val ids: List<Long>
)
