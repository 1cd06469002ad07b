/*
 * Gson maps a discussion feed entry here; discussion_id is typed non-null, while comment, offset,
 * author and link target may be null.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class DiscussionFeed(
    @SerializedName("discussion_id") var discussionId: Int,
    @SerializedName("comment_id") var commentId: Int?,
    @SerializedName("comment_offset") var commentOffset: Int?,
    @SerializedName("author") var author: User?,
    @SerializedName("link_to") var linkObject: LinkObject?
)
