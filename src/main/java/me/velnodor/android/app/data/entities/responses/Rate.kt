/*
 * Groups the scores keyed imdb, velnodor, predicted and rotten_tomatoes. The first three are Float
 * and the last is Int, all nullable.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class Rate (
    @SerializedName("imdb")
    var imdbRate : Float?,
    @SerializedName("velnodor")
    var velnodorRate : Float?,
    @SerializedName("predicted")
    var predictedRate : Float?,
    @SerializedName("rotten_tomatoes")
    var tomatoesRate : Int?
)
