/*
 * Takes a base URL, appends the stored path, and loads the result center-cropped into the image
 * view, showing a gray placeholder while loading.
 */
package me.velnodor.android.app.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import me.velnodor.android.R

private class StreamingImageLoader(
  val imageView: ImageView,
  val path: String
) : (String) -> Unit {
  override fun invoke(imageUrl: String) {
    Glide.with(imageView)
      .load(imageUrl + path)
      .centerCrop()
      .placeholder(R.drawable.gray)
      .into(imageView)
  }
}
