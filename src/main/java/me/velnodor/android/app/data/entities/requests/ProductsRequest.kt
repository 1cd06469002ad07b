/*
 * Wraps product ids under the key ids, the same shape as GenresRequest and ReviewsRequest.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class ProductsRequest(
    @SerializedName("ids")
    private var ids: List<Long>
)
