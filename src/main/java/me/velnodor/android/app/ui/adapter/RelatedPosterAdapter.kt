/*
 * Shows related products as poster tiles with titles in a RecyclerView and reports taps as product
 * ids. Each bind asks the settings interactor for a poster base URI on the io scheduler. On the
 * main thread it then appends the item's posterPath to that URI and loads the image with Glide.
 * Taps go through onItemClick to itemClickListener.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.data.entities.responses.ProductsResponse
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.databinding.ItemRelatedPosterBinding
import timber.log.Timber

class RelatedPosterAdapter(private val settingsInteractor: ISettingsInteractor) : RecyclerView.Adapter<RelatedPosterAdapter.RelatedMovieViewHolder>() {

  private val items = ArrayList<ProductsResponse>()
  private var itemClickListener: ((View, id: Long) -> Unit)? = null

  override fun onBindViewHolder(holder: RelatedMovieViewHolder, position: Int) {
    holder.itemView.setOnClickListener {
      this.onItemClick(holder, it)
    }
    settingsInteractor.getMoviePosterUri(0.15f).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // The URI arrives asynchronously, so by then the holder may be detached (adapterPosition
          // -1) or the list emptied. The position is read again here rather than captured at bind
          // time.
          if (holder.adapterPosition != -1 && items.size != 0) {
            Glide.with(holder.itemView)
                .load(it + items[holder.adapterPosition].posterPath)
                .into(holder.binding.posterImage)
          }
        }, { Timber.e(it) })

    // The title is set synchronously, so it shows before the poster finishes loading.
    holder.binding.subtitle.text = items[holder.adapterPosition].title
  }

  private fun onItemClick(holder: RelatedMovieViewHolder, view: View) {
    // The id is looked up by the holder's position at tap time, so the product reported is the one
    // in the tapped row even after the list has shifted.
    itemClickListener?.invoke(view, items[holder.adapterPosition].id)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedMovieViewHolder =
      RelatedMovieViewHolder(ItemRelatedPosterBinding.inflate(LayoutInflater.from(parent.context), parent, false))


  override fun getItemCount(): Int {
    return items.size
  }

  class RelatedMovieViewHolder(val binding: ItemRelatedPosterBinding) : RecyclerView.ViewHolder(binding.root)
}
