/*
 * Reports a genre click to the adapter's actionCallback under "genre_id", with no id; ignored when
 * no callback is set.
 */
package me.velnodor.android.app.ui.adapter

import android.view.View
import me.velnodor.android.app.data.entities.responses.Genre

class GenreClick(
  val adapter: ProductScreenAdapter
) : (View, Genre) -> Unit {

  override fun invoke(v: View, genre: Genre) {
    adapter.actionCallback?.invoke("genre_id", null, v, genre)
  }
}
