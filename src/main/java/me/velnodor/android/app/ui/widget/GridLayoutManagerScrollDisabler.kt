package me.velnodor.android.app.ui.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A vertical grid whose scrolling can be switched off, for example while a popup covers the list.
 */
class GridLayoutManagerScrollDisabler(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    var isScrollEnabled = true

    override fun canScrollVertically() = isScrollEnabled && super.canScrollVertically()
}
