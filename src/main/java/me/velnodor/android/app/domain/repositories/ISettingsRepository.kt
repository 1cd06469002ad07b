package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.PushSettingsRequest
import me.velnodor.android.app.data.entities.requests.SettingsNotifications
import me.velnodor.android.app.data.entities.responses.SettingsResponse

interface ISettingsRepository {

    /**
     * Theme mode and the deprecated-API mark (getDeprecatedApi/setDeprecatedApi) are plain Int getters and
     * setters, returned synchronously rather than through Rx.
     */
    fun getThemeMode(): Int

    fun setThemeMode(mode: Int)

    fun getDeprecatedApi(): Int

    fun setDeprecatedApi(value: Int)

    /**
     * Each returns the stored base URI of one kind of picture;
     * width is the share of the screen width the picture takes.
     */
    fun getSelectionImageUri(width: Float): String

    fun getProfilePictureUri(width: Float): String

    fun getPublisherPictureUri(width: Float): String

    fun getFeedImageUri(width: Float): String

    fun getPersonPosterUri(width: Float): String

    fun getSettings(): Single<SettingsResponse>

    fun getStreamingIconUri(width: Float): String

    fun getMoviePosterUri(width: Float): String

    fun getCountryByCode(code: String): Single<String?>

    fun copyToClipboard(text: String): Completable

    fun getSocialSharingUri(): Single<String>

    fun saveNotifications(settings: SettingsNotifications): Completable

    fun loadSettings(): Single<PushSettingsRequest>
}
