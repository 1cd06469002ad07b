/*
 * Bundles a user's product info with an optional product and optional season, review and poster
 * fields; the data class derives equality from these constructor properties.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class ProductInfoResponse(
        @SerializedName("user_product_info")
        var userProductInfo: ProductUserResponse,
        @SerializedName("product")
        var product: ProductsResponse? = null,
        var lastSeasonRate: Int? = null,
        var isLastSeasonReviewed: Boolean = false,
        var hasMoreReviews: Boolean = false,
        var watchedSeasons: List<Any?>? = null,
        var selfStatus: String? = null,
        var selfRate: Int? = null,
        var selfReview: String? = null,
        var posterFullPath: String? = null
) {


    /**
     * Replaces userProductInfo only when given non-null, otherwise keeps the old value, and
     * returns this so calls can chain.
     */
    fun setUserProductInfo(userProductInfo: ProductUserResponse?): ProductInfoResponse {
        if (null != userProductInfo) {
            this.userProductInfo = userProductInfo
        }
        return this
    }
}
