package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject
import me.velnodor.android.app.data.entities.requests.PushSettingsRequest
import me.velnodor.android.app.data.entities.requests.SettingsNotifications
import me.velnodor.android.app.data.entities.responses.SettingsResponse
import me.velnodor.android.app.domain.interactors.ChangeEvent
import me.velnodor.android.app.domain.interactors.ChangePhone
import me.velnodor.android.app.domain.interactors.LanguageList

interface ISettingsInteractor {
    /**
     * PublishRelay keeps nothing, so late subscribers miss earlier avatar choices.
     */
    val avatarRelay: PublishRelay<ChangeEvent>
    /**
     * ReplaySubject replays every list loaded with the settings to each new subscriber.
     */
    val settingsHistory: ReplaySubject<LanguageList>
    val phoneRelay: PublishRelay<ChangePhone>

    val isDarkMode: Boolean
    /**
     * A Single, so the account's push settings are read asynchronously.
     */
    val pushSettings: Single<PushSettingsRequest>
    val themeMode: Int

    fun loadSettings(): Single<SettingsResponse>

    fun getCountryByCode(code: String): Single<String>

    fun getImportArticleId(): Single<String>

    fun saveNotifications(settings: SettingsNotifications): Completable

    fun setTheme(theme: Int)

    /**
     * Each of these emits the base URI of one kind of picture, sized for the given share of the
     * screen width; callers append the picture's path.
     */
    fun getProfilePictureUri(width: Float): Single<String>
    fun getSelectionImageUri(width: Float): Single<String>

    fun getFeedImageUri(width: Float): Single<String>

    fun getPublisherPictureUri(width: Float): Single<String>

    fun getMoviePosterUri(width: Float): Single<String>

    fun getStreamingIconUri(width: Float): Single<String>

    fun getPersonPosterUri(width: Float): Single<String>

    /**
     * Returns nothing, so no completion signal reaches the caller.
     */
    fun clearDeprecatedApi()
}
