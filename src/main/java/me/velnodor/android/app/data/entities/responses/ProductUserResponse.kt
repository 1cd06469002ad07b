/*
 * Models one user's record for one product as Gson reads it from JSON, with each property bound to
 * the snake_case key in its SerializedName. The nested Mapper builds such a record from a
 * ProductInfoResponse, either as a zeroed default or as a copy of that response's userProductInfo.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * Only userId and productId lack defaults. Status, rate, isReviewed and review are var, so they
 * can change after parsing.
 */
data class ProductUserResponse constructor(
    @SerializedName("user_id")
    @Suppress("PROPERTY_WONT_BE_SERIALIZED")
    val userId: Long,
    @SerializedName("product_id")
    @Suppress("PROPERTY_WONT_BE_SERIALIZED")
    val productId: Long,
    @SerializedName("discussion_id")
    @Suppress("PROPERTY_WONT_BE_SERIALIZED")
    val discussionId: Long? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("rate")
    var rate: Int? = null,
    @SerializedName("rate_predicted")
    @Suppress("PROPERTY_WONT_BE_SERIALIZED")
    val ratePredicted: Int? = null,
    @SerializedName("reviewed")
    var isReviewed: Boolean = false,
    @SerializedName("review")
    var review: Review? = null,
    @SerializedName("is_disliked")
    @Suppress("PROPERTY_WONT_BE_SERIALIZED")
    val isDisliked: Boolean? = null,
    @SerializedName("is_notification_enabled")
    @Suppress("PROPERTY_WONT_BE_SERIALIZED")
    val isNotificationEnabled: Boolean? = null,
    @SerializedName("modified_at")
    @Suppress("PROPERTY_WONT_BE_SERIALIZED")
    val modifiedAt: String? = null,
    @SerializedName("user_show_info")
    @Suppress("PROPERTY_WONT_BE_SERIALIZED")
    val userShowInfo: UserShowInfo? = null,
    @SerializedName("user_season_info")
    @Suppress("PROPERTY_WONT_BE_SERIALIZED")
    val userSeasonInfo: UserShowInfo? = null,
    @SerializedName("discussion")
    val discussion: Discussion? = null
){
    object Mapper{
        fun map(response: ProductInfoResponse?) : ProductUserResponse {
            if(response == null){
                // With null input, userId and productId are both 0 and every other field keeps its
                // default, for example isReviewed false.
                return ProductUserResponse(0,0)
            }
            val userProductsInfo = response.userProductInfo

            // The copy resets userId to 0 and keeps the other fields. A null userProductInfo makes
            // the !! throw NullPointerException.
            return userProductsInfo?.copy(userId = 0)!!
        }

    }
}
