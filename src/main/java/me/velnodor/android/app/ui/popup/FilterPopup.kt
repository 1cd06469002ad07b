/*
 * A non-focusable, full-width popup for choosing how a list is sorted and filtered. Call init
 * first: it inflates the layout, and onViewCreated wires a horizontal sort carousel that snaps.
 * Whichever sort item settles at the snap point becomes selected and is reported through
 * onSortChanged. onViewCreated also wires a horizontal filter grid whose changes are forwarded
 * through onFilterChanged, a confirm button that reports the stored name, and a root tap that
 * dismisses the popup. The setters then push data and state into the adapters and views, and user
 * actions leave through the callbacks.
 */
package me.velnodor.android.app.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.local.Filter
import me.velnodor.android.app.data.entities.local.Sorting
import me.velnodor.android.app.ui.adapter.FilterAdapter
import me.velnodor.android.app.ui.adapter.SortingAdapter
import me.velnodor.android.app.utils.dpToPx
import me.velnodor.android.app.utils.getSnapPosition
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible

class FilterPopup(private val context: Context) : PopupWindow(context), PopupInterface {

    private var popupView: View? = null
    private var colorView: View? = null
    private var progressView: View? = null
    private var name: String? = null

    private var filterButton: View? = null
    private var sortButton: View? = null
    private var confirmButton: View? = null

    private var sortingAdapter = SortingAdapter()
    private var filterAdapter = FilterAdapter()

    private var gridLayoutManager: StaggeredGridLayoutManager? = null

    private var onSortChanged: ((Int, Any?) -> Unit)? = null
    private var onFilterChanged: ((Int, Filter) -> Unit)? = null
    private var onNameSelected: ((String) -> Unit)? = null

    fun init() {
        setupWindow()
        inflateContent()
    }

