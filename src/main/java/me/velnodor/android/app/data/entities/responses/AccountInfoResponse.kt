/*
 * Holds the account profile that Gson parses from JSON. Each property is bound to its JSON key
 * through @SerializedName rather than its Kotlin name, so avatar is read from "image_uri".
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, and any
 * key missing from the JSON leaves its property null. The var fields (phone, the social ids and
 * names, and gender) can be changed after parsing.
 */
data class AccountInfoResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("image_uri")
    val avatar: String? = null,
    @SerializedName("is_private")
    val isPrivate: Boolean? = null,
    @SerializedName("facebook_id")
    var facebookId: String? = null,
    @SerializedName("twitter_id")
    var twitterId: String? = null,
    @SerializedName("facebook_name")
    var facebookName: String? = null,
    @SerializedName("twitter_name")
    var twitterName: String? = null,
    @SerializedName("timezone")
    private val timezone: String? = null,
    @SerializedName("has_default_uri")
    val hasDefaultUri: Boolean? = null,
    @SerializedName("store_country_code")
    val storeCountryCode: String? = null,
    @SerializedName("cinema_country_code")
    val cinemaCountryCode: String? = null,
    @SerializedName("prefered_language_code")
    val preferedLanguageCode: String? = null,
    @SerializedName(value = "gender")
    var gender: String? = null
)
