/*
 * Describes one product as decoded by Gson from keys such as id, title, release_date and
 * poster_file_path, with optional counts, genre ids and nested season show, movie, show and rate
 * objects. Every property except id is nullable, so a missing key leaves null. equals and hashCode
 * walk the same thirteen fields in the same order, which keeps equal objects hashing alike, and
 * toString prints them all.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

class ProductResponse {
    /**
     * Non-null with default 0, so a response without an id key yields 0 rather than null.
     */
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

    @SerializedName("items_count")
    var itemsCount: Long? = null

    @SerializedName("items_released_count")
    var itemsReleasedCount: Long? = null

    @SerializedName("season_show")
    var seasonShow: SeasonShow? = null

    @SerializedName("genres")
    var genres: List<Long>? = null

    @SerializedName("movie")
    var movie: Movie? = null

    @SerializedName("show")
    var show: Show? = null

    @SerializedName("rate")
    var rate: Rate? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Uses an is check rather than exact class equality, so a subclass instance can compare
        // equal to a plain ProductResponse.
        if (o !is ProductResponse) return false

        val that = o

        if (id != that.id) return false
        // Each nullable field matches when both sides are null or both are equal; nested objects
        // are compared through their own equals.
        if (if (type != null) type != that.type else that.type != null) return false
        if (if (title != null) title != that.title else that.title != null) return false
        if (if (date != null) date != that.date else that.date != null) return false
        if (if (posterPath != null) posterPath != that.posterPath else that.posterPath != null) return false
        if (if (trailerUrl != null) trailerUrl != that.trailerUrl else that.trailerUrl != null) return false
        if (if (itemsCount != null) itemsCount != that.itemsCount else that.itemsCount != null) return false
        if (if (itemsReleasedCount != null) itemsReleasedCount != that.itemsReleasedCount else that.itemsReleasedCount != null) return false
        if (if (seasonShow != null) seasonShow != that.seasonShow else that.seasonShow != null) return false
        if (if (genres != null) genres != that.genres else that.genres != null) return false
        if (if (movie != null) movie != that.movie else that.movie != null) return false
        if (if (show != null) show != that.show else that.show != null) return false
        return if (rate != null) rate == that.rate else that.rate == null

    }

    override fun hashCode(): Int {
        // Starts from the id hash, then for each later field multiplies by 31 and adds that
        // field's hash, or 0 when null; for example id 5 with all else null gives 5 times 31 to
        // the twelfth power, wrapped in Int arithmetic.
        var result = id.hashCode()
        result = 31 * result + if (type != null) type!!.hashCode() else 0
        result = 31 * result + if (title != null) title!!.hashCode() else 0
        result = 31 * result + if (date != null) date!!.hashCode() else 0
        result = 31 * result + if (posterPath != null) posterPath!!.hashCode() else 0
        result = 31 * result + if (trailerUrl != null) trailerUrl!!.hashCode() else 0
        result = 31 * result + if (itemsCount != null) itemsCount!!.hashCode() else 0
        result = 31 * result + if (itemsReleasedCount != null) itemsReleasedCount!!.hashCode() else 0
        result = 31 * result + if (seasonShow != null) seasonShow!!.hashCode() else 0
        result = 31 * result + if (genres != null) genres!!.hashCode() else 0
        result = 31 * result + if (movie != null) movie!!.hashCode() else 0
        result = 31 * result + if (show != null) show!!.hashCode() else 0
        result = 31 * result + if (rate != null) rate!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ProductResponse(id=$id, type=$type, title=$title, date=$date, posterPath=$posterPath, trailerUrl=$trailerUrl, itemsCount=$itemsCount, itemsReleasedCount=$itemsReleasedCount, seasonShow=$seasonShow, genres=$genres, movie=$movie, show=$show, rate=$rate)"
    }


}
