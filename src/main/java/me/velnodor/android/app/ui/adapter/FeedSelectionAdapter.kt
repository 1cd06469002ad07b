/*
 * Shows feed selections, each as an emoji and a title. `replaceSelections` swaps in the whole list
 * and redraws everything. A tap passes the row view and the selection's link to
 * `itemClickListener`. The link may be null.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.velnodor.android.app.data.entities.responses.SelectionFeedData
import me.velnodor.android.databinding.ItemFeedSelectionBinding

class FeedSelectionAdapter : RecyclerView.Adapter<FeedSelectionAdapter.SelectionViewHolder>() {

    private val selections = mutableListOf<SelectionFeedData>()

    /**
     * Unlike the other adapters' click callbacks, the url argument here is nullable.
     */
    var itemClickListener: ((view: View, url: String?) -> Unit)? = null

    fun replaceSelections(newSelections: List<SelectionFeedData>) {
        selections.clear()
        selections.addAll(newSelections)
        notifyDataSetChanged()
    }

    override fun getItemCount() = selections.size

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SelectionViewHolder {
        val view = ItemFeedSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        // Looks up the entry by the holder's current adapter position rather than the `position`
        // argument.
        val item = selections[holder.adapterPosition]
        val view = holder.ui

        view.apply {
            emojiText.text = item.emoji
            titleText.text = item.text
            root.setOnClickListener {
                // The link is passed on as it is, even when it is null, so the listener must
                // handle a missing link.
                itemClickListener?.invoke(
                    root,
                    item.link
                )
            }
        }
    }

    class SelectionViewHolder(val ui: ItemFeedSelectionBinding) :
        RecyclerView.ViewHolder(ui.root)
}
