/*
 * Shows a list of action buttons built from TextParam entries. Each button shows its text, and its
 * icon appears only when its link contains "web". `replaceActions` swaps in the whole list and
 * redraws everything. A tap passes the row view and the non-null link to `itemClickListener`.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.velnodor.android.app.data.entities.responses.TextParam
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemDefaultBinding
import me.velnodor.android.databinding.ItemFeedActionButtonBinding

class FeedActionButtonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * TYPE_ITEM selects the button layout, and TYPE_DEFAULT selects the plain layout.
         */
        private const val TYPE_ITEM = 1
        private const val TYPE_DEFAULT = 0
    }

    private val actions = mutableListOf<TextParam>()

    var itemClickListener: ((view: View, url: String) -> Unit)? = null

    fun replaceActions(actionList: List<TextParam>) {
        actions.clear()
        actions.addAll(actionList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = actions.size

    override fun getItemViewType(position: Int): Int {
        // Every stored element is a TextParam, so each position gets TYPE_ITEM.
        return if (actions[position] is TextParam) TYPE_ITEM else TYPE_DEFAULT
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            TYPE_ITEM -> {
                val binding = ItemFeedActionButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ActionButtonViewHolder(binding)
            }
            else -> {
                val binding = ItemDefaultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DefaultViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ActionButtonViewHolder -> {
                val item = actions[position]
                holder.bind(item)
            }
        }
    }

    private inner class ActionButtonViewHolder(
        private val ui: ItemFeedActionButtonBinding
    ) : RecyclerView.ViewHolder(ui.root) {
        fun bind(action: TextParam) {
            // The check is a plain substring test. For example, a link "open-web" shows the icon,
            // while a null link or "app/page" hides it.
            if (action.link != null && action.link.contains("web")) {
                ui.actionIcon.visible()
            } else {
                // The icon is hidden explicitly, because a recycled holder may still show it from
                // an earlier bind.
                ui.actionIcon.gone()
            }

            ui.actionText.text = action.text
            ui.root.setOnClickListener {
                // Taps on actions without a link are ignored.
                action.link?.let { url ->
                    itemClickListener?.invoke(ui.root, url)
                }
            }
        }
    }

    private inner class DefaultViewHolder(
        ui: ItemDefaultBinding
    ) : RecyclerView.ViewHolder(ui.root)

}
