/*
 * Shows counters as a count and a label. `replaceCounters` swaps in the whole list. Only counters
 * of type "followers" or "following" respond to taps, each through its own listener.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.velnodor.android.app.data.entities.local.Counter
import me.velnodor.android.app.utils.formatCompactFloat
import me.velnodor.android.databinding.ItemCounterBinding

class CounterAdapter : RecyclerView.Adapter<CounterAdapter.CounterViewHolder>() {

    private val counters = arrayListOf<Counter>()

    var followersClickListener: (() -> Unit)? = null
    var followingClickListener: (() -> Unit)? = null

    fun replaceCounters(counters: List<Counter>) {
        this.counters.clear()
        this.counters.addAll(counters)
        notifyDataSetChanged()
    }

    override fun getItemCount() = counters.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CounterViewHolder {
        return CounterViewHolder(
            ItemCounterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CounterViewHolder, position: Int) {
        val counter = counters[position]
        // The numeric count is turned into text by `formatCompactFloat` before it is shown.
        holder.item.countText.text = counter.count.formatCompactFloat()
        holder.item.labelText.text = counter.text

        holder.itemView.setOnClickListener {
            // Counters of any other type, or with no listener set, do nothing when tapped.
            when (counter.type) {
                "followers" -> followersClickListener?.invoke()
                "following" -> followingClickListener?.invoke()
            }
        }
    }

    class CounterViewHolder(val item: ItemCounterBinding) : RecyclerView.ViewHolder(item.root)
}
