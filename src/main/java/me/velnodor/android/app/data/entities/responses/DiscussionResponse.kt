/*
 * Holds a discussion's like and reply counts, a liked flag and its comments; of the counts, only
 * likesCount is nullable.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class DiscussionResponse(
    @SerializedName("discussion_id") val discussionId: Long,
    @SerializedName("likes_count") val likesCount: Int?,
    @SerializedName("liked") val liked: Boolean,
    @SerializedName("replies_count") val repliesCount: Int,
    @SerializedName("comments") val comments: Comments
)
