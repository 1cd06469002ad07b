/*
 * Holds a discussion's id, like count, reply count and nullable liked flag from JSON; likes is
 * read from "likes_count".
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Discussion(
    @SerializedName("discussion_id")
    val discussionId: Long,
    @SerializedName("likes_count")
    val likes: Int,
    @SerializedName("replies_count")
    private val replies: Int,
    @SerializedName("liked")
    val liked: Boolean?
)
