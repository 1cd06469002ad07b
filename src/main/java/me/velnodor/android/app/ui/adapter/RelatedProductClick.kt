/*
 * Reports a related product click to actionCallback under "related_product_id", with the position
 * as Long; the view is passed as null.
 */
package me.velnodor.android.app.ui.adapter

import android.view.View
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse

class RelatedProductClick(val adapter: ProductScreenAdapter) : (View, ProductInfoResponse, Int) -> Unit {
  override fun invoke(v: View, it: ProductInfoResponse, adapterPosition: Int) {
    adapter.actionCallback?.invoke("related_product_id", adapterPosition.toLong(), null, it)
  }
}