    fun setupWindow() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Neither focusable nor outside-touchable, so touches outside the popup reach the window
        // beneath; the popup closes through the root tap handler instead.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(context.resources.getDrawable(android.R.color.transparent))
    }

    fun inflateContent() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.popup_filter, null)

        onViewCreated(contentView)
    }

    fun onViewCreated(root: View?) {
        if (root == null) {
            return
        }

        // One snap helper is shared by the tap-to-center callback and the idle scroll listener, so
        // both work out the same snap target.
        val snapHelper = LinearSnapHelper()

        root.findViewById<ConstraintLayout>(R.id.filter_popup)?.setOnClickListener(this::handleClose)

        // findViewById is treated as nullable here, so a listener is attached only when the
        // confirm view exists.
        confirmButton = root.findViewById<View?>(R.id.filter_popup_confirm).apply {
            this?.setOnClickListener(this@FilterPopup::handleApply)
        }

        filterButton = root.findViewById(R.id.filter_popup_filter_button)
        sortButton = root.findViewById(R.id.filter_popup_sort_button)

        // The no-op listener makes this view clickable, so it consumes taps instead of letting
        // them pass through.
        root.findViewById<View>(R.id.filter_popup_void)?.setOnClickListener(this::handleEmptyClick)

        root.findViewById<RecyclerView>(R.id.filter_popup_sort_value).apply {
            layoutManager = LinearLayoutManager(this@FilterPopup.context, LinearLayoutManager.HORIZONTAL, false)

            // Posting waits until the tapped view is laid out. If the distance to its snap point
            // is, say, [120, 0], the list scrolls 120 px sideways. A zero distance skips the
            // scroll, and the idle listener below then reports the selection.
            sortingAdapter.setOnSortingSelected { position, view ->
                view?.post {
                    val rv = this
                    val lm = (rv.layoutManager as LinearLayoutManager)
                    val snapDistance = snapHelper.calculateDistanceToFinalSnap(lm, view)
                    if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
                        rv.smoothScrollBy(snapDistance[0], snapDistance[1])
                    }
                }
            }

            adapter = sortingAdapter

            // attachToRecyclerView throws if a fling listener is already set, so this guard lets
            // onViewCreated run again on the same list.
            if (onFlingListener == null) {
                snapHelper.attachToRecyclerView(this)
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires on every idle state, including after the programmatic scroll above, so
                    // the selection and callback may repeat for the same position. The second
                    // callback argument is always null here.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val snap = snapHelper.getSnapPosition(this@apply)
                        sortingAdapter.selectSorting(snap)
                        onSortChanged?.invoke(snap, null)
                    }
                }
            })

            // This guard keeps repeated onViewCreated calls from stacking spacing decorations.
            if (itemDecorationCount == 0) {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        recyclerView: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // adapterPosition can be NO_POSITION (-1); that case falls to the
                        // middle-item branch.
                        val position = recyclerView.getChildViewHolder(view).adapterPosition
                        val dpSpacing = 15
                        // 15 dp is converted to pixels for the current display.
                        val spacing = dpSpacing.dpToPx(
                            this@FilterPopup.getContext().getResources().getDisplayMetrics()
                        )

                        // First and last items are offset so they can sit in the middle of the list
                        if (position == 0 || position == state.itemCount - 1) {
                            // measure(0, 0) uses UNSPECIFIED specs, which gives the item's natural
                            // width. For a 1080 px list and a 200 px item, margin = 540 - 100 =
                            // 440, so the item's centre lands at 440 + 100 = 540, the list's
                            // centre.
                            view.measure(0, 0);
                            val width = view.measuredWidth

                            val margin = recyclerView.measuredWidth / 2 - width/ 2

                            if (position == 0) {
                                outRect.left = margin
                                outRect.right = spacing
                            } else {
                                outRect.left = spacing
                                outRect.right = margin
                            }
                        } else {
                            outRect.right = spacing
                            outRect.left = spacing
                        }
                    }
                })
            }
        }

        root.findViewById<RecyclerView>(R.id.filter_popup_filter_values).apply {
            // Two spans in a horizontal staggered grid give two rows that scroll sideways;
            // setFilters may reduce this to one.
            gridLayoutManager = StaggeredGridLayoutManager(2, LinearLayoutManager.HORIZONTAL)
            layoutManager = gridLayoutManager
            // The lambda reads onFilterChanged at call time, so a listener set after init is still
            // used.
            filterAdapter.onFilterChanged = { position, filter ->
                onFilterChanged?.invoke(position, filter)
            }
            adapter = filterAdapter
        }

        colorView = root.findViewById(R.id.filter_popup_color)
        progressView = root.findViewById(R.id.filter_popup_progress)
        popupView = root
    }

    fun setFilters(filters: List<Filter>) {
        // Fewer than three filters use one row, so 2 filters give one row and 5 give two. Before
        // init the span count is left alone, but the adapter is still updated.
        gridLayoutManager?.spanCount = if (filters.size < 3) 1 else 2
        filterAdapter.replaceFilters(filters)
    }

    fun setColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string such
        // as a missing '#'.
        colorView?.setBackgroundColor(Color.parseColor(color))
    }

    /**
     * Shows the progress view while the list under the popup reloads.
     */
    var onProgress: Boolean = false
        set(value) {
            field = value
            // The flag is stored even before init; visibility changes only once progressView
            // exists.
            if (value) progressView?.visible() else progressView?.gone()
        }

    fun setSortings(sortings: List<Sorting>) {
        sortingAdapter.setSortings(sortings)
    }
    fun getSortingAdapter() = sortingAdapter

    fun setName(name: String) {
        this.name = name
    }

    fun setApplyMode(isApply: Boolean) {
        // The two states are exclusive: either the confirm button alone, or the sort and filter
        // buttons without it.
        if (isApply) {
            confirmButton?.gone()
            sortButton?.visible()
            filterButton?.visible()
        } else {
            confirmButton?.visible()
            sortButton?.gone()
            filterButton?.gone()
        }
    }

    fun setOnSortChanged(listener: ((Int, Any?) -> Unit)?) {
        onSortChanged = listener
    }
    fun getOnSortChanged() = onSortChanged

    fun setOnFilterChanged(listener: ((Int, Filter) -> Unit)?) {
        onFilterChanged = listener
    }
    fun getOnFilterChanged() = onFilterChanged

    fun setOnNameSelected(listener: ((String) -> Unit)?) {
        onNameSelected = listener
    }

    /**
     * Measures the content unconstrained on each call and returns its pixel height instead of the
     * WRAP_CONTENT value set in setupWindow. It returns 0 before init.
     */
    override fun getHeight(): Int {
        popupView?.measure(0, 0)
        return popupView?.measuredHeight ?: 0
    }

    private fun handleClose(view: View) {
        dismiss()
    }

    /**
     * Reports nothing until setName has been called; the stored name is never cleared.
     */
    private fun handleApply(view: View) {
        name?.let { onNameSelected?.invoke(it) }
    }

    private fun handleEmptyClick(view: View) {
        // Do nothing
    }

    /**
     * Exposes the constructor context, which the spacing decoration uses to read display metrics.
     */
    fun getContext() = context

    companion object
}
