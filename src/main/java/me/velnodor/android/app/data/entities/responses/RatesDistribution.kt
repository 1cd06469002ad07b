/*
 * One bucket of a distribution: how many ratings had this rate value.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class RatesDistribution(
    @SerializedName("rate")
    var rate: Int,
    @SerializedName("count")
    var count: Int
)
