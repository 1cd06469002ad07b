/*
 * Gson fills this class with the payload of one social event, binding each property to its JSON
 * key through @SerializedName.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * user and joinedAndFollowed are non-nullable, while the text, body parameters, discussion and
 * from fields may be null.
 */
data class SocialData(
    @SerializedName("user")
    val user: User,
    @SerializedName("joined_and_follows_you")
    val joinedAndFollowed: Boolean,
    @SerializedName("text")
    val text: String?,
    @SerializedName("body_params")
    val bodyParams: ArrayList<TextParam>?,
    @SerializedName("discussion")
    val discussion: DiscussionFeed?,
    @SerializedName("from")
    val from: String?
)
