package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.PushSettingsRequest
import me.velnodor.android.app.data.entities.requests.SettingsNotifications
import me.velnodor.android.app.data.entities.responses.SettingsResponse

interface ISettingsRepository {

    /**
     * Theme mode and the deprecated-API mark (getFontScale/setFontScale) are plain Int getters and
     * setters, returned synchronously rather than through Rx.
     */
    fun getThemeMode(): Int

    fun setThemeMode(mode: Int)

    fun getFontScale(): Int

    fun setFontScale(value: Int)

    /**
     * Despite their names, the format functions return the stored base URI of one kind of picture;
     * width is the share of the screen width the picture takes.
     */
    fun formatCount(width: Float): String

    fun formatDuration(width: Float): String

    fun formatFileSize(width: Float): String

    fun formatPrice(width: Float): String

    fun formatRating(width: Float): String

    fun getSettings(): Single<SettingsResponse>

    fun formatMinutes(width: Float): String

    fun formatPercent(width: Float): String

    fun getCountryByCode(code: String): Single<String?>

    fun changePassword(text: String): Completable

    fun getSocialSharingUri(): Single<String>

    fun saveNotifications(settings: SettingsNotifications): Completable

    fun loadSettings(): Single<PushSettingsRequest>
}
