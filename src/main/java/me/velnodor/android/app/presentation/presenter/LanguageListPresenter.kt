/*
 * Shows the language list of one settings type by filtering the interactor's settings history down
 * to entries whose type matches the one given through setType. Because type is lateinit, setType
 * must be called before the first history item reaches the filter.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.view.LanguageListView
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class LanguageListPresenter(
        private val settingsInteractor: ISettingsInteractor
) : MvpPresenter<LanguageListView>() {

    private val disposables = CompositeDisposable()

    private lateinit var type: String

    /**
     * The filter and subscriber run on the main thread after observeOn, while subscribeOn puts the
     * upstream subscription on io. Each matching item replaces the whole shown list.
     */
    override fun onFirstViewAttach() {
        disposables.add(settingsInteractor.settingsHistory
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .filter { it.type == type }
                .subscribe(
                        { item -> viewState.showLanguages(item.list) },
                        { t -> Timber.e(t) }
                ))
    }

    fun setType(type: String) {
        this.type = type
    }

    /**
     * Drops the history subscription so no list is pushed after the presenter is destroyed.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
