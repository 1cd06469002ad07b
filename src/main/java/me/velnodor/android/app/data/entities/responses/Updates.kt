/*
 * Holds two Update records, parsed from the social and content keys.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Updates (
    @SerializedName("social") val social: Update,
    @SerializedName("content") val content: Update
)
