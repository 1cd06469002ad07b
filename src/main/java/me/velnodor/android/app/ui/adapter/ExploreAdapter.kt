/*
 * Renders a vertical list of explore widgets, picking one of four row layouts from each
 * WidgetLocal's type: lead and regular rows each hold a horizontal RecyclerView, type 2 draws a
 * selection card with a like counter, and type 3 draws a title with a counter. Horizontal rows
 * share one ExploreItemsAdapter per widget uri, cached in adapters so that rebinding reuses it.
 * Their scroll state lives in holderPositions: it is written when a holder detaches or a child is
 * clicked, and read back on the next bind. Child clicks are raised again through the public
 * listener properties, with the row's uri added. setWidgets replaces all rows, while
 * updateSelection and updateProductInfo change data in place.
 */
package me.velnodor.android.app.ui.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.local.HolderItemPosition
import me.velnodor.android.app.data.entities.local.WidgetLocal
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.ui.BaseViewHolder
import me.velnodor.android.app.utils.dpToPx
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.invisible
import me.velnodor.android.app.utils.ioToMain
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemExploreTitleBinding
import me.velnodor.android.databinding.ItemLeadWidgetBinding
import me.velnodor.android.databinding.ItemSelectionBinding
import me.velnodor.android.databinding.ItemWidgetBinding
import timber.log.Timber

/**
 * settingsInteractor is handed to every row adapter this class creates, and it supplies the image
 * url prefix for selection cards.
 */
