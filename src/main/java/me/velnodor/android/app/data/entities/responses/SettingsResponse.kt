/*
 * Models a settings payload parsed by Gson: base URIs for the image and sharing types, language
 * and country lists, a default language code, a string map read from import_faq_teletype_id, and
 * event tracking settings.
 */
package me.velnodor.android.app.data.entities.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SettingsResponse(
    @SerializedName("movie_posters_uri")
    val moviePostersUri: MoviePosterUri,
    @SerializedName("person_posters_uri")
    val personPostersUri: PersonPosterUri,
    @SerializedName("profile_pictures_uri")
    val profilePicturesUri: ProfilePicturesUri,
    @SerializedName("streaming_icons_uri")
    val streamingIconsUri: StreamingIconsUri,
    @SerializedName("movie_person_posters_uri")
    val moviePersonPosterUri: ProfilePicturesUri,
    @SerializedName("publisher_pictures_uri")
    val publisherPictureUri: PublisherPictureUri,
    @SerializedName("social_sharing_base_uri")
    val socialSharingUri: SocialSharingUri,
    @SerializedName("feed_message_images_base_uri")
    val feedMessageUri: FeedImageUri,
    @SerializedName("selection_images_base_uri")
    val selectionImageUri: SelectionImageUri,
    @SerializedName("languages")
    val languages: List<Country>,
    @SerializedName("default_language")
    val defaultLanguage: String,
    @SerializedName("store_countries")
    val storeCountries: List<Country>,
    @SerializedName("release_countries")
    val releaseCountries: List<Country>,
    @SerializedName("import_faq_teletype_id")
    val faqTeletypeImport: HashMap<String, String>,
    @SerializedName("track_events")
    val trackEvents: TrackEvents
)
