/*
 * Carries rating statistics parsed by Gson, and every field is nullable, so callers must handle a
 * missing average, count, percentage or distribution list.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Statistics(
    @SerializedName("average_rate")
    val averageRate: Float?,
    @SerializedName("rates_count")
    val ratesCount: Int?,
    @SerializedName("high_rate_percent")
    val highRatePercent: Float?,
    @SerializedName("rates_distribution")
    val ratesDistribution: List<RatesDistribution>?
)