class ExploreAdapter(val settingsInteractor: ISettingsInteractor) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list whose order is the adapter order and whose element type is the view type;
     * updateSelection and toggleSelection change its elements in place.
     */
    private val widgets = arrayListOf<WidgetLocal>()
    /**
     * Saved first-visible index and pixel offset per horizontal row. Regular rows use the bare uri
     * as key and lead rows prefix it with "lead_", so a lead row and a regular row with the same
     * uri keep separate positions. Nothing here removes entries, and setWidgets leaves them in
     * place.
     */
    private val holderPositions = hashMapOf<String, HolderItemPosition>()
    /**
     * Row adapters keyed by bare uri and kept across setWidgets; a lead row and a regular row with
     * the same uri share one adapter.
     */
    val adapters = hashMapOf<String, ExploreItemsAdapter>()

    /**
     * Called when a selection card is tapped; emoji is an empty string when the widget has none.
     */
    var selectionClickListener: ((view: View, id: Long?, position: Int?, name: String?, emoji: String, lineUri: String?) -> Unit)? = null
    /**
     * Called when a selection card's like counter is tapped, with the liked state as it was before
     * the toggle that follows.
     */
    var counterClickListener: ((view: View, id: Long?, position: Int, isLiked: Boolean, lineUri: String?) -> Unit)? = null
    var itemClickListener: ((itemView: View, id: Long, isReviewed: Boolean, poster: String?, position: Int?, lineUri: String?) -> Unit)? = null
    var categoryClickListener: ((id: Long, status: String?, type: String, position: Int?, lineUri: String?) -> Unit)? = null
    var videoClickListener: ((view: View, videoUrl: String, movieId: Long?, position: Int?, lineUri: String?) -> Unit)? = null

    /**
     * Copies the elements of the caller's list instead of keeping it, so later changes to the
     * argument don't reach the adapter; every row is then redrawn.
     */
    fun setWidgets(widgets: ArrayList<WidgetLocal>) {
        this.widgets.clear()
        this.widgets.addAll(widgets)
        notifyDataSetChanged()
    }

    /**
     * Forwards the response to every cached row adapter, including adapters whose rows are off
     * screen or no longer in widgets.
     */
    fun updateProductInfo(productInfoResponse: ProductInfoResponse) {
        adapters.keys.forEach { line ->
            adapters[line]?.updateProductInfo(productInfoResponse)
        }
    }

    override fun getItemCount() = widgets.size

    /**
     * Finds the first type 2 widget whose id matches, copies the like and watched counts into it,
     * redraws only that row and returns. With no match, nothing changes.
     */
    fun updateSelection(updatedSelection: Selection) {
        widgets.forEachIndexed { index, widgetLocal ->
            if (widgetLocal.id == updatedSelection.id && widgetLocal.type == 2) {
                widgetLocal.apply {
                    liked = updatedSelection.liked
                    likesCount = updatedSelection.likesCount
                    watchedCount = updatedSelection.moviesWatched
                }
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * The widget type is the view type: 0 lead, 1 regular, 2 selection, 3 title. Any other value
     * gets the lead layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = widgets[position].type

    /**
     * Reads adapterPosition instead of the position argument; a holder of any other class is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WidgetViewHolder) holder.onBind(widgets[holder.adapterPosition])
        else if (holder is LeadWidgetViewHolder) holder.onBind(widgets[holder.adapterPosition])
        else if (holder is SelectionWidgetViewHolder) setupSelectionView(holder, holder.adapterPosition)
        else if (holder is TitleWidgetViewHolder) bindTitleWidget(holder, holder.adapterPosition)
    }

    /**
     * Only holders built on BaseViewHolder, the lead and regular rows, get these attach and detach
     * callbacks.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? BaseViewHolder<*>)?.onViewAttached()
    }

    /**
     * Detaching is handled as recycling, so a row's scroll position is saved each time it leaves
     * the screen.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? BaseViewHolder<*>)?.onViewRecycled()
    }

    /**
     * Lead and regular holders get setupViews here, once per holder, because their onBind casts
     * the list's layout manager to LinearLayoutManager and needs it set first.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                LeadWidgetViewHolder(
                    ItemLeadWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ).also { it.setupViews() }
            }
            1 -> {
                WidgetViewHolder(
                    ItemWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ).also { it.setupViews() }
            }
            2 -> {
                SelectionWidgetViewHolder(
                    ItemSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            3 -> {
                TitleWidgetViewHolder(
                    ItemExploreTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                LeadWidgetViewHolder(
                    ItemLeadWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ).also { it.setupViews() }
            }
        }
    }

    inner class WidgetViewHolder(
        private val binding: ItemWidgetBinding
    ) : BaseViewHolder<WidgetLocal>(binding.root) {

        /**
         * The widget bound last, read when saving scroll state; null before the first bind.
         */
        private var item: WidgetLocal? = null
        private var layoutManager: LinearLayoutManager? = null

        // Remembers the horizontal scroll state of this row, keyed by the row's uri
        private fun saveScrollPosition() {
            // The offset is the first visible child's left edge less 20 dp. At density 2, 20 dp is
            // 40 px, so a child at left 100 px saves offset 60.
            val position = layoutManager?.findFirstVisibleItemPosition()
            val offset = layoutManager?.findViewByPosition(position ?: 0)?.run {
                left - 20.dpToPx(itemView.context.resources.displayMetrics)
            }
            // Nothing is saved when the bound widget has no uri.
            item?.uri?.let {
                holderPositions[it] = HolderItemPosition(position ?: 0, offset ?: 0)
            }
        }

        override fun setupViews() {
            super.setupViews()
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.listView.layoutManager = layoutManager
        }

        override fun onViewRecycled() {
            saveScrollPosition()
            super.onViewRecycled()
        }

        /**
         * Restores saved scroll state, then takes the cached adapter for the uri or creates and
         * caches a new one, and points that adapter's click callbacks at this row. The callbacks
         * are reassigned on every bind, so the holder bound last for a uri receives the shared
         * adapter's clicks.
         */
        fun onBind(viewData: WidgetLocal) {
            item = viewData

            // Both values are null for a uri that has never been saved, so the row starts at index
            // 0 with offset 0.
            val offset = holderPositions[viewData.uri]?.offset
            val index = holderPositions[viewData.uri]?.index

            (if (adapters.containsKey(viewData.uri)) {
                // The cached row adapter takes the row's current items, so a refresh reaches it.
                adapters[viewData.uri]?.also { viewData.elements?.let { list -> it.replaceElements(list) } }
            } else {
                // The new adapter is cached before its elements are set; a widget with null
                // elements gets an adapter with no elements replaced.
                ExploreItemsAdapter(settingsInteractor).also {
                    adapters[viewData.uri] = it
                    viewData.elements?.let { list ->
                        it.replaceElements(list)
                    }
                }
            }).also { adapter ->
                binding.titleView.text = viewData.name
                binding.listView.adapter = adapter

                (binding.listView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    index ?: 0,
                    offset ?: 0
                )

                // Item and trailer clicks save scroll state first, so the row comes back at the
                // same place when rebound; the long click in this row does not save it.
                adapter?.itemClickListener = { view, id, isReviewed, poster, position ->
                    saveScrollPosition()
                    itemClickListener?.invoke(view, id, isReviewed, poster, position, viewData.uri)
                }
                adapter?.longClickListener = { id, status, type, position ->
                    categoryClickListener?.invoke(id, status, type, position, viewData.uri)
                }
                adapter?.trailerClickListener = { view, trailerUrl, movieId, position ->
                    saveScrollPosition()
                    videoClickListener?.invoke(view, trailerUrl, movieId, position, viewData.uri)
                }
            }
        }

    }

    inner class LeadWidgetViewHolder(
        private val binding: ItemLeadWidgetBinding
    ) : BaseViewHolder<WidgetLocal>(binding.root) {

        private var item: WidgetLocal? = null
        private var layoutManager: LinearLayoutManager? = null

        // Lead rows keep their scroll state under a separate "lead_" key
        private fun saveScrollPosition() {
            val position = layoutManager?.findFirstVisibleItemPosition()
            val offset = layoutManager?.findViewByPosition(position ?: 0)?.run {
                left - 20.dpToPx(itemView.context.resources.displayMetrics)
            }
            // The key is built even when item or its uri is null, and then becomes "lead_null".
            holderPositions["lead_${item?.uri}"] = HolderItemPosition(position ?: 0, offset ?: 0)
        }

        override fun setupViews() {
            super.setupViews()
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.layoutManager = layoutManager
        }

        override fun onViewRecycled() {
            saveScrollPosition()
            super.onViewRecycled()
        }

        /**
         * Same flow as WidgetViewHolder.onBind, except that the saved position is read under the
         * "lead_" key while the row adapter is still looked up by the bare uri.
         */
        fun onBind(viewData: WidgetLocal) {
            item = viewData

            val offset = holderPositions["lead_${viewData.uri}"]?.offset
            val index = holderPositions["lead_${viewData.uri}"]?.index

            (if (adapters.containsKey(viewData.uri)) {
                // The cached row adapter takes the row's current items, so a refresh reaches it.
                adapters[viewData.uri]?.also { viewData.elements?.let { list -> it.replaceElements(list) } }
            } else {
                ExploreItemsAdapter(settingsInteractor).also {
                    adapters[viewData.uri] = it
                    viewData.elements?.let { list ->
                        it.replaceElements(list)
                    }
                }
            }).also { adapter ->
                binding.text.text = viewData.name
                binding.recyclerView.adapter = adapter

                (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    index ?: 0,
                    offset ?: 0
                )
                adapter?.itemClickListener = { view, id, isReviewed, poster, position ->
                    saveScrollPosition()
                    itemClickListener?.invoke(view, id, isReviewed, poster, position, viewData.uri)
                }
                // Unlike the regular row, a long click here also saves the scroll state.
                adapter?.longClickListener = { id, status, type, position ->
                    saveScrollPosition()
                    categoryClickListener?.invoke(id, status, type, position, viewData.uri)
                }
                adapter?.trailerClickListener = { view, trailerUrl, movieId, position ->
                    saveScrollPosition()
                    videoClickListener?.invoke(view, trailerUrl, movieId, position, viewData.uri)
                }
            }
        }

    }

    /**
     * Flips liked and moves likesCount by one in the same direction: an unliked card with 5 likes
     * becomes liked with 6. It then redraws the row, which rebinds the counter from the changed
     * widget.
     */
    private fun toggleSelection(position: Int) {
        widgets[position].also { widget ->
            if (widget.liked) {
                widget.liked = false
                widget.likesCount = widget.likesCount.dec()
            } else {
                widget.liked = true
                widget.likesCount = widget.likesCount.inc()
            }
            notifyItemChanged(position)
        }
    }

    /**
     * Draws a selection card: colours from the widget's style strings or app defaults, an image or
     * an emoji, and the like counter, and then sets the click handlers.
     */
    private fun setupSelectionView(holder: SelectionWidgetViewHolder, position: Int) {
        val item = widgets[position]
        holder.binding.apply {

            // Style colour strings go through Color.parseColor, which throws
            // IllegalArgumentException on text it cannot parse; a null style or field uses the
            // resource colour.
            val listNameColor = item.style?.listNameColor?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(root.context, R.color.selection_name_text)

            val listSubstringColor = item.style?.listSubsctringColor?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(root.context, R.color.selection_count_text)

            textView1.setTextColor(listNameColor)
            textView2.setTextColor(listSubstringColor)
            textView5.setTextColor(listSubstringColor)
            textView3.setTextColor(listSubstringColor)

            textView1.text = item.name
            textView2.text = item.watchedCount.toString()
            textView3.text = item.elementsSize.toString()

            val backgroundColor = item.style?.listBackgroundColor?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(root.context, R.color.selection_card_background)

            // Tints the root background drawable with SRC_ATOP; the filter is set again on every
            // bind, so a reused holder takes the new row's colour.
            root.background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)

            if (item.listImage != null) {
                emoji.gone()
                backgroundImage.visible()

                // The image prefix arrives asynchronously, and by then the holder may show another
                // row. The load therefore runs only if the holder is still at the same position
                // and that slot still holds the same widget object. Errors are only logged.
                settingsInteractor.getSelectionImageUri(1f)
                    .ioToMain().subscribe(
                        { imageUrlPrefix ->
                            val corner = 7.dpToPx(root.resources.displayMetrics)
                            if (holder.adapterPosition == position && widgets.getOrNull(position) === item) Glide.with(root.context)
                                .load("${imageUrlPrefix}${item.listImage}")
                                .transform(
                                    CenterCrop(),
                                    RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL)
                                )
                                .into(backgroundImage)
                        },
                        { Timber.e(it) }
                    )

            } else {
                // Invisible rather than gone, so the image keeps its space whether or not the
                // emoji is shown.
                backgroundImage.invisible()
                if (item.emoji != null) {
                    emoji.visible()
                    emoji.text = item.emoji
                } else {
                    emoji.gone()
                }
            }

            // Liked cards use the liked icon, white text and the liked divider; unliked cards
            // choose the divider by whether an image is present.
            val resDrawable: Int
            val resTextColor: Int
            val dividerBackgroundRes: Int
            if (item.liked) {
                resDrawable = R.drawable.ic_like_small_liked
                resTextColor = android.R.color.white
                dividerBackgroundRes = R.drawable.divider_selection_liked
            } else {
                resDrawable = R.drawable.ic_like_small
                resTextColor = R.color.selection_like_text
                dividerBackgroundRes =
                    if (item.listImage != null) R.drawable.divider_selection_image
                    else R.drawable.divider_selection
            }

            textView4.setTextColor(ContextCompat.getColor(root.context, resTextColor))
            // A count of zero shows no text and no padding, so only the icon remains; any other
            // count gets 4 dp of padding.
            textView4.text =
                if (item.likesCount == 0) {
                    textView4.compoundDrawablePadding = 0
                    ""
                } else {
                    textView4.compoundDrawablePadding = 4.dpToPx(root.context.resources.displayMetrics)
                    item.likesCount.toString()
                }
            textView4.setCompoundDrawablesWithIntrinsicBounds(resDrawable, 0, 0, 0)

            divider.background = ContextCompat.getDrawable(root.context, dividerBackgroundRes)

            // Both handlers capture position from this bind. The counter reports the old liked
            // state and then toggles the local copy at once, so the card changes without waiting
            // for updateSelection.
            root.setOnClickListener {
                selectionClickListener?.invoke(it, item.id, position, item.name, item.emoji ?: "", item.uri)
            }
            textView4.setOnClickListener {
                counterClickListener?.invoke(it, item.id, position, item.liked, item.uri)
                toggleSelection(position)
            }

        }
    }

    /**
     * Shows the widget name and its element count; a count of zero or less hides the counter.
     */
    private fun bindTitleWidget(holder: TitleWidgetViewHolder, position: Int) {
        val item = widgets[position]
        holder.binding.apply {
            subtitleText.text = item.name
            if (item.elementsSize > 0) {
                counter.visible()
                counter.text = item.elementsSize.toString()
            } else {
                counter.gone()
            }
        }
    }

    /**
     * Selection and title holders are plain holders, so they get no attach or detach callbacks and
     * keep no scroll state.
     */
    class SelectionWidgetViewHolder(val binding: ItemSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    class TitleWidgetViewHolder(val binding: ItemExploreTitleBinding) : RecyclerView.ViewHolder(binding.root)

}
