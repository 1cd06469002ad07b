/*
 * Pairs a season's product info with an untyped list of its episodes.
 */
package me.velnodor.android.app.data.entities.local

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse

data class SeasonDetailedInfo (
    var season: ProductInfoResponse,
    var episodes: List<*>
)
