/*
 * Gson-mapped watch statistics for one show product: its last season's rating and review flag,
 * whether more reviews exist, and watched season ids.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class WatchedStatShow(
    @SerializedName("product_id")
    val productId: Long,
    @SerializedName("last_season_rate")
    val lastSeasonRate: Int?,
    @SerializedName("last_season_reviewed")
    val isLastSeasonReviewed: Boolean,
    @SerializedName("has_more_reviews")
    val hasMoreReviews: Boolean,
    @SerializedName("watched_seasons")
    val watchedSeasons: List<Long>?
)
