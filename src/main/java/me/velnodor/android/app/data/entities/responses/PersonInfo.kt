/*
 * Pairs an optional person with an optional list of role strings read from the JSON roles key.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class PersonInfo(
    @SerializedName("person") val person: Person?,
    @SerializedName("roles") val role: List<String>?
)
