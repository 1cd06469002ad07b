/*
 * Pages a user list: integer offset, limit and total come with the nullable query and the users
 * returned.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class MentionResponse(
    @SerializedName("offset")
    var offset: Int,
    @SerializedName("limit")
    var limit: Int,
    @SerializedName("total")
    var total: Int,
    @SerializedName("query")
    var query: String?,
    @SerializedName("users")
    var users: List<User>
)
