/*
 * Reports a rating click to the adapter's actionCallback under "rating_id", passing the view and
 * review but no id.
 */
package me.velnodor.android.app.ui.adapter

import android.view.View
import me.velnodor.android.app.data.entities.responses.UserReview

class RatingClick(val adapter: ProductScreenAdapter) : (View, UserReview) -> Unit {
  override fun invoke(v: View, userReview: UserReview) {
    adapter.actionCallback?.invoke("rating_id", null, v, userReview)
  }
}
