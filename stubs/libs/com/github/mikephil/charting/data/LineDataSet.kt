/*
 * Stand-in for MPAndroidChart's LineDataSet (see Entry.kt): the points of one line, drawn in the
 * order given, and how the line is drawn. Points and values are drawn unless switched off; the
 * area under the line is filled only when switched on.
 */
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class LineDataSet(entries: List<Entry>, label: String?) : ILineDataSet {

    private val entries = ArrayList(entries)
    private var drawCircles = true
    private var drawValues = true
    private var drawFilled = false

    fun setDrawCircles(enabled: Boolean) {
        drawCircles = enabled
    }

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun setDrawFilled(filled: Boolean) {
        drawFilled = filled
    }

    override fun getEntryCount(): Int = entries.size
    override fun getEntryForIndex(index: Int): Entry = entries[index]
    override fun getColor(): Int = DEFAULT_COLOR
    override fun getFillColor(): Int = DEFAULT_COLOR
    override fun getFillAlpha(): Int = DEFAULT_FILL_ALPHA
    override fun isDrawCirclesEnabled(): Boolean = drawCircles
    override fun isDrawValuesEnabled(): Boolean = drawValues
    override fun isDrawFilledEnabled(): Boolean = drawFilled

    private companion object {
        val DEFAULT_COLOR = Color.rgb(140, 234, 255)
        const val DEFAULT_FILL_ALPHA = 85
    }
}
