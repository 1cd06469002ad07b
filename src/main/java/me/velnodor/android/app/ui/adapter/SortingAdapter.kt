/*
 * Lists sorting options and marks one of them as chosen. selectSorting stores the new position,
 * rebuilds the list with copies whose isChoosed flag is true only at that index, and rebinds all
 * rows. Each bound row shows its title in black when chosen and in the unchecked colour otherwise.
 * A click, and also the binding of a chosen row whose position differs from selectedPosition,
 * calls onSortingSelected with the row's position and root layout. Neither path changes the
 * selection inside the adapter; only selectSorting does.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.local.Sorting
import me.velnodor.android.app.ui.BaseViewHolder
import me.velnodor.android.databinding.ItemSortingBinding

class SortingAdapter : RecyclerView.Adapter<SortingAdapter.SortingViewHolder>() {

    private val sortings = arrayListOf<Sorting>()
    /**
     * Starts at 0 even before any sortings are set, and only selectSorting changes it.
     */
    var selectedPosition = 0
        private set
    var onSortingSelected: ((position: Int, holder: LinearLayout) -> Unit)? = null
        private set

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        val item = sortings[position]

        holder.bind(item)
    }

    fun selectSorting(position: Int) {
        // Each item is replaced by a copy with a new flag rather than changed in place. With three
        // items and position 2, the flags become false, false, true; a position outside the list
        // leaves every flag false.
        val list = arrayListOf<Sorting>()
        selectedPosition = position
        sortings.forEachIndexed { index, sorting -> list.add(sorting.copy(isChoosed = index == position)) }

        sortings.clear()
        sortings.addAll(list)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder {
        val binding = ItemSortingBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SortingViewHolder(binding)
    }

    /**
     * Keeps the incoming isChoosed flags as given and leaves selectedPosition alone, so the two
     * can disagree until selectSorting is called.
     */
    fun setSortings(newSortings: List<Sorting>) {
        sortings.clear()
        sortings.addAll(newSortings)

        notifyDataSetChanged()
    }

    fun setOnSortingSelected(listener: (position: Int, holder: LinearLayout) -> Unit) {
        onSortingSelected = listener
    }

    override fun getItemCount(): Int = sortings.size

    inner class SortingViewHolder(
        private val binding: ItemSortingBinding
    ) : BaseViewHolder<Sorting>(binding.root) {

        override fun bind(viewData: Sorting) {
            binding.textView.text = viewData.title

            if (viewData.isChoosed) {
                binding.textView.setTextColor(binding.root.resources.getColor(R.color.black))
                // Fires during binding when a chosen row sits at a position other than
                // selectedPosition, for instance after setSortings flags item 1 while
                // selectedPosition is still 0.
                if (selectedPosition != adapterPosition) onSortingSelected?.invoke(adapterPosition, binding.root)
            } else {
                binding.textView.setTextColor(binding.root.resources.getColor(R.color.uncheckedColor))
            }

            binding.root.setOnClickListener {
                // A click on the row that is already selected does nothing.
                if (selectedPosition != adapterPosition) onSortingSelected?.invoke(adapterPosition, binding.root)
            }
        }
    }
}
