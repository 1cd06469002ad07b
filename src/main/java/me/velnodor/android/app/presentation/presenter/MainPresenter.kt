package me.velnodor.android.app.presentation.presenter

import android.net.Uri
import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import me.velnodor.android.app.Screens
import me.velnodor.android.app.data.IErrorHandler
import me.velnodor.android.app.data.Unsupported
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.view.MainView
import me.velnodor.android.app.utils.clearDisposables
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

/**
 * Presenter of the main activity: opens the root screen, links and deep links, handles back and
 * shows the deprecated-client dialog when the server reports one.
 */
@InjectViewState
class MainPresenter(
    private val router: AppRouter,
    private val localRouter: AppRouter,
    private val errorHandler: IErrorHandler,
    private val settingsInteractor: ISettingsInteractor
) : MvpPresenter<MainView>() {

    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Deprecated and Unsupported come from the network thread; the dialog is shown on the
        // main one. An unsupported client gets the dialog it cannot close.
        disposables.add(errorHandler.getErrorSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                val bundle = Bundle()
                bundle.putBoolean("unsupported_client", status is Unsupported)
                router.showDialog("deprecated_dialog", bundle)
            }, Timber::e))
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    fun openRoot() {
        router.newRootScreen(Screens.TabsFragment(null))
    }

    /**
     * The link ("product/42" ...) opens over the root screen. "user_position" comes from the
     * onboarding, which only a user with no session sees: the sign-in screen is then the root.
     */
    fun openLink(link: String) {
        if (link == "user_position") return router.newRootScreen(Screens.Auth)
        openRoot()
        router.openDeepLink(link)
    }

    fun openDeepLink(uri: Uri?) {
        router.handleUri(uri)
    }

    fun onBack() {
        router.exit()
    }

    /**
     * A root other than the tabs (a profile opened from a web link, ...) goes back to the tabs.
     */
    fun onBackFromRoot() {
        openRoot()
    }
}
