/*
 * Groups optional scores from several rating sources with an IMDb id, all null by default.
 */
package me.velnodor.android.app.data.entities.local

data class Rating(
    var imdbRate: Float? = null,
    var velnodorRate: Float? = null,
    var predicted: Float? = null,
    var rottenTomatoes: Float? = null,
    var imdbId: String? = null
)
