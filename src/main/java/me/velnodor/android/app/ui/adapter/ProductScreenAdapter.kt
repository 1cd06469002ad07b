/*
 * Shows a product's detail screen as one vertical list of mixed rows: a header, reviews, friend
 * ratings, overview, genres, cast and crew, related products, a season tab strip, season buttons,
 * a dropdown and episode rows. Each ProductView in the backing list is mapped to a number in
 * getItemViewType. onCreateViewHolder turns that number into a binding-backed holder, and
 * onBindViewHolder casts the item at that position for the holder's bind. New content arrives only
 * through updateItems, which diffs the old list against the new one. Every user action leaves
 * through actionCallback or swipeCallback, each keyed by a string, so the host must set those
 * lambdas for taps and swipes to have any effect.
 */
package me.velnodor.android.app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.Streaming
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.ui.models.ProductScreenViewModel
import me.velnodor.android.app.ui.widget.BounceInterpolatorCustom
import me.velnodor.android.app.ui.widget.Swipeable
import me.velnodor.android.app.utils.formatLongDate
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.invisible
import me.velnodor.android.app.utils.isExpired
import me.velnodor.android.app.utils.parseDateToMillis
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemProductCastCrewBinding
import me.velnodor.android.databinding.ItemProductDividerBinding
import me.velnodor.android.databinding.ItemProductEpisodeBinding
import me.velnodor.android.databinding.ItemProductEpisodesDropdownBinding
import me.velnodor.android.databinding.ItemProductGenresBinding
import me.velnodor.android.databinding.ItemProductHeaderBinding
import me.velnodor.android.databinding.ItemProductOverviewBinding
import me.velnodor.android.databinding.ItemProductRatingBinding
import me.velnodor.android.databinding.ItemProductRelatedBinding
import me.velnodor.android.databinding.ItemProductReviewBinding
import me.velnodor.android.databinding.ItemProductSeasonsBinding
import me.velnodor.android.databinding.ItemProductSeasonsButtonBinding

/**
 * The two interactors are passed on to the nested adapters that this class builds (posters,
 * reviews, friend ratings, cast). settingsInteractor also supplies the base URI that the header
 * prepends to streaming icon paths.
 */
