/*
 * One page of a person's fans, where offset, limit and total describe the page, query is optional,
 * and the JSON users array fills fans.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class PersonFansResponse(
    @SerializedName("offset") val offset: Int,
    @SerializedName("query") val query: String?,
    @SerializedName("limit") val limit: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("users") val fans: List<User>
)
