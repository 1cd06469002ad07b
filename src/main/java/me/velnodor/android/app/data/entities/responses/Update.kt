/*
 * Gson maps a JSON object with count and actual_at onto this.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Update (
    @SerializedName("count") val count: Int,
    @SerializedName("actual_at") val actualTime: Long
)
