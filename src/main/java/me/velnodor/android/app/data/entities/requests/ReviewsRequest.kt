/*
 * Wraps review ids under the JSON key ids.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class ReviewsRequest(
    @SerializedName("ids")
    private var ids: List<Long>
)
