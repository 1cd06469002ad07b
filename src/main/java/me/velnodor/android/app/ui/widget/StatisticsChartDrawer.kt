package me.velnodor.android.app.ui.widget

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * Draws the rating distribution of the insights screen as one filled outline on a LineChart.
 */
class StatisticsChartDrawer {

    private var chart: LineChart? = null

    fun attachTo(chart: LineChart) {
        this.chart = chart
    }

    /**
     * Replaces what the chart shows with the given points. Does nothing before attachTo.
     */
    fun draw(entries: List<Entry>) {
        val chart = chart ?: return
        val dataSet = LineDataSet(entries, "").apply {
            setDrawCircles(false)
            setDrawValues(false)
            setDrawFilled(true)
        }
        chart.data = LineData(dataSet)
        chart.invalidate()
    }
}
