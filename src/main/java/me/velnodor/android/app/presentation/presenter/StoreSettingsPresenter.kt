/*
 * Shows a country list for one of two modes, country_store or country_releases, and sends the
 * user's pick together with the other country and the language. setMode must be called before the
 * first view attach, because both subscriptions there branch on mode and do nothing for other
 * values. The languageChanges stream fills the stored countries, lowercased, and the language,
 * which updateCountry and the list marking read. Every request lives in one CompositeDisposable
 * cleared in onDestroy.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import me.velnodor.android.app.data.entities.responses.Country
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.view.StoreSettingsView
import me.velnodor.android.app.ui.models.StoreItemViewModel
import me.velnodor.android.app.utils.clearDisposables

import moxy.InjectViewState
import moxy.MvpPresenter

import timber.log.Timber

@InjectViewState
class StoreSettingsPresenter(
    private val settingsInteractor: ISettingsInteractor,
    private val accountInteractor: IAccountInteractor,
    private val router: AppRouter
) : MvpPresenter<StoreSettingsView>() {

    /**
     * Expected to be country_store or country_releases; any other value leaves setData and
     * markStore uncalled.
     */
    private var mode: String? = null

    private val disposables = CompositeDisposable()

    private var countryItems: ArrayList<StoreItemViewModel.StoreView>? = null

    private var storeCountry: String? = null
    private var releaseCountry: String? = null
    private var language: String? = null

    /**
     * markStore serves both modes; in release mode it gets the cinema code, so the view marks
     * whichever list is shown.
     */
    private fun refreshCountry(store: String, cinema: String) {
        when (mode) {
            "country_store" -> {
                viewState.markStore(store)
            }

            "country_releases" -> {
                viewState.markStore(cinema)
            }
        }
    }

    fun exit() {
        router.exit()
    }

    fun updateCountry(countryCode: String) {

        // Starts from the stored values and lowercases them, for example a stored DE becomes de,
        // so the picked code replaces only the field for the current mode.
        var store = storeCountry?.toLowerCase()
        var cinema = releaseCountry?.toLowerCase()

        val lang = language?.toLowerCase()

        // For any other mode neither code is replaced, so the request resends the stored pair
        // unchanged.
        if (mode == "country_store") {
            store = countryCode.toLowerCase()
        } else if (mode == "country_releases") {
            cinema = countryCode.toLowerCase()
        }

        // Nothing is sent until the store country, release country and language are all known.
        // languageChanges supplies them.
        if (cinema == null || lang == null || store == null) {
            return
        }

        // Copied into vals so the callback captures the non-null codes that were sent.
        val storeCode = store
        val cinemaCode = cinema

        disposables.add(
            accountInteractor.changeLanguages(storeCode, cinemaCode, lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the view is refreshed here. The stored countries change only when
                    // languageChanges emits again.
                    refreshCountry(storeCode, cinemaCode)
                }, { Timber.e(it) })
        )
    }

    /**
     * Subscriptions end with the presenter rather than the view, so language updates continue while
     * the view is recreated.
     */
    override fun destroyView(view: StoreSettingsView?) {
        super.destroyView(view)
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    fun getMode(): String? {
        return mode
    }

    /**
     * Builds a new list on each call and marks the entry whose lowercased code equals
     * releaseCountry. If languageChanges has not yet emitted, releaseCountry is null and no entry
     * is marked.
     */
    fun showReleaseCountries(countries: List<Country>) {
        countryItems = ArrayList()
        countries.forEach {
            countryItems?.add(StoreItemViewModel.StoreView(it, it.code.toLowerCase() == releaseCountry))
        }
        countryItems?.let { viewState.setData(it) }
    }

    /**
     * Same as the release list but compares against storeCountry.
     */
    fun showStoreCountries(countries: List<Country>) {
        countryItems = ArrayList()
        countries.forEach {
            countryItems?.add(StoreItemViewModel.StoreView(it, it.code.toLowerCase() == storeCountry))
        }
        countryItems?.let { viewState.setData(it) }
    }

    fun setReleaseCountry(country: String?) {
        this.releaseCountry = country
    }

    fun setLanguage(lang: String?) {
        this.language = lang

    }

    fun setStoreCountry(country: String?) {
        this.storeCountry = country
    }

    fun setMode(newMode: String?) {
        this.mode = newMode
    }

    /**
     * Both streams run on io and deliver on the main thread, so their callbacks update the fields
     * and the view there.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()


        // This races with languageChanges below. If settings arrive first, the list marks nothing,
        // but markStore still applies the selection afterwards.
        disposables.add(settingsInteractor.loadSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when {
                        getMode() == "country_store" -> {
                            showStoreCountries(response.storeCountries)
                        }

                        getMode() == "country_releases" -> {
                            showReleaseCountries(response.releaseCountries)
                        }
                    }
                }, { Timber.e(it) }))

        disposables.add(accountInteractor.languageChanges
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Countries are stored lowercased so they match the comparisons in the list
                    // builders; the language is stored as emitted and lowercased later in
                    // updateCountry.
                    setReleaseCountry(it.releaseCountry?.toLowerCase())
                    setLanguage(it.language)
                    setStoreCountry(it.storeCountry?.toLowerCase())

                    when {
                        getMode() == "country_store" -> {
                            // A null country from the stream skips markStore, so the current mark
                            // stays as it is.
                            it.storeCountry?.run {
                                viewState.markStore(toLowerCase())
                            }
                        }
                        getMode() == "country_releases" -> {
                            it.releaseCountry?.run {
                                viewState.markStore(toLowerCase())
                            }
                        }
                    }
                }
        )
    }

}
