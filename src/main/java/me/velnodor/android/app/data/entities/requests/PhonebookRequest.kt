/*
 * Sends a list of strings under phones_md5 together with a following_force flag.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class PhonebookRequest(
    @SerializedName("phones_md5")
    private val phoneList: List<String>,
    @SerializedName("following_force")
    private val followingForce: Boolean
)
