/*
 * Shows a list of Filter items as toggles and writes each toggle's state back into its Filter.
 * replaceFilters swaps the whole list and redraws it. A row's toggle callback is attached when the
 * row is bound, cleared when the row leaves the window, and bound again when it returns. Each
 * change is reported through onFilterChanged.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import me.velnodor.android.app.data.entities.local.Filter
import me.velnodor.android.app.ui.BaseViewHolder
import me.velnodor.android.databinding.ItemFilterBinding

class FilterAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    private val filters = mutableListOf<Filter>()
    /**
     * Receives the same Filter object that was just changed. The position is read when the change
     * happens, so it can be NO_POSITION.
     */
    var onFilterChanged: ((position: Int, filter: Filter) -> Unit)? = null

    override fun onViewDetachedFromWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clears the row's toggle callback, so a row that is off the window reports no changes.
        if(holder is BaseViewHolder<*>) holder.onViewRecycled()
    }

    override fun onViewAttachedToWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        // Restores the callback cleared on detach. The range check skips NO_POSITION (-1) and
        // positions past the end of a shorter replaced list.
        if (holder is FilterViewHolder && position in filters.indices) holder.bind(filters[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFilterBinding.inflate(inflater, parent, false)
        return FilterViewHolder(binding)
    }

    fun replaceFilters(newFilters: List<Filter>) {
        this.filters.clear()
        // Copies the references, so toggling changes the caller's Filter objects.
        this.filters.addAll(newFilters)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterViewHolder) holder.bind(filters[position])
    }

    inner class FilterViewHolder(itemFilter: ItemFilterBinding) : BaseViewHolder<Filter>(itemFilter.root) {
        private val binding = itemFilter

        override fun onViewRecycled() {
            super.onViewRecycled()
            binding.toggle.onStateChanged = null
        }

        override fun bind(viewData: Filter) {
            viewData.title?.let { binding.toggle.setTitle(it) }
            if (viewData.isChoosed) binding.toggle.setActive() else binding.toggle.setInactive()
            binding.toggle.onStateChanged = { target, _ ->
                viewData.isChoosed = target.state == 1
                onFilterChanged?.invoke(adapterPosition, viewData)
            }
        }

    }

}
