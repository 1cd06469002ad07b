package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * reason is null for elements shown without an explanation.
 */
data class Extra(
    @SerializedName("reason")
    val reason: Reason?
)
