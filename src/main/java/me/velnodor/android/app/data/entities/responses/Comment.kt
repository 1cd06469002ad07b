/*
 * Models one comment from JSON, with its author and a body text that has optional parameters.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Comment(
    @SerializedName("comment_id")
    val commentId: Long,
    val commentIdlocal: String? = null,
    var isFailed: Boolean = false,
    @SerializedName("commented_at")
    private val commentedAt: String,
    @SerializedName("author")
    val user: User,
    @SerializedName("body")
    val body: String?,
    @SerializedName("body_params")
    val bodyParams: List<TextParam>?
)
