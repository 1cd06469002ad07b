/*
 * Shows the store country and release country set for the account, and opens the country list
 * screen for either one. On first attach it subscribes to the account's language changes on the io
 * scheduler. For each emitted Language, each non-null country code is looked up through the
 * settings interactor, and the result is pushed to the view on the main thread. All subscriptions
 * share one CompositeDisposable, which is disposed in onDestroy. The two open methods differ only
 * in the "country_type" value they put into the Bundle for the Stores screen.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import me.velnodor.android.app.Screens
import me.velnodor.android.app.domain.interactors.Language
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.view.LanguageSettingsView

import moxy.InjectViewState
import moxy.MvpPresenter

import timber.log.Timber

@InjectViewState
class LanguageSettingsPresenter(private val settingsInteractor: ISettingsInteractor,
                                private val accountInteractor: IAccountInteractor,
                                private val router: AppRouter) : MvpPresenter<LanguageSettingsView>() {

    /**
     * Holds the language stream and every country lookup it starts, so that onDestroy can end them
     * all in one call.
     */
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Each emission can start up to two new lookups, and these are added to the same
        // container, so the container grows with every language change until the presenter is
        // destroyed.
        disposables.add(accountInteractor.languageChanges.subscribeOn(Schedulers.io())
                .subscribe(Consumer { language: Language ->
                    with(language) {
                        // A null code skips its lookup, so the view keeps whatever country it
                        // showed before.
                        storeCountry?.let(::responseStoreLanguage)
                        releaseCountry?.let(::responseReleaseCountry)
                    }
                }))
    }

    override fun onDestroy() {
        // Disposing before super stops pending lookups from reaching viewState during teardown.
        disposables.dispose()
        super.onDestroy()
    }

    private fun responseStoreLanguage(language: String) {
        // The lookup runs on io and is delivered on the main thread, where view updates must
        // happen; an error is only logged, so the view keeps its previous store country.
        disposables.add(settingsInteractor.getCountryByCode(language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewState::setOnlineStore, { Timber.e(it) })
        )
    }

    private fun responseReleaseCountry(releaseCountry: String) {
        disposables.add(settingsInteractor.getCountryByCode(releaseCountry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewState::setReleaseCountry, { Timber.e(it) })
        )
    }

    fun goBack() {
        router.goBack()
    }

    /**
     * Returns the same Bundle that was handed to the Stores screen, so the caller sees exactly the
     * arguments used; openReleaseCountries differs only in the "country_type" value.
     */
    fun openStoreCountries(): Bundle {
        val bundle = Bundle()
        bundle.putString("country_type", "country_store")
        router.navigateTo(Screens.Stores(bundle))

        return bundle
    }

    fun openReleaseCountries(): Bundle {
        val bundle = Bundle()
        bundle.putString("country_type", "country_releases")
        router.navigateTo(Screens.Stores(bundle))

        return bundle
    }
}
