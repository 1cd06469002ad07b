/*
 * AppBarLayout drag callback whose canDrag answer is the mutable dragEnabled flag, false by
 * default.
 */
package me.velnodor.android.app.utils

import com.google.android.material.appbar.AppBarLayout

class DragableCallback : AppBarLayout.Behavior.DragCallback() {

    var dragEnabled: Boolean = false

    override fun canDrag(appBarLayout: AppBarLayout): Boolean = dragEnabled
}
