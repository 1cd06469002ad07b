/*
 * Gson fills this user record from JSON keys named in the annotations, where only id has no
 * default. isSelf has no annotation, so Gson can only match it by its field name.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id") val id: Long,
    @SerializedName("uri") val uri: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("gender") val gender: String? = "",
    @SerializedName("image_uri") val imageUri: String? = null,
    @SerializedName("is_private") val isPrivate: Boolean? = null,
    @SerializedName("verified") val verified: Boolean? = null,
    @SerializedName("you_follow") var isYouFollow: Boolean? = null,
    @SerializedName("follows_you") val isMeFollow: Boolean? = null,
    var isSelf: Boolean? = null
)