class ProductScreenAdapter(val settingsInteractor: ISettingsInteractor,
                           val accountInteractor: IAccountInteractor) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list indexed by adapter position. Only updateItems replaces it, and getItemViewType,
     * getItemCount and onBindViewHolder all read from it.
     */
    private val items = arrayListOf<ProductScreenViewModel.ProductView>()
    /**
     * Single outlet for clicks. The key names the action, parameter carries a product id or a tab
     * position, and itemView is the view the action came from. Every call in this class passes
     * null as the last argument. While this is null, taps are silently dropped.
     */
    var actionCallback: ((key: String, parameter: Long?, itemView: View?, `object`: Any?) -> Unit)? = null
    /**
     * Fired only from a sideways swipe on an episode row, with key "episode_id_swiped" and the
     * episode's productId. The last argument is null.
     */
    var swipeCallback: ((key: String, parameter: Long?, objects: Any?) -> Unit)? = null

    /**
     * Compares a snapshot list with its replacement for updateItems. Row identity and content each
     * have their own rule.
     */
    class ProductScreenItemsDiffUtil(
        private val oldItems: List<ProductScreenViewModel.ProductView>,
        private val newItems: List<ProductScreenViewModel.ProductView>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size
        /**
         * Row identity depends entirely on ProductView's equals. Two rows match only when that
         * equality says so.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]
        /**
         * Contents count as changed when the row type differs. For type 9 they also count as
         * changed when the episode productId differs. Every other same-type pair is treated as
         * unchanged, so it is not rebound even if its fields differ.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            if (newItems[newItemPosition].type != oldItems[oldItemPosition].type) false
            else if (newItems[newItemPosition].type == 9) {
                // Assumes that any view whose type is 9 is an EpisodeProductView. Any other class
                // with that type would fail this cast.
                val new = newItems[newItemPosition] as ProductScreenViewModel.EpisodeProductView
                val old = oldItems[oldItemPosition] as ProductScreenViewModel.EpisodeProductView
                // Example: productId 41 against 41 is unchanged, while 41 against 52 is a change.
                // Two null ids, or two rows with no episode, also count as equal.
                new.episode?.userProductInfo?.productId == old.episode?.userProductInfo?.productId
            } else {
                true
            }
    }

    /**
     * The diff must be calculated while items still holds the old rows, because the callback keeps
     * a reference to this same list. Clearing first would compare against an empty list. Updates
     * are dispatched only after the new rows are in place, so any rebind they trigger reads the
     * new data. Example: 5 old rows plus one appended episode gives a single insert at position 5.
     */
    fun updateItems(newViews: List<ProductScreenViewModel.ProductView>) {
        val result = DiffUtil.calculateDiff(ProductScreenItemsDiffUtil(items, newViews))
        items.clear()
        items.addAll(newViews)
        result.dispatchUpdatesTo(this)
    }

    /**
     * The when tests in order and the first match wins. A view that is none of these classes gets
     * 0, which becomes a divider holder that is never bound. Each number here must match a branch
     * in onCreateViewHolder and the holder class tested in onBindViewHolder.
     */
    override fun getItemViewType(position: Int) =
        when (items[position]) {
            is ProductScreenViewModel.HeaderProductView -> 1
            is ProductScreenViewModel.ReviewProductView -> 2
            is ProductScreenViewModel.RatingProductView -> 3
            is ProductScreenViewModel.OverviewProductView -> 4
            is ProductScreenViewModel.GenresProductView -> 5
            is ProductScreenViewModel.CastCrewProductView -> 6
            is ProductScreenViewModel.RelatedProductView -> 7
            is ProductScreenViewModel.EmptySeasonProductView -> 10
            is ProductScreenViewModel.SeasonsProductView -> 8
            is ProductScreenViewModel.EpisodeProductView -> 9
            is ProductScreenViewModel.SeasonButtonProductView -> 11
            is ProductScreenViewModel.SeasonDropdownProductView -> 12
            else -> 0
        }

    /**
     * Equals items.size. A list cleared by updateItems with no new rows shows nothing.
     */
    override fun getItemCount() = items.count()

    /**
     * The review holder is set up here, once per holder, so its adapter and snap helper outlive
     * rebinding. Type 10 inflates a plain layout without a binding class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> HeaderProductViewHolder(ItemProductHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // setupReviews must run before the first bind, because bind uses the lateinit
            // reviewsAdapter that setupReviews creates.
            2 -> ReviewProductViewHolder(
                ItemProductReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                .apply { setupReviews() }
            3 -> RatingProductViewHolder(
                ItemProductRatingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            5 -> GenresProductViewHolder(
                ItemProductGenresBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            4 -> OverviewProductViewHolder(
                ItemProductOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            6 -> CastCrewProductViewHolder(
                ItemProductCastCrewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            7 -> RelatedProductViewHolder(
                ItemProductRelatedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            8 -> SeasonsViewHolder(
                ItemProductSeasonsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            9 -> EpisodeProductViewHolder(
                ItemProductEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            10 -> SeasonEmptyProductViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_product_empty_seasons, parent, false))
            11 -> SeasonButtonViewHolder(
                ItemProductSeasonsButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            12 -> SeasonDropdownProductViewHolder(
                ItemProductEpisodesDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> DefaultProductViewHolder(ItemProductDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Dispatch goes by holder class, and the item is cast to the matching view class. This holds
     * only while getItemViewType and onCreateViewHolder stay in step. DefaultProductViewHolder
     * matches no branch and receives nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderProductViewHolder -> holder.bind(items[position] as ProductScreenViewModel.HeaderProductView)
            is ReviewProductViewHolder -> holder.bind(items[position] as ProductScreenViewModel.ReviewProductView)
            is RatingProductViewHolder -> holder.bind(items[position] as ProductScreenViewModel.RatingProductView)
            is OverviewProductViewHolder -> holder.bind(items[position] as ProductScreenViewModel.OverviewProductView)
            is GenresProductViewHolder -> holder.bind(items[position] as ProductScreenViewModel.GenresProductView)
            is CastCrewProductViewHolder -> holder.bind(items[position] as ProductScreenViewModel.CastCrewProductView)
            is RelatedProductViewHolder -> holder.bind(items[position] as ProductScreenViewModel.RelatedProductView)
            is SeasonsViewHolder -> holder.bind(items[position] as ProductScreenViewModel.SeasonsProductView)
            is EpisodeProductViewHolder -> holder.bind(items[position] as ProductScreenViewModel.EpisodeProductView)
            is SeasonEmptyProductViewHolder -> holder.bind(items[position] as ProductScreenViewModel.EmptySeasonProductView)
            is SeasonButtonViewHolder -> holder.bind(items[position] as ProductScreenViewModel.SeasonButtonProductView)
            is SeasonDropdownProductViewHolder -> holder.bind(items[position] as ProductScreenViewModel.SeasonDropdownProductView)
        }
    }

    /**
     * Shows one tab per season and reports the user's tab choices as "season" actions carrying the
     * tab index.
     */
    inner class SeasonsViewHolder(private val ui: ItemProductSeasonsBinding) : RecyclerView.ViewHolder(ui.root) {

        private lateinit var viewData: ProductScreenViewModel.SeasonsProductView

        /**
         * Builds a tab from the custom season layout. The counter shows the rate when it is
         * non-null and is hidden otherwise. Highlight styling is applied only here, at creation,
         * to the tab that matched choosedSeason. The selection listener in bind does not change
         * any tab's styling.
         */
        private fun createTab(tabLayout: TabLayout, title: String, rate: Int?, isSelected: Boolean): TabLayout.Tab {
            return tabLayout.newTab().setCustomView(R.layout.item_product_season_tab).let { tab ->
                tab.customView?.findViewById<TextView>(R.id.season_title)?.text = title

                if (rate != null) {
                    tab.customView?.findViewById<TextView>(R.id.season_counter)?.let {
                        it.text = rate.toString()
                        it.visible()
                    }
                } else {
                    tab.customView?.findViewById<TextView>(R.id.season_counter)?.gone()
                }

                if (isSelected) {
                    tab.customView?.apply {
                        findViewById<View>(R.id.indicator)?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_item_review_indicator, context?.theme)
                        findViewById<TextView>(R.id.season_title)?.setTextColor(ContextCompat.getColor(context, R.color.colorAppAccent))
                    }
                }

                return@let tab
            }
        }

        /**
         * Stores the view data, rebuilds tabs when needed, selects the chosen tab, then attaches a
         * fresh listener. The steps run in this order so that the programmatic selection is not
         * reported.
         */
        fun bind(viewData: ProductScreenViewModel.SeasonsProductView) {
            ui.run {
                this@SeasonsViewHolder.viewData = viewData

                // Null seasons hide the strip and return before any tab or listener work.
                if (viewData.seasons != null) {
                    tabLayout.visible()
                } else {
                    tabLayout.gone()
                    return
                }

                // Listeners are removed before tabs are rebuilt and selected, so removeAllTabs and
                // select below do not invoke actionCallback. Without this, every rebind would send
                // a "season" action.
                tabLayout.clearOnTabSelectedListeners()
                // Tabs are rebuilt only when the season count differs from the current tab count.
                // Example: rebinding 3 seasons onto 3 existing tabs keeps the old tabs, including
                // their titles, rates and highlight.
                if (viewData.seasons == null || viewData.seasons!!.size != tabLayout.tabCount) {
                    tabLayout.removeAllTabs()
                    // A season with no product title gets an empty tab label.
                    viewData.seasons?.forEachIndexed { index, season ->
                        tabLayout.addTab(
                            createTab(
                                tabLayout,
                                season.product?.title ?: "",
                                season.userProductInfo?.rate,
                                viewData.choosedSeason == index)
                        )
                    }
                }

                // A null choosedSeason selects the first tab.
                tabLayout.getTabAt(viewData.choosedSeason ?: 0)?.select()

                // Added last, so it sees only selections made after bind, that is, the user's. The
                // tab position goes out as a Long and the TabLayout is passed as the view.
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        actionCallback?.invoke("season", tab?.position?.toLong(), tabLayout, null)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }
        }
    }

    /**
     * Shows related products in a horizontal list, with the whole section hidden when there are
     * none.
     */
    inner class RelatedProductViewHolder(private val ui: ItemProductRelatedBinding) : RecyclerView.ViewHolder(ui.root) {

        private lateinit var viewData: ProductScreenViewModel.RelatedProductView

        fun bind(viewData: ProductScreenViewModel.RelatedProductView) = ui.run {
            this@RelatedProductViewHolder.viewData = viewData

            // A new PosterAdapter and layout manager are created on every bind and replace
            // whatever the recycled holder had before.
            val adapter = PosterAdapter(settingsInteractor, accountInteractor).apply {
                viewType = 3
                itemClickListener = RelatedProductClick(this@ProductScreenAdapter)
            }

            recyclerView.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = adapter
            }

            // A null or empty product list hides relatedLayout entirely. Products are added only
            // in the non-empty case.
            if (viewData.products != null && viewData.products!!.isNotEmpty()) {
                adapter.addProducts(viewData.products!!)
                relatedLayout.visible()
            } else {
                relatedLayout.gone()
            }
        }
    }

    /**
     * Shows one of two season action bars, or neither, depending on the season's watched status
     * and released count.
     */
    private inner class SeasonButtonViewHolder(private val ui: ItemProductSeasonsButtonBinding) : RecyclerView.ViewHolder(ui.root) {

        private lateinit var viewData: ProductScreenViewModel.SeasonButtonProductView

        fun bind(viewData: ProductScreenViewModel.SeasonButtonProductView) = ui.run {
            this@SeasonButtonViewHolder.viewData = viewData

            // Only the exact status "watched" shows the unwatched/rate bar. The listeners are
            // attached only for the bar that becomes visible.
            if (viewData.season.userProductInfo?.status == "watched") {
                ui.textView3.setOnClickListener { v -> onRateSeasonClick(v) }
                ui.textView1.setOnClickListener { v -> onUnwatchedSeasonClick(v) }
                ui.allWatchedLayout.gone()
                ui.allUnwatchedLayout.visible()
            } else {
                // Only a released count of exactly 0 hides both bars. A null count is not 0, so it
                // falls through to the "mark watched" bar.
                if (viewData.season.product?.itemsReleasedCount == 0) {
                    ui.allUnwatchedLayout.gone()
                    ui.allWatchedLayout.gone()
                } else {
                    ui.textView2.setOnClickListener { v -> onWatchedSeasonClick(v) }
                    ui.allUnwatchedLayout.gone()
                    ui.allWatchedLayout.visible()
                }
            }
        }

        /**
         * Each of these handlers reports the season's productId, which is null when
         * userProductInfo is absent. The clicked view is not used.
         */
        private fun onRateSeasonClick(v: View?) {
            actionCallback?.invoke("rate_season_button", viewData.season.userProductInfo?.productId, null, null)
        }

        private fun onUnwatchedSeasonClick(v: View?) {
            actionCallback?.invoke("unwatched_season_button", viewData.season.userProductInfo?.productId, null, null)

        }

        private fun onWatchedSeasonClick(v: View?) {
            actionCallback?.invoke("watched_season_button", viewData.season.userProductInfo?.productId, null, null)
        }
    }

    /**
     * Shows a counter and reports a tap anywhere on the row as "season_dropdown" with no
     * parameter.
     */
    private inner class SeasonDropdownProductViewHolder(private val ui: ItemProductEpisodesDropdownBinding) : RecyclerView.ViewHolder(ui.root) {

        private lateinit var viewData: ProductScreenViewModel.SeasonDropdownProductView

        fun bind(viewData: ProductScreenViewModel.SeasonDropdownProductView) = ui.run {
            this@SeasonDropdownProductViewHolder.viewData = viewData

            // The counter is shown as its plain toString form.
            title.text = viewData.counter.toString()

            root.setOnClickListener { _ ->
                actionCallback?.invoke("season_dropdown", null, null, null)
            }
        }
    }

    /**
     * One episode row. A tap opens the episode, and a rightward drag toggles its watched state.
     * Touch handling is attached only to released episodes.
     */
    inner class EpisodeProductViewHolder(private val ui: ItemProductEpisodeBinding) : RecyclerView.ViewHolder(ui.root), Swipeable {

        private lateinit var viewData: ProductScreenViewModel.EpisodeProductView

        /**
         * Bounces the row back to x = 0 after the short tap nudge in the touch handler.
         */
        private fun resetPosition(ui: ItemProductEpisodeBinding) {
            with(ui.root) {
                animate()
                    .x(0f)
                    .setInterpolator(BounceInterpolatorCustom(0.15, 7.0))
                    .setDuration(350L)
                    .start()
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        fun bind(data: ProductScreenViewModel.EpisodeProductView) = ui.run {
            viewData = data

            // position is zero-based and the label is one-based. Example: position 0 shows "1".
            textViewThird.text = (data.position + 1).toString()
            textViewSecond.text = data.episode?.product?.title
            // A missing release date shows the TBA string instead of a formatted date.
            textViewFirst.text = data.episode?.product?.releaseDate?.formatLongDate() ?: root.resources.getString(R.string.date_tba)

            // True only when a release date exists and isExpired returns true for its parsed
            // millis. A null date gives false.
            val isReleased = data.episode?.product?.releaseDate?.let { isExpired(it.parseDateToMillis()) } == true

            // Any status other than "watched", including null, shows the unwatched icon.
            if (viewData.episode?.userProductInfo?.status != "watched") {
                statusEpisode.visible()
                statusWatchedEpisode.invisible()
            } else {
                statusEpisode.invisible()
                statusWatchedEpisode.visible()
            }

            if (isReleased) {
                textViewSecond.setTextColor(ContextCompat.getColor(root.context, R.color.colorAppAccent))
                // Per-gesture state captured by the listener closure below. A new set is created
                // on every bind, and the new listener replaces the old one.
                var cX = 0f
                var cY = 0f
                var touch = false
                var isDragging = false
                var sideSwipeAllowed = false
                var isChanged = false
                var initialX: Float? = null
                var initialY: Float? = null
                var deltaY = 0f
                var deltaX = 0f

                // dragging the row sideways past the threshold toggles the watched state, a tap opens the episode
                root.setOnTouchListener { _, event ->
                    if (!isDragging) {
                        // Before a drag is recognised, the deltas from the down point are measured
                        // on every event. Dragging starts once dx + dy exceeds 10 px, and a side
                        // swipe is locked in only if dx > dy at that moment. Example: dx 12, dy 2
                        // gives a sum of 14, so it is dragging and sideways. dx 3, dy 9 is
                        // dragging but never sideways for the rest of the gesture. On the
                        // ACTION_DOWN event itself initialX is still null, so both deltas stay 0.
                        initialX?.let { deltaX = event.rawX.minus(it) }
                        initialY?.let { deltaY = event.rawY.minus(it) }
                        isDragging = deltaX + deltaY > 10
                        sideSwipeAllowed = isDragging && deltaX > deltaY
                    } else {
                        // Once dragging, the deltas keep tracking the finger, but the side-swipe
                        // decision is not revisited.
                        initialX?.let { deltaX = event.rawX.minus(it) }
                        initialY?.let { deltaY = event.rawY.minus(it) }
                    }

                    // While a side swipe is allowed, the parent list is asked not to intercept, so
                    // its vertical scrolling cannot steal the horizontal drag. False hands control
                    // back.
                    root.parent.requestDisallowInterceptTouchEvent(sideSwipeAllowed)

                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            touch = true
                            // cX and cY hold the offset from finger to view, so a move can place
                            // the view at rawX + cX and keep the grab point under the finger.
                            // Example: root.x 0 and rawX 200 give cX -200. The finger at 350 then
                            // puts the row at x 150.
                            cX = root.x - event.rawX
                            cY = root.y - event.rawY
                            initialX = event.rawX
                            initialY = event.rawY
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // tap
                            val isTap = if (event.action == MotionEvent.ACTION_UP && abs(deltaX) < 1 && abs(deltaY) < 1) {
                                actionCallback?.invoke("episode_id", viewData.episode?.userProductInfo?.productId, textViewSecond, null)
                                true
                            } else {
                                false
                            }

                            // Every field returns to its starting value, so the next ACTION_DOWN
                            // begins a fresh gesture. A null initialX/initialY also skips the
                            // delta step for that down event.
                            touch = false
                            cX = 0f
                            cY = 0f
                            touch = false
                            isChanged = false
                            isDragging = false
                            sideSwipeAllowed = false
                            initialX = null
                            initialY = null
                            deltaY = 0f
                            deltaX = 0f

                            // A tap nudges the row 100 px right and then bounces back through
                            // resetPosition. Any other release bounces back straight from wherever
                            // the drag left the row.
                            if (isTap) {
                                root.animate()
                                    .x(100f)
                                    .setInterpolator(AccelerateDecelerateInterpolator())
                                    .setDuration(150L)
                                    .withEndAction {
                                        resetPosition(ui)
                                    }
                                    .start()
                            } else {
                                root.animate()
                                    .x(0f)
                                    .setInterpolator(BounceInterpolatorCustom(0.15, 7.0))
                                    .setDuration(450L)
                                    .start()
                            }

                            // Always lets the parent intercept again once the gesture ends.
                            root.parent?.requestDisallowInterceptTouchEvent(false)
                        }

                        // The row follows the finger only after a side swipe was locked in.
                        // Otherwise touch goes false, so the listener returns false for this
                        // event.
                        MotionEvent.ACTION_MOVE -> {
                            touch = true

                            if (sideSwipeAllowed) {
                                root.animate().x(event.rawX + cX).setDuration(0).start()

                                // The threshold is 140 px to the right, and isChanged limits the
                                // toggle to once per gesture. Example: a drag reaching dx 150
                                // toggles once, and continuing to 300 does nothing more. A
                                // leftward drag never passes the threshold.
                                if (deltaX > 140 && !isChanged) {
                                    isChanged = true
                                    swipeCallback?.invoke("episode_id_swiped", viewData.episode?.userProductInfo?.productId, null)

                                    // The status and icons flip here without waiting for any
                                    // response to swipeCallback. This writes into the view model
                                    // object held in items, so a later rebind shows the new state.
                                    // Toggling back sets the status to null, not to its earlier
                                    // value.
                                    if (viewData.episode?.userProductInfo?.status != "watched") {
                                        viewData.episode?.userProductInfo?.status = "watched"
                                        statusEpisode.invisible()
                                        statusWatchedEpisode.visible()
                                    } else {
                                        viewData.episode?.userProductInfo?.status = null
                                        statusEpisode.visible()
                                        statusWatchedEpisode.invisible()
                                    }
                                }
                            } else {
                                touch = false
                            }
                        }
                    }

                    // The listener's return value. It is true while a touch is active or a side
                    // swipe is moving the row. It is false after the release and for moves that
                    // are not sideways.
                    touch
                }
            } else {
                // Unreleased rows get the dimmed title, no unwatched icon and no touch listener.
                // Clearing the listener matters because a recycled holder may still carry one from
                // a released episode.
                statusEpisode.invisible()
                textViewSecond.setTextColor(root.resources.getColor(R.color.colorPrimaryDark))
                root.setOnTouchListener(null)
            }

            // The bottom divider is hidden with invisible, so it still reserves its space.
            if (viewData.bottomHeaderVisible) {
                bottomDivider.visible()
            } else {
                bottomDivider.invisible()
            }
        }
    }

    /**
     * The empty-season layout is static. bind only records the data.
     */
    private class SeasonEmptyProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var viewData: ProductScreenViewModel.EmptySeasonProductView

        fun bind(viewData: ProductScreenViewModel.EmptySeasonProductView) {
            this.viewData = viewData
        }
    }

    /**
     * Used for view type 0. onBindViewHolder never binds it, so it shows only its inflated layout.
     */
    private class DefaultProductViewHolder(private val ui: ItemProductDividerBinding) : RecyclerView.ViewHolder(ui.root)

    /**
     * Fills the header (title, date, status, streaming icons, tickets, counters, rating and watch
     * status) and routes its taps to actionCallback keys.
     */
    inner class HeaderProductViewHolder(private val ui: ItemProductHeaderBinding) : RecyclerView.ViewHolder(ui.root) {

        private lateinit var viewData: ProductScreenViewModel.HeaderProductView

        fun bind(viewData: ProductScreenViewModel.HeaderProductView) = ui.run {
            this@HeaderProductViewHolder.viewData = viewData

            textView3.text = viewData.title
            // A null release date shows the TBA string.
            textView2.text = viewData.releaseDate ?: root.resources.getString(R.string.date_tba)

            // The label is made visible first, so an unrecognised status has to hide it again.
            // "Running" and "ReturningSeries" share the returning text, and "Ended" and "Finished"
            // share the finished text.
            if (viewData.productStatus != null) {
                productStatus.visible()
                when (viewData.productStatus) {
                    "Rumored" -> productStatus.text = root.resources.getText(R.string.product_status_rumored)
                    "InProduction" -> productStatus.text = root.resources.getText(R.string.product_status_in_production)
                    "PostProduction" -> productStatus.text = root.resources.getText(R.string.product_status_post_production)
                    "Planned" -> productStatus.text = root.resources.getText(R.string.product_status_planned)
                    "Pilot" -> productStatus.text = root.resources.getText(R.string.product_status_pilot)
                    "PreProduction" -> productStatus.text = root.resources.getText(R.string.product_status_pre_production)
                    "Running" -> productStatus.text = root.resources.getText(R.string.product_status_returning)
                    "ReturningSeries" -> productStatus.text = root.resources.getText(R.string.product_status_returning)
                    "Ended" -> productStatus.text = root.resources.getText(R.string.product_status_finished)
                    "Finished" -> productStatus.text = root.resources.getText(R.string.product_status_finished)
                    "Canceled" -> productStatus.text = root.resources.getText(R.string.product_status_canceled)
                    else -> {
                        productStatus.text = ""
                        productStatus.gone()
                    }
                }
            } else {
                productStatus.text = ""
                productStatus.gone()
            }

            // Exactly "show" picks the episode label. Any other product type, or null, picks the
            // review label.
            textView16.text = if (viewData.productType == "show") root.resources.getText(R.string.c_episode) else root.resources.getText(R.string.c_review)


            // A non-empty list shows the streaming area and its button. A null or empty list takes
            // the else branch below.
            if (viewData.streamings != null && viewData.streamings.isNotEmpty()) {
                streamingsLayout.visible()
                streamingButton.visible()

                streamingButton.setOnClickListener { v -> onStreamingsTopClick(v) }
                streamingsLayout.setOnClickListener { v -> onStreamingsBottomClick(v) }

                // Only entries with an image URI are kept, which is what lets the branches below
                // read imageUri with !!.
                val streamings = arrayListOf<Streaming>().apply {
                    viewData.streamings.forEach { if (it.imageUri != null) add(it) }
                }

                // At most three icons are used, in reverse order. Example: filtered [A,B,C,D] puts
                // C in the first image, B in the second and A in the third, and D is dropped. With
                // [A,B], B goes to the first image, A to the second, and the third holder is
                // hidden. With zero usable entries, only the second and third holders are hidden.
                if (streamings.size > 2) {
                    streamings[2].imageUri?.let { loadStreamingImage(it, firstStreamingImage) }
                    streamings[1].imageUri?.let { secondStreamingHolderLayout.visible(); loadStreamingImage(it, secondStreamingImage) }
                    streamings[0].imageUri?.let { thirdStreamingHolderLayout.visible(); loadStreamingImage(it, thirdStreamingImage) }
                } else if (streamings.size == 2) {
                    secondStreamingHolderLayout.visible()
                    loadStreamingImage(streamings[1].imageUri!!, firstStreamingImage)
                    thirdStreamingHolderLayout.invisible()
                    loadStreamingImage(streamings[0].imageUri!!, secondStreamingImage)
                } else if (streamings.size == 1) {
                    thirdStreamingHolderLayout.invisible()
                    secondStreamingHolderLayout.invisible()
                    loadStreamingImage(streamings[0].imageUri!!, firstStreamingImage)
                } else {
                    secondStreamingHolderLayout.invisible()
                    thirdStreamingHolderLayout.invisible()
                }
            } else {
                // Listeners are cleared along with hiding, because a recycled header may still
                // hold the ones attached above.
                streamingsLayout.gone()
                streamingButton.gone()
                streamingButton.setOnClickListener(null)
                streamingsLayout.setOnClickListener(null)
            }

            // showTicketLink is nullable, and only an explicit true shows the ticket section.
            if (viewData.showTicketLink == true) {
                ticketLayout.visible()
                ticketLayout.setOnClickListener { v -> onShowtimesBottomClick(v) }
                imageView11.setOnClickListener { v -> onShowtimesTopClick(v) }
            } else {
                ticketLayout.gone()
                ticketLayout.setOnClickListener(null)
                imageView11.setOnClickListener(null)
            }

            // A null count leaves the counter text as it already was. Otherwise the value is shown
            // through toLong.
            if (viewData.wantCount != null) {
                textView11.text = viewData.wantCount.toLong().toString()
            }

            // The want list opens only for a positive count; a zero or null count clears the
            // listener here.
            if (viewData.wantCount != null && viewData.wantCount > 0) {
                group8.setOnClickListener { v -> onWantCounterClick(v) }
            } else {
                group8.setOnClickListener(null)
            }

            if (viewData.watchedCount != null) {
                textView14.text = viewData.watchedCount.toLong().toString()
            }

            // Same rule as the want counter: the watched list opens only for a count above zero.
            if (viewData.watchedCount != null && viewData.watchedCount > 0) {
                group9.setOnClickListener { v -> onWatchedCounterClick(v) }
            } else {
                group9.setOnClickListener(null)
            }

            // The review counter follows the same pattern: text only for a non-null count, and a
            // listener only for a count above zero.
            if (viewData.reviewCount != null) {
                textView7.text = viewData.reviewCount.toLong().toString()
            }

            if (viewData.reviewCount != null && viewData.reviewCount > 0) {
                group3.setOnClickListener { v -> onReviewCounterClick(v) }
            } else {
                group3.setOnClickListener(null)
            }

            when {
                // Only one rating is shown, picked in this order: own score, then IMDb, then
                // Tomatoes, then the empty label. Example: own score null, IMDb 7.5 and Tomatoes
                // 80 show "7.5" with the IMDb label. A tap then opens "rating", because a Tomatoes
                // value also exists.
                viewData.rateMust != null -> {
                    textView5.text = "${viewData.rateMust}%"
                    textView6.text = root.resources.getText(R.string.c_must)

                    // Opens the rating detail only if an IMDb or Tomatoes value exists. Otherwise
                    // it plays the header nudge.
                    group2.setOnClickListener { v -> onRatingWithViewClick(v) }
                }

                viewData.rateImdb != null -> {
                    textView5.text = viewData.rateImdb.toString()
                    textView6.text = root.resources.getText(R.string.c2_imdb)

                    if (viewData.rateTomatoes != null) {
                        group2.setOnClickListener { v -> onRatingClick(v) }
                    } else {
                        // With IMDb alone there is no detail to open, so the tap only animates.
                        group2.setOnClickListener { v -> onImdbRatingClick(v) }
                    }
                }

                viewData.rateTomatoes != null -> {
                    textView5.text = "${viewData.rateTomatoes}%"
                    textView6.text = root.resources.getText(R.string.c3_tomatoes)

                    group2.setOnClickListener { v -> onTomatoesRatingClick(v) }
                }

                else -> {
                    textView5.text = root.resources.getText(R.string.c_rating_empty)

                    group2.setOnClickListener { v -> onEmptyRatingClick(v) }
                }
            }

            // Watch status decides between the add buttons and the status button. A null status,
            // or one not listed here, leaves the views as the layout or an earlier bind left them.
            // Only the three show-related inactive states set textView15's text.
            if (viewData.status != null) {
                when (viewData.status) {
                    "inactive_show" -> {
                        buttonsLayout.visible()
                        changeStatusLayout.invisible()
                        checkImage.invisible()
                        activeButton.invisible()
                        textView15.text = root.context.getString(R.string.status_watch_next)
                    }
                    "want" -> {
                        buttonsLayout.invisible()
                        changeStatusLayout.visible()
                        checkImage.visible()
                        activeButton.visible()
                        activeButton.text = root.context.getString(R.string.status_in_watchlist)
                    }
                    "inactive" -> {
                        buttonsLayout.visible()
                        changeStatusLayout.invisible()
                        checkImage.invisible()
                        activeButton.invisible()
                    }
                    "inactive_finished_show" -> {
                        buttonsLayout.visible()
                        changeStatusLayout.invisible()
                        checkImage.invisible()
                        activeButton.invisible()
                        textView15.text = root.context.getString(R.string.status_watch_next)
                    }
                    "watching" -> {
                        buttonsLayout.invisible()
                        changeStatusLayout.visible()
                        checkImage.visible()
                        activeButton.visible()
                        activeButton.text = root.context.getString(R.string.status_watch_next)
                    }
                    "removed" -> {
                        buttonsLayout.visible()
                        changeStatusLayout.invisible()
                        checkImage.invisible()
                        activeButton.invisible()
                    }
                    "watched" -> {
                        buttonsLayout.invisible()
                        changeStatusLayout.visible()
                        checkImage.visible()
                        activeButton.visible()
                        activeButton.text = root.context.getString(R.string.status_seen)
                    }
                    "inactive_not_finished_show" -> {
                        buttonsLayout.visible()
                        changeStatusLayout.invisible()
                        checkImage.invisible()
                        activeButton.invisible()
                        textView15.text = root.context.getString(R.string.status_watch_next)
                    }
                }
            }

            // These three listeners are attached on every bind whatever the status, since the
            // visibility of their containers is what gates them.
            textView12.setOnClickListener { v -> onWantClick(v) }

            changeStatusLayout.setOnClickListener { v -> onChangeStatusClick(v) }

            textView15.setOnClickListener { v -> onWatchedClick(v) }
        }

        /**
         * Pushes four header views 20 px right. Each view's end action bounces it back through its
         * own settle function. Used as feedback when a rating tap has nothing to open.
         */
        fun animateHeaderViews() = ui.run {
            with(imageView4) {
                animate()
                    .translationX(20f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(150L)
                    .withEndAction { settleFirstView(ui) }
                    .start()
            }

            with(imageView5) {
                animate()
                    .translationX(20f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(150L)
                    .withEndAction { settleSecondView(ui) }
                    .start()
            }

            with(textView6) {
                animate()
                    .translationX(20f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(150L)
                    .withEndAction { settleThirdView(ui) }
                    .start()
            }

            with(textView5) {
                animate()
                    .translationX(20f)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(150L)
                    .withEndAction { settleFourthView(ui) }
                    .start()
            }
        }

        /**
         * Each settle function returns one view to translationX 0. Each is started only from the
         * end action of its own push-out animation.
         */
        private fun settleFirstView(ui: ItemProductHeaderBinding) {
            with(ui.imageView4) {
                animate()
                    .translationX(0f)
                    .setInterpolator(BounceInterpolatorCustom(0.15, 7.0))
                    .setDuration(350L)
                    .start()
            }
        }

        private fun settleSecondView(ui: ItemProductHeaderBinding) {
            with(ui.imageView5) {
                animate()
                    .translationX(0f)
                    .setInterpolator(BounceInterpolatorCustom(0.15, 7.0))
                    .setDuration(350L)
                    .start()
            }
        }

        private fun settleThirdView(ui: ItemProductHeaderBinding) {
            with(ui.textView6) {
                animate()
                    .translationX(0f)
                    .setInterpolator(BounceInterpolatorCustom(0.15, 7.0))
                    .setDuration(350L)
                    .start()
            }
        }

        private fun settleFourthView(ui: ItemProductHeaderBinding) {
            with(ui.textView5) {
                animate()
                    .translationX(0f)
                    .setInterpolator(BounceInterpolatorCustom(0.15, 7.0))
                    .setDuration(350L)
                    .start()
            }
        }

        /**
         * The header click handlers each send a fixed key with no parameter and no view. The
         * clicked view argument is not used.
         */
        private fun onStreamingsTopClick(v: View?) {
            actionCallback?.invoke("streamings_top", null, null, null)
        }

        private fun onStreamingsBottomClick(v: View?) {
            actionCallback?.invoke("streamings_bottom", null, null, null)
        }

        private fun onWantCounterClick(v: View?) {
            actionCallback?.invoke("want_counter", null, null, null)
        }

        private fun onWatchedCounterClick(v: View?) {
            actionCallback?.invoke("watched_counter", null, null, null)
        }

        private fun onReviewCounterClick(v: View?) {
            actionCallback?.invoke("review_counter", null, null, null)
        }

        /**
         * Reached only when rateMust is shown. It decides between opening the ratings and playing
         * the nudge.
         */
        private fun onRatingWithViewClick(v: View?) {
            if (viewData.rateImdb != null || viewData.rateTomatoes != null) {
                actionCallback?.invoke("rating", null, null, null)
            } else {
                animateHeaderViews()
            }
        }

        private fun onRatingClick(v: View?) {
            actionCallback?.invoke("rating", null, null, null)
        }

        private fun onTomatoesRatingClick(v: View?) {
            animateHeaderViews()
        }

        private fun onImdbRatingClick(v: View?) {
            animateHeaderViews()
        }

        private fun onEmptyRatingClick(v: View?) {
            animateHeaderViews()
        }

        private fun onWantClick(v: View?) {
            actionCallback?.invoke("want", null, null, null)
        }

        private fun onChangeStatusClick(v: View?) {
            actionCallback?.invoke("change_status", null, null, null)
        }

        private fun onWatchedClick(v: View?) {
            actionCallback?.invoke("watched", null, null, null)
        }

        private fun onShowtimesBottomClick(v: View?) {
            actionCallback?.invoke("showtimes_bottom", null, null, null)
        }

        private fun onShowtimesTopClick(v: View?) {
            actionCallback?.invoke("showtimes_top", null, null, null)
        }

        /**
         * Each call makes its own getStreamingIconUri request, so a header with three icons
         * requests the base URI three times. The returned disposable is not kept.
         */
        @SuppressLint("CheckResult")
        fun loadStreamingImage(imagePath: String, imageView: ImageView) {
            // getStreamingIconUri emits the streaming picture base URI that imagePath is appended to, and
            // the image request starts only after it arrives on the main thread. On error the error is only printed
            // and the image view keeps what it showed.
            settingsInteractor.getStreamingIconUri(0.15f)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any pending or finished load on this ImageView is cleared first, so a
                    // recycled view does not keep an earlier icon before the new one loads.
                    Glide.with(imageView).clear(imageView)
                    Glide.with(imageView)
                        .load(it + imagePath)
                        .into(imageView)
                }, {
                    it.printStackTrace()
                })
        }
    }

    /**
     * Reviews are shown as a horizontal pager. The adapter is created once per holder by
     * setupReviews and refilled on each bind.
     */
    inner class ReviewProductViewHolder(private val ui: ItemProductReviewBinding) : RecyclerView.ViewHolder(ui.root) {

        /**
         * Set only by setupReviews. If bind were called first, reading it would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var reviewsAdapter: ReviewAdapter
        private lateinit var viewData: ProductScreenViewModel.ReviewProductView

        fun bind(viewData: ProductScreenViewModel.ReviewProductView) = ui.run {
            this@ReviewProductViewHolder.viewData = viewData

            // A null or empty review list hides both the recycler and its surrounding layout.
            if (viewData.reviews != null && viewData.reviews.isNotEmpty()) {
                reviewsAdapter.setReviews(viewData.reviews)
                reviewRecycler.visible()
                reviewLayout.visible()
            } else {
                reviewRecycler.gone()
                reviewLayout.gone()
            }
        }

        /**
         * Runs once at holder creation. Moving it into bind would attach the snap helper
         * repeatedly, and SnapHelper throws IllegalStateException when the RecyclerView already
         * has a fling listener.
         */
        fun setupReviews() = ui.run {
            reviewsAdapter = ReviewAdapter(settingsInteractor).apply {
                setOnItemClickListener(ReviewClick(this@ProductScreenAdapter))
            }

            reviewRecycler.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = reviewsAdapter
            }

            // Makes each horizontal fling settle on a single review.
            PagerSnapHelper().attachToRecyclerView(reviewRecycler)
        }
    }

    /**
     * Shows friends' ratings in a horizontal list that is rebuilt on every bind.
     */
    inner class RatingProductViewHolder(private val ui: ItemProductRatingBinding) : RecyclerView.ViewHolder(ui.root) {

        private lateinit var viewData: ProductScreenViewModel.RatingProductView

        fun bind(viewData: ProductScreenViewModel.RatingProductView) = ui.run {
            this@RatingProductViewHolder.viewData = viewData

            // A new FriendRatingAdapter and layout manager replace the previous ones on each bind.
            val adapter = FriendRatingAdapter(settingsInteractor).apply {
                onReviewClick = RatingClick(this@ProductScreenAdapter)
            }

            ratingFriendRecycler.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = adapter
                // Nested scrolling is off, so the horizontal list does not pass its scroll on to
                // the enclosing list.
                it.isNestedScrollingEnabled = false
            }

            // Null and empty ratings both hide the section. Only a non-empty list is passed to the
            // adapter.
            if (viewData.ratings != null) {
                if (viewData.ratings.isNotEmpty()) {
                    adapter.updateReviews(viewData.ratings)
                    ratingFriendRecycler.visible()
                    ratingFriendLayout.visible()
                } else {
                    ratingFriendRecycler.gone()
                    ratingFriendLayout.gone()
                }
            } else {
                ratingFriendRecycler.gone()
                ratingFriendLayout.gone()
            }
        }
    }

    /**
     * Shows the overview text, or hides the section for a null or empty overview. This class needs
     * nothing from the outer adapter, so it is not inner.
     */
    private class OverviewProductViewHolder(private val ui: ItemProductOverviewBinding) : RecyclerView.ViewHolder(ui.root) {
        private lateinit var viewData: ProductScreenViewModel.OverviewProductView

        fun bind(viewData: ProductScreenViewModel.OverviewProductView) = ui.run {
            this@OverviewProductViewHolder.viewData = viewData

            if (viewData.overview != null && viewData.overview.isNotEmpty()) {
                textView1.text = viewData.overview
                overviewLayout.visible()
            } else {
                overviewLayout.gone()
            }
        }
    }

    /**
     * Shows genres as horizontal chips, with a new GenresAdapter on every bind.
     */
    inner class GenresProductViewHolder(private val ui: ItemProductGenresBinding) : RecyclerView.ViewHolder(ui.root) {

        fun bind(viewData: ProductScreenViewModel.GenresProductView) = ui.run {
            val genresAdapter = GenresAdapter()

            recyclerView.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = genresAdapter
            }

            // Null or empty genres hide genresLayout, and the adapter stays empty.
            if (viewData.genres != null && viewData.genres.isNotEmpty()) {
                genresLayout.visible()
                genresAdapter.addGenres(viewData.genres)
            } else {
                genresLayout.gone()
            }

            // The click listener is set after the genres are added. It is set on every bind, even
            // when the section is hidden.
            genresAdapter.itemClickListener = GenreClick(this@ProductScreenAdapter)
        }
    }

    /**
     * Shows cast and crew in a horizontal list, with a fresh CastCrewAdapter and layout manager on
     * each bind.
     */
    inner class CastCrewProductViewHolder(private val ui: ItemProductCastCrewBinding) : RecyclerView.ViewHolder(ui.root) {

        private lateinit var viewData: ProductScreenViewModel.CastCrewProductView

        fun bind(viewData: ProductScreenViewModel.CastCrewProductView) = ui.run {
            this@CastCrewProductViewHolder.viewData = viewData

            val adapter = CastCrewAdapter(settingsInteractor)

            recyclerView.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = adapter
                it.isNestedScrollingEnabled = false
            }

            adapter.apply {
                clickListener = CastCrewPersonClick(this@ProductScreenAdapter)
            }

            // Null and empty persons both hide castCrewLayout. Items are added only when the list
            // is non-empty.
            if (viewData.persons != null) {
                if (viewData.persons.isNotEmpty()) {
                    adapter.addItems(viewData.persons)
                    castCrewLayout.visible()
                } else {
                    castCrewLayout.gone()
                }
            } else {
                castCrewLayout.gone()
            }
        }
    }
}
