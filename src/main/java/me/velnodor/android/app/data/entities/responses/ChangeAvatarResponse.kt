/*
 * Wraps the single "uri" string of a JSON response in the image property.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class ChangeAvatarResponse(
    @SerializedName("uri") var image: String
)
