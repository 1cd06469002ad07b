/*
 * Carries store, cinema and language codes; Gson serializes all three fields by reflection,
 * private or not.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class ChangeLanguagesRequest(
    @SerializedName("store_country_code")
    private var storeCode: String,
    @SerializedName("cinema_country_code")
    private var cinemaCode: String,
    @SerializedName("prefered_language_code")
    val languageCode: String
)
