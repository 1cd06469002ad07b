/*
 * Gson maps a user record with the same keys as User onto this, plus a list of watched products.
 * Every field except id is nullable and has no default.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class UserFan(
    @SerializedName("id") val id: Long,
    @SerializedName("uri") val uri: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("image_uri") val imageUri: String?,
    @SerializedName("is_private") val isPrivate: Boolean?,
    @SerializedName("verified") val verified: Boolean?,
    @SerializedName("you_follow") val isYouFollow: Boolean?,
    @SerializedName("follows_you") val isMeFollow: Boolean?,
    @SerializedName("last_watched") val lastWatched: List<ProductInfoResponse>?
)
