package me.velnodor.android.app.ui.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import kotlin.math.min

/**
 * A progress pie: a ring with a sector inside it that grows clockwise from 12 o'clock. The level
 * is the percentage shown, so level 25 draws a quarter and 100 or more the whole circle.
 */
class PieProgressDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ringBounds = RectF()
    private val pieBounds = RectF()
    private var padding = 0f

    /**
     * A filled pie paints the sector solid; otherwise only its outline is drawn.
     */
    var isFilled = false
        set(value) {
            field = value
            invalidateSelf()
        }

    fun setColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    /**
     * The width of the ring and of the outlines, in dp.
     */
    fun setStrokeWidth(widthDp: Float, displayMetrics: DisplayMetrics) {
        paint.strokeWidth = widthDp * displayMetrics.density
        updateBounds(bounds)
    }

    /**
     * The gap between the ring and the pie, in dp.
     */
    fun setPadding(paddingDp: Float, displayMetrics: DisplayMetrics) {
        padding = paddingDp * displayMetrics.density
        updateBounds(bounds)
    }

    override fun draw(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        canvas.drawOval(ringBounds, paint)
        paint.style = if (isFilled) Paint.Style.FILL else Paint.Style.STROKE
        canvas.drawArc(pieBounds, -90f, 360f * min(level, 100) / 100f, true, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds(bounds)
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    private fun updateBounds(bounds: Rect) {
        // The circle is the largest square centred in the bounds, inset so the ring stays inside.
        val half = min(bounds.width(), bounds.height()) / 2f
        val ringInset = paint.strokeWidth / 2f
        ringBounds.set(bounds.exactCenterX() - half, bounds.exactCenterY() - half,
            bounds.exactCenterX() + half, bounds.exactCenterY() + half)
        ringBounds.inset(ringInset, ringInset)
        pieBounds.set(ringBounds)
        pieBounds.inset(ringInset + padding, ringInset + padding)
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
