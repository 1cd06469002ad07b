/*
 * Wraps a page of comments: the currentComments list plus nullable range bounds, a limit and a
 * total.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * Only currentComments is public; the range and count fields are private and have no accessors.
 */
data class Comments(
    @SerializedName("from_comment_id")
    private val fromCommentId: Long?,
    @SerializedName("till_comment_id")
    private val tillCommentId: Long?,
    @SerializedName("limit")
    private val limit: Long?,
    @SerializedName("total")
    private val total: Int?,
    @SerializedName("current_comments")
    val currentComments: List<Comment>
)
