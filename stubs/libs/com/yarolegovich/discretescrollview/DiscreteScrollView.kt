/*
 * Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry serves:
 * a horizontal RecyclerView that snaps one item to its centre, reports the centred item as the
 * current one, and lets an item transformer shape the items by their distance from the centre.
 * The snapping is the served RecyclerView's LinearSnapHelper.
 */
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer
import kotlin.math.abs
import kotlin.math.max

class DiscreteScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    fun interface OnItemChangedListener<T : ViewHolder> {
        fun onCurrentItemChanged(viewHolder: T?, adapterPosition: Int)
    }

    private val snapHelper = LinearSnapHelper()
    private val itemChangedListeners = ArrayList<OnItemChangedListener<*>>()
    private var itemTransformer: DiscreteScrollItemTransformer? = null
    private var itemTransitionTimeMillis = DEFAULT_TRANSITION_TIME_MILLIS
    private var requestedPosition = NO_POSITION

    /** The adapter position of the centred item, or NO_POSITION while there is none. */
    var currentItem = NO_POSITION
        private set

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        clipToPadding = false
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                applyItemTransformer()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) updateCurrentItem()
            }
        })
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer) {
        itemTransformer = transformer
        applyItemTransformer()
    }

    /** The time a move of one item takes when scrolled to smoothly. */
    fun setItemTransitionTimeMillis(millis: Int) {
        itemTransitionTimeMillis = millis
    }

    fun addOnItemChangedListener(onItemChangedListener: OnItemChangedListener<*>) {
        itemChangedListeners.add(onItemChangedListener)
    }

    override fun scrollToPosition(position: Int) {
        requestedPosition = position
        // With the side padding set in onLayout, an item put at the start edge stands in the centre.
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    override fun smoothScrollToPosition(position: Int) {
        val manager = layoutManager ?: return
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2

            override fun calculateTimeForScrolling(dx: Int): Int {
                val itemSize = max(1, getChildAt(0)?.width ?: width)
                return max(1, itemTransitionTimeMillis * abs(dx) / itemSize)
            }
        }
        scroller.targetPosition = position
        manager.startSmoothScroll(scroller)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val first = getChildAt(0)
        if (first != null) {
            // Side padding of half the free width lets the first and the last item be centred too;
            // once it changes, the item asked for (else the current one, else the first) is laid
            // out again, at once, in the centre.
            val side = max(0, (width - first.width) / 2)
            if (side != paddingLeft || side != paddingRight) {
                setPadding(side, paddingTop, side, paddingBottom)
                val keep = when {
                    requestedPosition != NO_POSITION -> requestedPosition
                    currentItem != NO_POSITION -> currentItem
                    else -> 0
                }
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(keep, 0)
                super.onLayout(changed, l, t, r, b)
            }
            requestedPosition = NO_POSITION
        }
        applyItemTransformer()
        if (scrollState == SCROLL_STATE_IDLE) updateCurrentItem()
    }

    private fun applyItemTransformer() {
        val transformer = itemTransformer ?: return
        val centre = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childCentre = (child.left + child.right) / 2f
            val position = ((childCentre - centre) / max(1, child.width)).coerceIn(-1f, 1f)
            transformer.transformItem(child, position)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateCurrentItem() {
        val manager = layoutManager ?: return
        val centred = snapHelper.findSnapView(manager) ?: return
        val position = getChildAdapterPosition(centred)
        if (position == NO_POSITION || position == currentItem) return
        currentItem = position
        val holder = getChildViewHolder(centred)
        for (listener in itemChangedListeners.toList()) {
            (listener as OnItemChangedListener<ViewHolder>).onCurrentItemChanged(holder, position)
        }
    }

    private companion object {
        const val DEFAULT_TRANSITION_TIME_MILLIS = 150
    }
}
