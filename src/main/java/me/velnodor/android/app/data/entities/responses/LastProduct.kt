/*
 * Pairs a ProductSimple with its rate, discussion id and items watched count; reviewed and status
 * are the only nullable fields.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class LastProduct(
    @SerializedName("product") var product: ProductSimple,
    @SerializedName("rate") var rate: Int,
    @SerializedName("reviewed") var reviewed: Boolean?,
    @SerializedName("status") var status: String?,
    @SerializedName("discussion_id") var discussionId: Long,
    @SerializedName("items_watched") var itemsWatched: Int
)
