/*
 * Gson-mapped search body with the query text, a list of type names to search, and a voice flag.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class SearchRequest(
    @SerializedName("query") val query: String,
    @SerializedName("types") val types: List<String>,
    @SerializedName("voice") val voice: Boolean
)
