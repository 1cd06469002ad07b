/*
 * Holds one product summary that Gson parses: id, type, title, release date, poster path and
 * trailer URL.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * itemsCount and itemsReleasedCount arrive as separate keys, so the number released is read
 * directly rather than computed.
 */
data class ProductsResponse(
    @SerializedName("id")                    var id : Long,
    @SerializedName("type")                  var type : String?,
    @SerializedName("title")                 var title : String?,
    @SerializedName("release_date")          var releaseDate : String?,
    @SerializedName("poster_file_path")      var posterPath : String?,
    @SerializedName("trailer_url")           var trailerUrl : String?,
    @SerializedName("items_count")           var itemsCount : Int,
    @SerializedName("items_released_count")  var itemsReleasedCount : Int
)
