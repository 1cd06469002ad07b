/*
 * Lists store countries and marks the chosen ones. setStores replaces the list. selectByCode sets
 * each StoreView's choosed flag in place and then rebinds every row. A chosen row gets a bold name
 * and a visible sign; the others get a normal name with the sign hidden. A click reports the row's
 * country code through onStoreClick, passing null for both the anchor view and the name view.
 */
package me.velnodor.android.app.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.velnodor.android.app.ui.models.StoreItemViewModel.StoreView
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.setTypefaceStyle
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemStoreBinding

class StoreAdapter : RecyclerView.Adapter<StoreAdapter.StoreViewHolder>() {

    inner class StoreViewHolder(
        private val binding: ItemStoreBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept as a field so the click listener reads the store from the holder's latest bind.
         */
        private lateinit var store: StoreView

        fun bind(view: StoreView) {
            store = view
            binding.countryName.text = store.country.name

            if (store.choosed) {
                binding.countryName.setTypefaceStyle(Typeface.BOLD)
                binding.choosedSign.visible()
            } else {
                binding.countryName.setTypefaceStyle(Typeface.NORMAL)
                binding.choosedSign.gone()
            }

            binding.root.setOnClickListener {
                onStoreClick?.invoke(null, store.country.code, null)
            }
        }

    }

    /**
     * Holds the same StoreView objects the caller passed in, so selectByCode changes their choosed
     * flag directly.
     */
    private var stores = arrayListOf<StoreView>()
    var onStoreClick: ((anchorView: View?, storeCode: String, storeName: TextView?) -> Unit)? = null
        private set

    /**
     * Only the country code is lower-cased, not storeCode, so a match needs a lower-case
     * storeCode. For example, code "DE" matches "de" but not "DE". If codes repeat, more than one
     * row can end up chosen.
     */
    fun selectByCode(storeCode: String) {
        stores.forEach { store ->
            store.choosed = store.country.code.lowercase() == storeCode
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(stores[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = ItemStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return StoreViewHolder(binding)
    }

    fun setStores(newStores: List<StoreView>) {
        stores.clear()
        stores.addAll(newStores)

        notifyDataSetChanged()
    }

    fun setOnStoreClick(listener: (anchorView: View?, storeCode: String, storeName: TextView?) -> Unit) {
        onStoreClick = listener
    }

    override fun getItemCount(): Int = stores.size


}
