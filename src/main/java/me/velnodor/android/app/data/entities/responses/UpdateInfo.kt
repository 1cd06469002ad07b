/*
 * Wraps the single Updates object that Gson parses from the updates key.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class UpdateInfo (
    @SerializedName("updates") val updates: Updates
)
