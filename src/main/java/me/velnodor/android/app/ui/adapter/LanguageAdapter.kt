/*
 * Lists countries by name and reports a tap with the tapped country's code; addLanguages only
 * appends and never replaces.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import me.velnodor.android.app.data.entities.responses.Country
import me.velnodor.android.databinding.ItemLanguageBinding

class LanguageAdapter: RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

	private val languages = mutableListOf<Country>()

	var clickListener: ((id: String) -> Unit)? = null

	fun addLanguages(newLanguages: List<Country>) {
		languages.addAll(newLanguages)
		// Insertion starts where the old list ended: with 10 existing and 4 new, positions 10 to
		// 13 are announced as inserted.
		notifyItemRangeInserted(languages.size - newLanguages.size, newLanguages.size)
	}

	override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
		holder.ui.text.setText(languages[holder.adapterPosition].name)
		holder.ui.root.setOnClickListener {
			// The country is looked up again at tap time from the holder's current position
			// instead of being captured at bind.
			clickListener?.invoke(languages[holder.adapterPosition].code)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
		val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return LanguageViewHolder(binding)
	}

	override fun getItemCount(): Int = languages.size

	class LanguageViewHolder(val ui: ItemLanguageBinding): RecyclerView.ViewHolder(ui.root)
}
