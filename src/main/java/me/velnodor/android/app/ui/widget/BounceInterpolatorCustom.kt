package me.velnodor.android.app.ui.widget

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.exp

/**
 * A damped bounce: the value overshoots 1 and swings back around it, each swing smaller. A smaller
 * amplitude damps the swings sooner, a larger frequency makes more of them.
 */
class BounceInterpolatorCustom(private val amplitude: Double, private val frequency: Double) : Interpolator {

    override fun getInterpolation(time: Float): Float =
        (-1 * exp(-time / amplitude) * cos(frequency * time) + 1).toFloat()
}
