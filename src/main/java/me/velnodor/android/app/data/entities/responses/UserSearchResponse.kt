/*
 * Holds one page of user search results parsed by Gson, with the paging offset and limit, the
 * total count and the query string.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class UserSearchResponse(
    @SerializedName("offset")
    var offset: Int,
    @SerializedName("limit")
    var limit: Int,
    @SerializedName("total")
    var total: Int,
    @SerializedName("query")
    var query: String,
    @SerializedName("users")
    var users: List<User>
)
