/*
 * Holds a lighter product record from Gson: id, type, title, release date, poster path, trailer
 * url, imdb id and rating, and item count. Value equality and hashing run over all nine fields in
 * one fixed order, so equal records hash alike.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

class ProductSimple {

    @SerializedName("id")
    var id: Long = 0
    @SerializedName("type")
    var type: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("release_date")
    var date: String? = null
    @SerializedName("poster_file_path")
    var posterPath: String? = null
    @SerializedName("trailer_url")
    var trailerUrl: String? = null
    @SerializedName("imdb_id")
    var imdbId: String? = null
    @SerializedName("imdb_rate")
    var imdbRate: Float? = null
    @SerializedName("items_count")
    var itemsCount: Long? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // The is check lets a subclass instance compare equal to a ProductSimple.
        if (o !is ProductSimple) return false

        val that = o

        if (id != that.id) return false
        // A nullable field matches only when both records hold null or both hold equal values.
        if (if (type != null) type != that.type else that.type != null) return false
        if (if (title != null) title != that.title else that.title != null) return false
        if (if (date != null) date != that.date else that.date != null) return false
        if (if (posterPath != null) posterPath != that.posterPath else that.posterPath != null) return false
        if (if (trailerUrl != null) trailerUrl != that.trailerUrl else that.trailerUrl != null) return false
        if (if (imdbId != null) imdbId != that.imdbId else that.imdbId != null) return false
        if (if (imdbRate != null) imdbRate != that.imdbRate else that.imdbRate != null) return false
        return if (itemsCount != null) itemsCount == that.itemsCount else that.itemsCount == null
    }

    override fun hashCode(): Int {
        // Folds fields left to right as result = 31 * result + hash, with 0 for null; id 1 with
        // all else null gives 31 to the eighth power, wrapped to Int.
        var result = id.hashCode()
        result = 31 * result + if (type != null) type!!.hashCode() else 0
        result = 31 * result + if (title != null) title!!.hashCode() else 0
        result = 31 * result + if (date != null) date!!.hashCode() else 0
        result = 31 * result + if (posterPath != null) posterPath!!.hashCode() else 0
        result = 31 * result + if (trailerUrl != null) trailerUrl!!.hashCode() else 0
        result = 31 * result + if (imdbId != null) imdbId!!.hashCode() else 0
        result = 31 * result + if (imdbRate != null) imdbRate!!.hashCode() else 0
        result = 31 * result + if (itemsCount != null) itemsCount!!.hashCode() else 0
        return result
    }

    /**
     * Prints every field, showing null for unset ones.
     */
    override fun toString(): String {
        return "ProductSimple(id=$id, type=$type, title=$title, date=$date, posterPath=$posterPath, trailerUrl=$trailerUrl, imdbId=$imdbId, imdbRate=$imdbRate, itemsCount=$itemsCount)"
    }


}
