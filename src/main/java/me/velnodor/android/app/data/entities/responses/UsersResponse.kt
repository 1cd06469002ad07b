/*
 * Gson-mapped page of user results: offset, limit and total describe paging, while the query and
 * the watches and wants lists may be null.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class UsersResponse(
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("query")
    val query: String?,
    @SerializedName("watches")
    val watches: List<UserReview>?,
    @SerializedName("wants")
    val wants: List<UserWant>?
)
