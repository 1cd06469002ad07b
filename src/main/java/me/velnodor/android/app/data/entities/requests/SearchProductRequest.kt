/*
 * Combines a nullable query string with a required list of genre ids for a product search.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class SearchProductRequest(
    @SerializedName("query")
    private val query: String?,
    @SerializedName("genres")
    private val genres: List<Long>
)
