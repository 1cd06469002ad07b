/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves (it is
 * published on JitPack only): one point of a chart, x and y.
 */
package com.github.mikephil.charting.data

open class Entry(val x: Float, val y: Float)
