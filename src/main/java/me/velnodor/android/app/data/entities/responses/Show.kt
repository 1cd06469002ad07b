/*
 * Describes a show parsed from JSON by Gson: overview, finish date, counts, cast and crew, status
 * and seasons.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses and absent
 * keys keep these defaults. An explicit JSON null still stores null.
 */
data class Show(
    @SerializedName("overview")
    val overview: String? = null,

    @SerializedName("finish_date")
    val finishDate: String? = null,

    @SerializedName("want_count")
    val wantCount: Long = 0,

    @SerializedName("watch_count")
    val watchCount: Long = 0,

    @SerializedName("reviews_count")
    val reviewsCount: Long = 0,

    @SerializedName("crew")
    val crew: List<PersonInfo>? = null,

    @SerializedName("cast")
    val cast: List<PersonInfo>? = null,

    @SerializedName("status")
    val status: String = "",

    @SerializedName("seasons")
    val seasons: List<Season> = emptyList()
)
