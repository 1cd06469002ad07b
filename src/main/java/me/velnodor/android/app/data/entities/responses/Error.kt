/*
 * Error payload from JSON: a code string and a message.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code") var code: String,
    @SerializedName("message") var message: String
)
