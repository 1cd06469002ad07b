/*
 * Stand-in for MPAndroidChart's LineData (see Entry.kt): the line sets one LineChart draws.
 */
package com.github.mikephil.charting.data

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class LineData(vararg dataSets: ILineDataSet) {
    val dataSets: List<ILineDataSet> = dataSets.toList()
}
