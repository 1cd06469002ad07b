/*
 * Pairs an episode's product info with a season id, both mutable.
 */
package me.velnodor.android.app.data.entities.local

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse

data class EpisodeDetailedInfo(
    var idSeason: Long = 0,
    var episode: ProductInfoResponse? = null,
)
