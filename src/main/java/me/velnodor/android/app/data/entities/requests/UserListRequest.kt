/*
 * Gson body that sends a list of Long user ids under the key ids.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class UserListRequest(@SerializedName("ids") val idList: List<Long>)
