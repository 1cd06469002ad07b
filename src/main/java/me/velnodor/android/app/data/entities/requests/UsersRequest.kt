/*
 * Gson body for a paged user lookup, optionally filtered by text, by user, or by follower or
 * following relation.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * Defaults ask for offset 0 and limit 30 with both relation filters off. The query, userId and
 * limit fields may be null.
 */
data class UsersRequest(
    @SerializedName("query") val query: String? = null,
    @SerializedName("user_id") val userId: Long? = null,
    @SerializedName("among_followers") val amongFollowers: Boolean = false,
    @SerializedName("among_following") val amongFollowing: Boolean = false,
    @SerializedName("offset") val offset: Int = 0,
    @SerializedName("limit") val limit: Int? = 30
)
