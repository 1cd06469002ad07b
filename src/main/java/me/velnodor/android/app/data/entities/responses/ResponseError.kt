/*
 * Gson reads an error's code and message into two private fields.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class ResponseError(
    @SerializedName("code")
    private val code: Int,
    @SerializedName("message")
    private val message: String
) {
}
