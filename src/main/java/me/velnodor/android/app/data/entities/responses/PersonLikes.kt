/*
 * A person's like state: whether it is liked, the top users read from the top key, and a total,
 * all nullable.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class PersonLikes(
    @SerializedName("liked") val liked: Boolean?,
    @SerializedName("top") val topUsers: List<User>?,
    @SerializedName("total") val total: Long?
)
