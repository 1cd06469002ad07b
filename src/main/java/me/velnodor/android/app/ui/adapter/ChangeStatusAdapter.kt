/*
 * Shows a list of status-change entries. Entries of the button type become tappable buttons, and
 * all other entries are dividers. `replaceItems` swaps in the whole list and redraws everything.
 * `getItemViewType` picks the view type from each entry's class, and `onCreateViewHolder` inflates
 * the matching layout for that type. A tapped button passes its action string to
 * `itemClickListener`.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.velnodor.android.app.ui.models.ChangeStatusViewModel
import me.velnodor.android.databinding.ItemButtonBinding
import me.velnodor.android.databinding.ItemProductDividerBinding

class ChangeStatusAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = arrayListOf<ChangeStatusViewModel.ChangeStatusView>()

    /**
     * The second argument is always null for button clicks; callers get only the action string.
     */
    var itemClickListener: ((action: String, item: ChangeStatusViewModel.ChangeStatusView?) -> Unit)? = null

    fun replaceItems(newViews: List<ChangeStatusViewModel.ChangeStatusView>) {
        items.clear()
        items.addAll(newViews)
        // The whole list is redrawn, because no per-item change is calculated.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The type codes come from ChangeStatusViewModel, so they must match the `when` branches
        // in `onCreateViewHolder`.
        return if (items[position] is ChangeStatusViewModel.ButtonChangeStatusView) ChangeStatusViewModel.getButtonType()
        else ChangeStatusViewModel.getDefaultType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            ChangeStatusViewModel.getButtonType() -> {
                val binding = ItemButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChangeStatusButtonViewHolder(binding)
            }
            else -> {
                val binding = ItemProductDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DefaultViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dividers show no data, so only button holders need binding.
        when (holder) {
            is ChangeStatusButtonViewHolder -> {
                // This cast holds because a button holder is only created for positions whose
                // entry is a ButtonChangeStatusView.
                val item = items[position] as ChangeStatusViewModel.ButtonChangeStatusView
                holder.bind(item)
            }
        }
    }

    private inner class ChangeStatusButtonViewHolder(
        private val item: ItemButtonBinding
    ) : RecyclerView.ViewHolder(item.root) {

        private lateinit var viewData: ChangeStatusViewModel.ButtonChangeStatusView

        fun bind(view: ChangeStatusViewModel.ButtonChangeStatusView) {
            this.viewData = view

            item.buttonText.text = viewData.text
            item.root.setOnClickListener {
                // If the button has no action, the tap is ignored.
                viewData.action?.let { itemClickListener?.invoke(it, null) }
            }
        }
    }

    private inner class DefaultViewHolder(
        item: ItemProductDividerBinding
    ) : RecyclerView.ViewHolder(item.root)
}
