/*
 * Shows Streaming entries in a RecyclerView, each row with a name, a subtitle chosen from the
 * item's type and its subscription, price and comingSoon fields, and a logo loaded by Glide. The
 * logo's base URI is fetched asynchronously from settingsInteractor on every bind. updateItems
 * replaces the whole backing list, onCreateViewHolder inflates rows and onBindViewHolder hands
 * each item to the holder's bind. A tap reports a prefix, a link, null and the row position
 * through clickListener, which callers assign after construction.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.Streaming
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemStreamingBinding
import timber.log.Timber

class StreamingAdapter(val settingsInteractor: ISettingsInteractor) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<Streaming>()

    /**
     * Arguments are a prefix (a Play Store URL or "link"), a possibly null link, a value this
     * adapter always passes as null, and the row's adapterPosition; while the listener is null,
     * taps do nothing.
     */
    var clickListener: ((String, String?, Int?, Int) -> Unit)? = null

    inner class StreamingViewHolder(private val binding: ItemStreamingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are reused, so the click handler and the image callback read the item bound most
         * recently rather than one captured earlier.
         */
        private lateinit var streaming: Streaming

        fun bind(item: Streaming) {
            streaming = item
            binding.apply {
                textView1.text = item.name

                // For okko, a subscription with a price shows subscription and one without a price
                // shows subscription_free. A price alone shows subscription, and neither leaves
                // the subtitle visible but empty. comingSoon overrides all of these, so
                // subscription=false, price set and comingSoon=true ends as soon.
                if (streaming.type == "okko") {
                    binding.streamingSubtitle.visible()
                    // Clearing first stops a reused row from keeping the previous item's subtitle
                    // when no branch below sets text.
                    binding.streamingSubtitle.text = null
                    if (streaming.subscription) {
                        binding.streamingSubtitle.apply {
                            text = if (streaming.price != null) {
                                root.resources.getText(R.string.subscription)
                            } else {
                                root.resources.getText(R.string.subscription_free)
                            }
                        }
                    } else if (streaming.price != null) {
                        binding.streamingSubtitle.apply {
                            text = root.resources.getText(R.string.subscription)
                        }
                    }
                    if (streaming.comingSoon)
                        binding.streamingSubtitle.apply {
                            text = root.resources.getText(R.string.soon)
                        }
                } else {
                    if (streaming.subscription) {
                        binding.streamingSubtitle.apply {
                            visible()
                            text = root.resources.getText(R.string.streaming_subscription)
                        }
                    } else {
                        // Hiding is required because an okko row bound earlier may have left this
                        // reused view visible.
                        binding.streamingSubtitle.gone()
                    }
                }

                // The callback runs on the main thread and concatenates the returned base with
                // imageUri; on error the placeholder stays and the error is logged.
                settingsInteractor.getStreamingIconUri(0.15f)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Glide
                            .with(root.context)
                            .load(it + streaming.imageUri)
                            .centerCrop()
                            .placeholder(R.drawable.img_img_streaming_logo)
                            .into(imageView)
                    }, {
                        Timber.e(it)
                    })

                root.setOnClickListener {
                    // The first link of type "android" wins, and the labelled return skips both
                    // the remaining links and the fallback below. With no links, or none of that
                    // type, streaming.link is sent instead.
                    if (streaming.type == "google_play") {
                        streaming.links?.let { links ->
                            for (link in links) {
                                if (link.type == "android") {
                                    clickListener?.invoke(
                                        "https://play.google.com/store/apps/details?id=",
                                        link.url,
                                        null,
                                        adapterPosition
                                    )
                                    return@setOnClickListener
                                }
                            }
                        }
                        clickListener?.invoke(
                            "https://play.google.com/store/apps/details?id=",
                            streaming.link,
                            null,
                            adapterPosition
                        )
                    } else {
                        // Same search as above, but every result is reported under the "link"
                        // prefix.
                        streaming.links?.let { links ->
                            for (link in links) {
                                if (link.type == "android") {
                                    clickListener?.invoke(
                                        "link",
                                        link.url,
                                        null,
                                        adapterPosition
                                    )
                                    return@setOnClickListener
                                }
                            }
                        }
                        clickListener?.invoke("link", streaming.link, null, adapterPosition)
                    }

                }
            }
        }
    }

    /**
     * addAll copies the elements, so later changes to the caller's list do not affect the rows
     * until updateItems is called again.
     */
    fun updateItems(newItems: List<Streaming>) {
        items.apply {
            clear()
            addAll(newItems)
        }
        // Every row is rebound, because no per-item change information is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates StreamingViewHolder, so this check passes for every
        // holder this adapter makes.
        if (holder is StreamingViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemStreamingBinding.inflate(inflater, parent, false)
        return StreamingViewHolder(binding)
    }
}
