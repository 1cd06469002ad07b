package me.velnodor.android.app.ui.widget

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * The over-scroll of the OverScroll layout managers: a drag past either end of the list moves the
 * list by a third of the distance the rows could not scroll, and the list goes back into place
 * when the finger lifts.
 */
internal class OverScrollEffect {

    private var list: RecyclerView? = null
    private var dragging = false

    fun attach(view: RecyclerView?) {
        list = view
    }

    /**
     * scroll scrolls the rows and returns the distance it consumed. A drag back towards the content
     * first takes the stretch away.
     */
    fun scrollBy(dy: Int, scroll: (Int) -> Int): Int {
        val view = list
        if (view == null || !dragging) return scroll(dy)
        val stretch = view.translationY
        if (stretch != 0f && (stretch > 0) == (dy > 0)) {
            view.translationY = if (abs(dy / 3f) >= abs(stretch)) 0f else stretch - dy / 3f
            return dy
        }
        val consumed = scroll(dy)
        view.translationY -= (dy - consumed) / 3f
        return consumed
    }

    fun onScrollStateChanged(state: Int) {
        dragging = state == RecyclerView.SCROLL_STATE_DRAGGING
        list?.takeIf { !dragging && it.translationY != 0f }?.animate()?.translationY(0f)?.setDuration(250L)?.start()
    }
}
