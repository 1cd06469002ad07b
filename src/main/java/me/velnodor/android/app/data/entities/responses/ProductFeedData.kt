/*
 * Holds one feed entry decoded by Gson: the product, the user's rating and review flag, the self
 * rating and review flag, a status, a discussion id and a watched-item count. Equality and hashing
 * cover all eight fields, so two entries match only when every field is equal.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

class ProductFeedData {
    @SerializedName("product")
    lateinit var product: ProductResponse
    @SerializedName("user_rating")
    var userRating: Int? = null
    @SerializedName("has_user_review")
    var hasUserReview: Boolean = false
    @SerializedName("self_rating")
    var selfRating: Int? = null
    @SerializedName("has_self_review")
    var hasSelfReview: Boolean? = null
    @SerializedName("status")
    lateinit var status: String
    @SerializedName("discussion_id")
    var discussionId: Long = 0
    @SerializedName("items_watched")
    var itemsWatched: Int = 0

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ProductFeedData) return false

        val that = o

        if (product != that.product) return false
        if (userRating != that.userRating) return false
        if (hasUserReview != that.hasUserReview) return false
        if (selfRating != that.selfRating) return false
        if (hasSelfReview != that.hasSelfReview) return false
        if (status != that.status) return false
        if (discussionId != that.discussionId) return false
        return itemsWatched == that.itemsWatched
    }

    override fun hashCode(): Int {
        // product and status are lateinit, so hashing before Gson fills them throws.
        var result = product.hashCode()
        // A null rating adds 0, the same as a rating of 0 would; equals still tells the two apart.
        result = 31 * result + (userRating?.hashCode() ?: 0)
        result = 31 * result + hasUserReview.hashCode()
        result = 31 * result + (selfRating?.hashCode() ?: 0)
        result = 31 * result + (hasSelfReview?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + discussionId.hashCode()
        result = 31 * result + itemsWatched.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductFeedData(product=$product, userRating=$userRating, hasUserReview=$hasUserReview, selfRating=$selfRating, hasSelfReview=$hasSelfReview, status=$status, discussionId=$discussionId, itemsWatched=$itemsWatched)"
    }


}
