/*
 * Serves app settings from a remote API service, shared preferences and the application context.
 * getSettings fetches the server settings and, on success, storeSettings writes image base URIs,
 * analytics options and the social sharing URI into preferences and fills an in-memory country
 * map. getSocialSharingUri and getCountryByCode read those caches and call getSettings only when
 * their entry is missing. The sized image getters multiply a requested width by a screen width in
 * pixels, which is cached in preferences on first use, and map the result to a stored size tier.
 * Theme mode, the deprecated-api value and push notification settings are also kept or sent here.
 */
package me.velnodor.android.app.repositories

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.onesignal.OneSignal
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.SharedPrefs
import me.velnodor.android.app.data.entities.requests.Device
import me.velnodor.android.app.data.entities.requests.PushSettingsRequest
import me.velnodor.android.app.data.entities.requests.SettingsNotifications
import me.velnodor.android.app.data.entities.responses.SettingsResponse
import me.velnodor.android.app.domain.repositories.ISettingsRepository
import timber.log.Timber

class SettingsRepositoryImpl(private val mustApiService: MustApiService,
                             private val sharedPrefs: SharedPrefs,
                             private val appContext: Context) : ISettingsRepository {

    /**
     * Lowercase country code to name, filled only by storeSettings. It lives in memory only, so a
     * new instance starts empty and refetches on its first lookup.
     */
    private val countryNames = HashMap<String, String>()

    private var scale:Float? = null

    /**
     * 1 stores "light" and 2 stores "dark". Any other value removes the key, so getThemeMode then
     * returns -1.
     */
    override fun setThemeMode(mode: Int) {
        when(mode) {
            1 -> sharedPrefs.putValue("theme", "light")
            2 -> sharedPrefs.putValue("theme", "dark")
            else -> sharedPrefs.remove("theme")
        }
    }

    /**
     * A missing key reads as "", which falls to the else branch. Reversing the mapping in
     * setThemeMode gives 1 for light, 2 for dark and -1 otherwise.
     */
    override fun getThemeMode() : Int {
        when(sharedPrefs.preferences.getString("theme", "")!!) {
            "dark" -> return 2
            "light" -> return 1
            else -> return -1
        }
    }

    override fun loadSettings(): Single<PushSettingsRequest> {
        return mustApiService.getPushSettings()
    }

    override fun saveNotifications(settingsNotifications: SettingsNotifications): Completable {
        // Sends nothing unless OneSignal reports a user id; otherwise the returned Completable
        // fails without any network call.
        if (OneSignal.getDeviceState()?.userId != null) {
            val userId = OneSignal.getDeviceState()?.userId ?: ""

            // The device is identified by the OneSignal user id together with a fixed package
            // string and the provider name "onesignal".
            val pushRequest = PushSettingsRequest(
                Device(userId, "me.velnodor.android", "onesignal"),
                settingsNotifications
            )

            return mustApiService.updatePushSettings(pushRequest)
        }
        return Completable.error(Throwable("userId is empty!"))
    }

    override fun copyToClipboard(text: String): Completable {
        // The clip is set when this method runs, not on subscription, and the returned Completable
        // is already complete.
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clipData)
        return Completable.complete()
    }

    override fun getSettings(): Single<SettingsResponse> {
        // Preferences and countryNames are written only when the Single is subscribed and
        // succeeds. Errors are logged, and the subscriber still receives them.
        return mustApiService.getSettings().doOnSuccess { response ->
            storeSettings(response)
        }.doOnError{
            Timber.e(it)
        }
    }
    /**
     * Each call overwrites the stored keys. Countries are added or replaced by lowercased code,
     * and codes missing from a later response stay in the map.
     */
    private fun storeSettings(response: SettingsResponse) {
        sharedPrefs.putValue("social_sharing_uri", response.socialSharingUri.original)
        response.storeCountries.forEach { country -> countryNames[country.code.lowercase(Locale.ROOT)] = country.name }

        sharedPrefs.putValue("movie_poster_uri_w92", response.moviePostersUri.w92)
        sharedPrefs.putValue("movie_poster_uri_w154", response.moviePostersUri.w154)
        sharedPrefs.putValue("movie_poster_uri_w185", response.moviePostersUri.w185)
        sharedPrefs.putValue("movie_poster_uri_w342", response.moviePostersUri.w342)
        sharedPrefs.putValue("movie_poster_uri_w500", response.moviePostersUri.w500)
        sharedPrefs.putValue("movie_poster_uri_w780", response.moviePostersUri.w780)
        sharedPrefs.putValue("movie_poster_uri_original", response.moviePostersUri.original)

        sharedPrefs.putValue("person_poster_uri_w92", response.personPostersUri.w92)
        sharedPrefs.putValue("person_poster_uri_w154", response.personPostersUri.w154)
        sharedPrefs.putValue("person_poster_uri_w185", response.personPostersUri.w185)
        sharedPrefs.putValue("person_poster_uri_w342", response.personPostersUri.w342)
        sharedPrefs.putValue("person_poster_uri_w500", response.personPostersUri.w500)
        sharedPrefs.putValue("person_poster_uri_w780", response.personPostersUri.w780)
        sharedPrefs.putValue("person_poster_uri_w1242", response.personPostersUri.w1242)
        sharedPrefs.putValue("person_poster_uri_original", response.personPostersUri.original)

        sharedPrefs.putValue("profile_picture_uri_w64", response.profilePicturesUri.w64)
        sharedPrefs.putValue("profile_picture_uri_w128", response.profilePicturesUri.w128)
        sharedPrefs.putValue("profile_picture_uri_w256", response.profilePicturesUri.w256)
        sharedPrefs.putValue("profile_picture_uri_original", response.profilePicturesUri.original)

        sharedPrefs.putValue("publisher_picture_original", response.publisherPictureUri.original)
        sharedPrefs.putValue("feed_image_uri", response.feedMessageUri.original)
        sharedPrefs.putValue("streaming_picture_original", response.streamingIconsUri.original)
        sharedPrefs.putValue("selection_image_original", response.selectionImageUri.original)

        // These three analytics values are stored raw under the listed keys, with no checks on
        // them.
        sharedPrefs.putValue("enabled_must_analytics", response.trackEvents.enabled)
        sharedPrefs.putValue("batch_must_analytics", response.trackEvents.batchSize)
        sharedPrefs.putValue("send_period_must_analytics", response.trackEvents.sendPeriod)
    }

    override fun getSocialSharingUri(): Single<String> {
        // An empty cached value triggers a fetch. Because doOnSuccess runs storeSettings before
        // flatMap, the preference read afterwards sees the fresh value. If the server sends an
        // empty URI, every call fetches again.
        val cached = sharedPrefs.preferences.getString("social_sharing_uri", "")!!
        if(cached.isEmpty()){
            return getSettings().flatMap {
                Single.just(sharedPrefs.preferences.getString("social_sharing_uri", "")!!)
            }
        } else {
            return Single.just(cached)
        }
    }

    override fun getCountryByCode(code: String): Single<String?> {
        val lowerCaseCountry = code.lowercase(Locale.ROOT)
        // Codes are matched case-insensitively: "DE" and "de" both look up "de". On a miss, the
        // map is read again after getSettings has refilled it.
        if(countryNames[lowerCaseCountry] == null){
            return getSettings().map {
                countryNames[lowerCaseCountry]
            }
        } else {
            return Single.just(countryNames[lowerCaseCountry])
        }
    }

    /**
     * The width is multiplied by scale when it is set and by screenWidth() otherwise. For example,
     * width 0.5 on a 1080-pixel screen gives 540, which is above 500, so the w780 URI is returned.
     * Anything above 1242 gets the original image.
     */
    override fun getPersonPosterUri(width: Float): String {
        val scaledWidth = (scale ?: screenWidth()).toFloat() * width

        return when {
            scaledWidth > 1242 -> sharedPrefs.preferences.getString("person_poster_uri_original", "")
            scaledWidth > 780 -> sharedPrefs.preferences.getString("person_poster_uri_w1242", "")
            scaledWidth > 500 -> sharedPrefs.preferences.getString("person_poster_uri_w780", "")
            scaledWidth > 342 -> sharedPrefs.preferences.getString("person_poster_uri_w500", "")
            scaledWidth > 185 -> sharedPrefs.preferences.getString("person_poster_uri_w342", "")
            scaledWidth > 154 -> sharedPrefs.preferences.getString("person_poster_uri_w185", "")
            // Scaled widths from 93 to 154 also map to the w185 URI. Only 92 and below get w154.
            scaledWidth > 92 -> sharedPrefs.preferences.getString("person_poster_uri_w185", "")
            else ->  sharedPrefs.preferences.getString("person_poster_uri_w154", "")
        }!!

    }

    /**
     * Same scaling as the poster getters. For example, 0.1 × 1080 = 108, which is above 64, so the
     * w128 URI is returned. Anything above 256 gets the original picture.
     */
    override fun getProfilePictureUri(width: Float): String {
        val scaledWidth = (scale ?: screenWidth()).toFloat() * width
        return when {
            scaledWidth > 256 -> sharedPrefs.preferences.getString("profile_picture_uri_original", "")
            scaledWidth > 128 -> sharedPrefs.preferences.getString("profile_picture_uri_w256", "")
            scaledWidth > 64 -> sharedPrefs.preferences.getString("profile_picture_uri_w128", "")
            else ->  sharedPrefs.preferences.getString("profile_picture_uri_w64", "")
        }!!
    }

    /**
     * Stored under "deprecated_api". getDeprecatedApi returns 0 when nothing has been saved.
     */
    override fun setDeprecatedApi(value: Int){
        sharedPrefs.putValue("deprecated_api", value)
    }
    override fun getDeprecatedApi(): Int {
        return sharedPrefs.preferences.getInt("deprecated_api", 0)
    }

    /**
     * Movie posters use the person tiers without w1242, so anything above 780 gets the original
     * image. For example, a scaled width of 400 returns the w500 URI.
     */
    override fun getMoviePosterUri(width: Float): String {
        val scaledWidth = (scale ?: screenWidth()).toFloat() * width
        return when {
            scaledWidth > 780 -> sharedPrefs.preferences.getString("movie_poster_uri_original", "")
            scaledWidth > 500 -> sharedPrefs.preferences.getString("movie_poster_uri_w780", "")
            scaledWidth > 342 -> sharedPrefs.preferences.getString("movie_poster_uri_w500", "")
            scaledWidth > 185 -> sharedPrefs.preferences.getString("movie_poster_uri_w342", "")
            scaledWidth > 154 -> sharedPrefs.preferences.getString("movie_poster_uri_w185", "")
            scaledWidth > 92 -> sharedPrefs.preferences.getString("movie_poster_uri_w185", "")
            else ->  sharedPrefs.preferences.getString("movie_poster_uri_w154", "")
        }!!
    }

    override fun getFeedImageUri(width: Float): String {
        // Makes sure the screen width is cached; the value itself is not needed here
        (scale ?: screenWidth()).toFloat()
        return sharedPrefs.preferences.getString("feed_image_uri", "")!!
    }

    /**
     * The width is ignored, and the original icon URI is always returned.
     */
    override fun getStreamingIconUri(width: Float): String {
        return sharedPrefs.preferences.getString("streaming_picture_original", "")!!
    }

    /**
     * The width is ignored here as well, and the stored original image URI is returned.
     */
    override fun getSelectionImageUri(width: Float): String {
        return sharedPrefs.preferences.getString("selection_image_original", "")!!
    }

    override fun getPublisherPictureUri(width: Float): String {
        // Makes sure the screen width is cached; every size uses the original picture
        (scale ?: screenWidth()).toFloat() * width
        return sharedPrefs.preferences.getString("publisher_picture_original", "")!!
    }

    /**
     * This value is what screenWidth returns from then on. Storing 0 makes the next screenWidth
     * call reread the display metrics.
     */
    fun setScreenWidth(screenWidth: Int){
        sharedPrefs.putValue("shared_screen_width", screenWidth)
    }
    /**
     * 0 means "not cached yet". On the first call, the current display width in pixels is stored,
     * and later calls return that stored value even if the display metrics change.
     */
    fun screenWidth(): Int{
        if (sharedPrefs.preferences.getInt("shared_screen_width", 0) == 0) {
            setScreenWidth(appContext.resources.displayMetrics.widthPixels)
        }
        // Reads the preference again so that a value just written by setScreenWidth is returned.
        return sharedPrefs.preferences.getInt("shared_screen_width", 0)
    }
}
