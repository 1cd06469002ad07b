/*
 * Lists genres by name and emoji, appends batches through addGenres, and reports a tap with the
 * row view and the genre bound to that row.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import me.velnodor.android.app.data.entities.responses.Genre
import me.velnodor.android.databinding.ItemGenreBinding

class GenresAdapter: RecyclerView.Adapter<GenresAdapter.GenresViewHolder>() {

	private val genres = ArrayList<Genre>()

	var itemClickListener: ((view: View, genre: Genre) -> Unit)? = null

	fun addGenres(genres: List<Genre>) {
		this.genres.addAll(genres)
		// The new batch starts at the old size: with 5 genres and 3 added, positions 5 to 7 are
		// announced as inserted.
		notifyItemRangeInserted(this.genres.size - genres.size, genres.size)
	}

	override fun onBindViewHolder(holder: GenresViewHolder, position: Int) {
		// The position is read from the holder, and the genre captured here is the one the click
		// listener receives.
		val genre = genres[holder.adapterPosition]
		holder.ui.text.setText(genre.name)
		holder.ui.emojiText.setText(genre.emoji)
		holder.ui.root.setOnClickListener {
			itemClickListener?.invoke(holder.ui.root, genre)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenresViewHolder {
		val binding = ItemGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return GenresViewHolder(binding)
	}

	override fun getItemCount(): Int = genres.size

	class GenresViewHolder(val ui: ItemGenreBinding): RecyclerView.ViewHolder(ui.root)
}
