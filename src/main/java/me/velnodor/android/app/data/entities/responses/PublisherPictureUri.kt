/*
 * Wraps a single original picture URI, and @Keep keeps it for Gson.
 */
package me.velnodor.android.app.data.entities.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PublisherPictureUri constructor(
    @SerializedName("original")
    val original: String
)
