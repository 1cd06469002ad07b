/*
 * Stand-in for MPAndroidChart's line data set interface (see ../../data/Entry.kt): what the
 * LineChart stand-in reads from a set to draw it.
 */
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry

interface ILineDataSet {
    fun getEntryCount(): Int
    fun getEntryForIndex(index: Int): Entry
    fun getColor(): Int
    fun getFillColor(): Int
    fun getFillAlpha(): Int
    fun isDrawCirclesEnabled(): Boolean
    fun isDrawValuesEnabled(): Boolean
    fun isDrawFilledEnabled(): Boolean
}
