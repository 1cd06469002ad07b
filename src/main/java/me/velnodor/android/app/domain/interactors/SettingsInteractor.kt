package me.velnodor.android.app.domain.interactors

import androidx.appcompat.app.AppCompatDelegate
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject
import me.velnodor.android.app.data.entities.requests.PushSettingsRequest
import me.velnodor.android.app.data.entities.requests.SettingsNotifications
import me.velnodor.android.app.data.entities.responses.SettingsResponse
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.domain.repositories.ISettingsRepository
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor

class SettingsInteractor(
    private val settingsRepository: ISettingsRepository,
    private val resourceManager: IResourceManager
) : ISettingsInteractor {

    /**
     * Avatar and phone choices made in the bottom sheets; the settings screen acts on them.
     */
    private val avatarEvents: PublishRelay<ChangeEvent> = PublishRelay.create()
    private val phoneEvents: PublishRelay<ChangePhone> = PublishRelay.create()

    /**
     * Every load of the settings adds the language, store and cinema lists, so a list screen
     * opened later still gets them.
     */
    private val languageLists: ReplaySubject<LanguageList> = ReplaySubject.create()

    override val avatarRelay: PublishRelay<ChangeEvent> get() = avatarEvents

    override val settingsHistory: ReplaySubject<LanguageList> get() = languageLists

    override val phoneRelay: PublishRelay<ChangePhone> get() = phoneEvents

    // Theme mode 2 is dark, 1 light, -1 unset (follow the system)
    override val isDarkMode: Boolean get() = settingsRepository.getThemeMode() == AppCompatDelegate.MODE_NIGHT_YES

    override val pushSettings: Single<PushSettingsRequest> get() = settingsRepository.loadSettings()

    override val themeMode: Int get() = settingsRepository.getThemeMode()

    /**
     * The settings are stored by the repository before they are emitted here.
     */
    override fun loadSettings(): Single<SettingsResponse> =
        settingsRepository.getSettings()
            .doOnSuccess { settings ->
                languageLists.onNext(LanguageList(settings.languages, "language"))
                languageLists.onNext(LanguageList(settings.storeCountries, "store"))
                languageLists.onNext(LanguageList(settings.releaseCountries, "cinema"))
            }

    /**
     * The country name for a country code; the repository emits only names it found.
     */
    override fun getCountryByCode(code: String): Single<String> =
        settingsRepository.getCountryByCode(code).cast(String::class.java)

    /**
     * The id of the import help article in the language closest to the device's.
     */
    override fun getImportArticleId(): Single<String> =
        settingsRepository.getSettings()
            .map { settings ->
                val ids = settings.faqTeletypeImport
                val locale = resourceManager.findLocale(ids.keys.toList())
                ids[locale?.language]!!
            }

    override fun saveNotifications(settings: SettingsNotifications): Completable =
        settingsRepository.saveNotifications(settings)

    override fun setTheme(theme: Int) {
        settingsRepository.setThemeMode(theme)
    }

    // profile pictures
    override fun getProfilePictureUri(width: Float): Single<String> =
        Single.fromCallable { settingsRepository.getProfilePictureUri(width) }

    // selection images
    override fun getSelectionImageUri(width: Float): Single<String> =
        Single.fromCallable { settingsRepository.getSelectionImageUri(width) }

    // feed message images
    override fun getFeedImageUri(width: Float): Single<String> =
        Single.fromCallable { settingsRepository.getFeedImageUri(width) }

    // publisher pictures
    override fun getPublisherPictureUri(width: Float): Single<String> =
        Single.fromCallable { settingsRepository.getPublisherPictureUri(width) }

    // movie posters
    override fun getMoviePosterUri(width: Float): Single<String> =
        Single.fromCallable { settingsRepository.getMoviePosterUri(width) }

    // streaming icons
    override fun getStreamingIconUri(width: Float): Single<String> =
        Single.fromCallable { settingsRepository.getStreamingIconUri(width) }

    // person posters
    override fun getPersonPosterUri(width: Float): Single<String> =
        Single.fromCallable { settingsRepository.getPersonPosterUri(width) }

    /**
     * Clears the stored deprecated-API mark once the user has seen the warning.
     */
    override fun clearDeprecatedApi() {
        settingsRepository.setDeprecatedApi(0)
    }
}
