/*
 * Models a user's profile as Gson parses it from JSON, mapping snake_case keys such as want_count
 * and watched_by_type onto Kotlin properties. Every constructor parameter has a default, so Kotlin
 * emits a no-argument constructor. As a result, keys missing from the JSON keep their defaults,
 * for example isPrivate false and isSelf true.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("uri")
    var uri: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("want_count")
    var wantCount: Int? = null,
    @SerializedName("watched_by_type")
    var watchedCount: WatchedCount? = null,
    @SerializedName("verified")
    var verified: Boolean? = null,
    @SerializedName("user_image")
    var userImage: String? = null,
    @SerializedName("is_private")
    var isPrivate: Boolean = false,
    @SerializedName("rating")
    var rating: List<RatingUser>? = null,
    @SerializedName("lists")
    var lists: ProductList? = null,
    @SerializedName("hours_spent")
    var hoursSpent: HoursSpent? = null,
    @SerializedName("following_count")
    var followingCount: Int = 0,
    @SerializedName("followers_count")
    var followersCount: Int = 0,
    @SerializedName("actors")
    var actors: List<PersonInfoFull>? = null,
    @SerializedName("directors")
    var directors: List<PersonInfoFull>? = null,
    @SerializedName("rates_statistics")
    var statistics: Statistics? = null,
    @SerializedName("you_follow")
    var isYouFollow: Boolean = false,
    @SerializedName("followers")
    var followers: List<Long> = arrayListOf(),
    @SerializedName("following")
    var following: List<Long> = arrayListOf(),
    var isSelf: Boolean = true
) {
    /**
     * Falls back to uri when name is null or empty, so a name of "" with uri "abc" gives "abc"; if
     * name is empty and uri is null, the result is null.
     */
    fun getDisplayName() = if (!name.isNullOrEmpty()) name else uri
}
