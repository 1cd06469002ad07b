/*
 * Stand-in for DiscreteScrollView's ScaleTransformer (see ../DiscreteScrollView.kt): the centred
 * item keeps full size and items shrink towards minScale as they move one item away.
 */
package com.yarolegovich.discretescrollview.transform

import android.view.View
import kotlin.math.abs

class ScaleTransformer private constructor(private val minScale: Float) : DiscreteScrollItemTransformer {

    override fun transformItem(item: View, position: Float) {
        item.pivotX = item.width / 2f
        item.pivotY = item.height / 2f
        val scale = minScale + (MAX_SCALE - minScale) * (1f - abs(position))
        item.scaleX = scale
        item.scaleY = scale
    }

    class Builder {
        private var minScale = DEFAULT_MIN_SCALE

        fun setMinScale(scale: Float): Builder {
            minScale = scale
            return this
        }

        fun build(): ScaleTransformer = ScaleTransformer(minScale)
    }

    private companion object {
        const val MAX_SCALE = 1f
        const val DEFAULT_MIN_SCALE = 0.8f
    }
}
