package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject
import me.velnodor.android.app.data.entities.requests.SettingsNotifications

interface ISettingsInteractor {
    /**
     * PublishRelay keeps nothing, so late subscribers miss earlier settings.
     */
    val settingsRelay: PublishRelay<SettingsResponse>
    /**
     * ReplaySubject replays every emitted settings object to each new subscriber.
     */
    val settingsHistory: ReplaySubject<SettingsResponse>
    val changesRelay: PublishRelay<SettingsHistoryResponse>

    val isDarkMode: Boolean
    /**
     * A Single, so the language is read asynchronously.
     */
    val language: Single<String>
    val settingsVersion: Int

    fun loadSettings(): Single<SettingsResponse>

    fun getSetting(key: String): Single<String>

    fun loadNotificationSettings(): Single<SettingsNotificationsResponse>

    fun saveNotifications(settings: SettingsNotifications): Completable

    fun setTheme(theme: Int)

    /**
     * Each setter emits the resulting SettingsResponse.
     */
    fun setPlaybackRate(rate: Float): Single<SettingsResponse>
    fun setZoom(zoom: Float): Single<SettingsResponse>

    fun setSpeed(speed: Float): Single<SettingsResponse>

    fun setVolume(volume: Float): Single<SettingsResponse>

    fun setBrightness(brightness: Float): Single<SettingsResponse>

    fun setContrast(contrast: Float): Single<SettingsResponse>

    fun setFontScale(scale: Float): Single<SettingsResponse>

    /**
     * Returns nothing, so no completion signal reaches the caller.
     */
    fun resetSettings()
}
