/*
 * Turns a rating distribution into chart Entry points tracing an outline: ten bars scaled so the
 * largest count reaches twice the 50 base height, framed by points at the origin and at x 11.
 */
package me.velnodor.android.app.utils

import com.github.mikephil.charting.data.Entry

import me.velnodor.android.app.data.entities.responses.RatesDistribution

object EntriesFactory {

    private val barCount = 10
    private val chartHeight = 50f
    val origin = 0f
    val xMax = barCount + 1f

    fun createEntries(ratings: List<RatesDistribution>?): List<Entry> {
        if (ratings == null || ratings.isEmpty()) return emptyList()
        val counts = ratings.toCountArray()
        val maxCount = ratings.findMaxValue()
        val values = scaleValues(counts, maxCount)
        return buildEntries(values)
    }

    private fun List<RatesDistribution>.findMaxValue(): Float {
        return (maxByOrNull { it.count }?.count ?: 0).toFloat()
    }

    private fun List<RatesDistribution>.toCountArray(): Array<Int> {
        val counts = Array(barCount) { 0 }
        // Rates are used as 1-based bar indexes, so a rate outside 1..10 throws, and a repeated
        // rate keeps its last count.
        forEach { dist -> counts[dist.rate - 1] = dist.count }
        return counts
    }

    /**
     * Example: counts 2 and 4 with max 4 give 25 and 50, then 75 and 100 after the shift; zero
     * counts, or an all-zero max, stay at the 50 baseline.
     */
    private fun scaleValues(counts: Array<Int>, maxCount: Float): List<Float> {
        return counts
            .map { if (maxCount == 0f) 0f else (it / maxCount) * chartHeight }
            .map { chartHeight + it }
    }

    /**
     * The two leading points drop from the origin up to the baseline, and the last point returns
     * to the baseline at xMax after the ten bars at x 1 to 10.
     */
    private fun buildEntries(values: List<Float>): List<Entry> {
        val entries = mutableListOf<Entry>()
        entries.add(Entry(origin, origin))
        entries.add(Entry(origin, chartHeight))
        values.forEachIndexed { index, value -> entries.add(Entry(index + 1f, value)) }
        entries.add(Entry(xMax, chartHeight))
        return entries
    }

}
