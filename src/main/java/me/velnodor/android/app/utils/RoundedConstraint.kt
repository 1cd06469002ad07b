/*
 * A ConstraintLayout that clips its own drawing and its children to a rectangle with 8dp rounded
 * corners.
 */
package me.velnodor.android.app.utils

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout whose content is clipped to rounded corners.
 */
class RoundedConstraint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // 8dp in pixels, for example 24px at density 3. It is fixed at construction.
        val radius = 8 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Computed on each outline request, so the shape follows the current size.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Makes drawing clip to the rounded outline.
        clipToOutline = true
    }
}
