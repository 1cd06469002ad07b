/*
 * Wraps a LinearLayoutManager with OverScrollEffect. Attach and detach give the effect its
 * RecyclerView. Vertical scrolls pass through the effect with the base scroll as the callback, and
 * scroll state changes go to it after the base class.
 */
package me.velnodor.android.app.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager whose list stretches when dragged past its ends (see OverScrollEffect).
 */
class OverScrollLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private val overScroll = OverScrollEffect()

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        // Without this view the effect forwards every scroll unchanged.
        overScroll.attach(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        // Dropped on detach so the effect holds no view that left the window.
        overScroll.attach(null)
    }

    /**
     * Only vertical scrolls are routed through the effect, so a horizontal orientation scrolls
     * without stretching.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?) =
        overScroll.scrollBy(dy) { super.scrollVerticallyBy(it, recycler, state) }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        overScroll.onScrollStateChanged(state)
    }
}
