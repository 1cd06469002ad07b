package me.velnodor.android.app.ui.widget

import com.google.android.material.appbar.AppBarLayout

/**
 * Lets the app bar be dragged by touch only while dragging is enabled.
 */
class AppBarDragCallback : AppBarLayout.Behavior.DragCallback() {

    private var dragEnabled = true

    fun setDragEnabled(enabled: Boolean) {
        dragEnabled = enabled
    }

    override fun canDrag(appBarLayout: AppBarLayout) = dragEnabled
}
