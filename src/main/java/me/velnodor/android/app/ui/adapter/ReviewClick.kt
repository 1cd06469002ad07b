/*
 * Reports a review tap to actionCallback under "review_id", carrying only the review, with no id
 * or view.
 */
package me.velnodor.android.app.ui.adapter

import me.velnodor.android.app.data.entities.responses.UserReview

class ReviewClick(val adapter: ProductScreenAdapter) : (UserReview) -> Unit {
  override fun invoke(userReview: UserReview) {
    adapter.actionCallback?.invoke("review_id", null, null, userReview)
  }
}
