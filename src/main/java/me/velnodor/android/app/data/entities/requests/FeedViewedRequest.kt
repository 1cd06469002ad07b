/*
 * Wraps a single Viewed value under the JSON key viewed.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class FeedViewedRequest(
    @SerializedName("viewed")
    private val viewed: Viewed
)
