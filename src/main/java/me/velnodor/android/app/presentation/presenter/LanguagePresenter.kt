/*
 * Edits the three language codes: it seeds them from the account's language changes and lets the
 * user overwrite each one through the select methods, then writes all three back in one
 * changeLanguages call. The available list comes separately from loadSettings and is stored in
 * languages. All subscriptions share one CompositeDisposable cleared in onDestroy.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.responses.Country
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.view.LanguageView
import me.velnodor.android.app.utils.clearDisposables
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

/**
 * Holds three language codes: store, cinema and interface language. Each comes from the language relay
 * or from a user pick, and they are saved together.
 */
@InjectViewState
class LanguagePresenter(
        private var settingsInteractor: ISettingsInteractor,
        private var accountInteractor: IAccountInteractor,
        private val router: AppRouter,
        private val analyticManager: IAnalyticManager
) : MvpPresenter<LanguageView>() {

    private var disposables = CompositeDisposable()
    private var primaryLanguage: String? = null
    private var secondaryLanguage: String? = null
    private var tertiaryLanguage: String? = null
    /**
     * Set only when loadSettings succeeds, so reading it earlier or after a load error throws.
     */
    lateinit var languages: List<Country>

    /**
     * Analytics are sent before the two loads start, and both loads run in parallel with no set
     * order between their results.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen("language")
        logShow()
        loadLanguages()
        loadSettings()
    }

    /**
     * Each emission overwrites only the fields it carries, so a later emission can replace a code
     * the user already picked. A null field keeps the current value.
     */
    private fun loadLanguages() {
        disposables.add(accountInteractor.languageChanges
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { lang ->
                    lang.storeCountry?.let {
                        viewState.setStoreCode(it)
                        setPrimaryLanguage(it)
                    }

                    lang.releaseCountry?.let {
                        viewState.setCinemaCode(it)
                        setSecondaryLanguage(it)
                    }

                    lang.language?.let {
                        viewState.setLanguageCode(it)
                        setTertiaryLanguage(it)
                    }
                })
    }

    private fun loadSettings() {
        disposables.add(settingsInteractor.loadSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { languages = it.languages },
                        { Timber.e(it) }
                ))
    }

    fun setPrimaryLanguage(primaryLanguage: String?) {
        this.primaryLanguage = primaryLanguage
    }

    fun setSecondaryLanguage(secondaryLanguage: String?) {
        this.secondaryLanguage = secondaryLanguage
    }

    fun setTertiaryLanguage(tertiaryLanguage: String?) {
        this.tertiaryLanguage = tertiaryLanguage
    }

    /**
     * The select methods update both the stored code and the view, while the plain setters change
     * only the stored value.
     */
    fun selectPrimaryLanguage(code: String) {
        setPrimaryLanguage(code)
        viewState.setStoreCode(code)
    }

    fun selectSecondaryLanguage(code: String) {
        setSecondaryLanguage(code)
        viewState.setCinemaCode(code)
    }

    fun selectTertiaryLanguage(code: String) {
        setTertiaryLanguage(code)
        viewState.setLanguageCode(code)
    }

    private fun onSaveComplete() {}

    /**
     * Nothing is sent unless all three codes are known. The casts are needed because Kotlin cannot
     * smart-cast mutable properties to non-null.
     */
    fun saveSettings() {
        if (primaryLanguage != null && secondaryLanguage != null && tertiaryLanguage != null) {
            val disposable = accountInteractor.changeLanguages(
                    primaryLanguage as String,
                    secondaryLanguage as String,
                    tertiaryLanguage as String
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onSaveComplete, Timber::e)

            disposables.add(disposable)
        }
    }

    /**
     * Clears the language relay, settings load and any pending save together.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clearDisposables()
    }

    /**
     * Logs the screen display under "profile.settings.language", separately from the trackScreen
     * call.
     */
    private fun logShow() {
        analyticManager.trackEvent(
                Event(
                        "profile.settings.language",
                        "show"
                )
        )
    }
}
