package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.PushSettingsRequest
import me.velnodor.android.app.data.entities.requests.SettingsNotifications
import me.velnodor.android.app.data.entities.responses.SettingsResponse

interface ISettingsRepository {

    /**
     * Theme and font scale are plain Int getters and setters, returned synchronously rather than
     * through Rx.
     */
    fun getThemeMode(): Int

    fun setThemeMode(mode: Int)

    fun getFontScale(): Int

    fun setFontScale(scale: Int)

    /**
     * All format functions take Float, so whole counts must be converted before the call.
     */
    fun formatCount(count: Float): String

    fun formatDuration(seconds: Float): String

    fun formatFileSize(bytes: Float): String

    fun formatPrice(amount: Float): String

    fun formatRating(rating: Float): String

    fun getSettings(): Single<SettingsResponse>

    fun formatMinutes(minutes: Float): String

    fun formatPercent(percent: Float): String

    fun getCountryByCode(code: String): Single<String?>

    fun changePassword(newPassword: String): Completable

    fun getSocialSharingUri(): Single<String>

    fun saveNotifications(settings: SettingsNotifications): Completable

    fun loadSettings(): Single<PushSettingsRequest>
}
