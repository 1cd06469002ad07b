/*
 * Groups product IDs by the person's role, with a single "known_as" text alongside the ID lists.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by key, so declaring them in a different order from PersonProducts has no
 * effect on parsing.
 */
data class PersonProductsResponse(
    @SerializedName("actor")
    val actor: List<Long>,
    @SerializedName("director")
    val director: List<Long>,
    @SerializedName("known_for")
    val knownFor: List<Long>,
    @SerializedName("known_as")
    val knownAs: String,
    @SerializedName("others")
    val others: List<Long>
)
