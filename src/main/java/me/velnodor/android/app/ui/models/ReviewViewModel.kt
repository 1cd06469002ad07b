/*
 * Describes review-screen rows as ReviewView implementations. Each row fixes its type code, from 0
 * to 4, as the default of the overridden type property, so a mixed list of rows can be sorted by
 * that number alone.
 */
package me.velnodor.android.app.ui.models

import me.velnodor.android.app.data.entities.responses.Comment
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.data.entities.responses.UserInfoResponse

class ReviewViewModel {

    interface ReviewView {
        val type: Int
    }

    data class DefaultReviewView(
        override val type: Int = 0,
    ) : ReviewView

    data class HeaderReviewView(
        override val type: Int = 1,
        val seasons: List<ProductInfoResponse>? = null,
        val choosedSeason: Int? = 0,
        val productName: String? = null,
    ) : ReviewView {
        companion object
    }

    data class HeaderProductReviewView(
        override val type: Int = 2,
        val product: ProductInfoResponse? = null,
    ) : ReviewView {
        companion object
    }

    /**
     * userInfo has no default, so every text row must be given one, even if it is null. The like
     * state starts as not liked, with a counter of 0.
     */
    data class TextReviewView(
        override val type: Int = 3,
        val userInfo: UserInfoResponse?,
        val productInfo: ProductInfoResponse? = null,
        val isLiked: Boolean? = false,
        val likeCounter: Int? = 0,
    ) : ReviewView {
        companion object
    }

    /**
     * comment must always be non-null, while review and typeProduct must be passed but may be
     * null.
     */
    data class CommentReviewView(
        override val type: Int = 4,
        val comment: Comment,
        val review: ProductUserResponse?,
        val typeProduct: String?,
    ) : ReviewView {
        companion object
    }


    companion object {

    }
}
