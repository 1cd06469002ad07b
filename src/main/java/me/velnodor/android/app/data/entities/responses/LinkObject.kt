/*
 * A screen_name string paired with an Args object from JSON.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class LinkObject(
    @SerializedName("screen_name")
    var screenName: String,
    @SerializedName("args")
    var args: Args
)
