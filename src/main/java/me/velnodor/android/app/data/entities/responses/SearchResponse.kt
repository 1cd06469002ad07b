/*
 * Search results arrive as lists of Long IDs per kind: movies and shows are public, while persons,
 * users and products stay private.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("movies")
    val movies: List<Long>,
    @SerializedName("shows")
    val shows: List<Long>,
    @SerializedName("persons")
    private val persons: List<Long>,
    @SerializedName("users")
    private val users: List<Long>,
    @SerializedName("products")
    private val products: List<Long>
)
