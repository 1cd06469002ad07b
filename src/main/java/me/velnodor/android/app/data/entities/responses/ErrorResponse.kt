package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * Error body of a failed request: the code and message sit under the "error" key.
 */
data class ErrorResponse(
    @SerializedName("error")
    val error: Error
)
