/*
 * Backs a message screen about an outdated API. It records whether the API is unsupported, picks
 * the view's wording from that, and routes exit, support-link and store-link actions.
 */
package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.Screens
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.view.DeprecatedMessageView
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class DeprecatedMessagePresenter(
        private val settingsInteractor: ISettingsInteractor,
        private val router: AppRouter
) : MvpPresenter<DeprecatedMessageView>() {

    private var deprecated = false

    fun resetSettings() {
        settingsInteractor.clearDeprecatedApi()
    }

    /**
     * Leaves the screen only after setDeprecated(true); otherwise it does nothing.
     */
    fun goBackIfDeprecated() {
        if (deprecated) {
            router.exit()
        }
    }

    /**
     * True shows the unsupported state and enables goBackIfDeprecated; false shows the deprecated
     * state.
     */
    fun setDeprecated(deprecated: Boolean) {
        this.deprecated = deprecated
        if (deprecated) {
            viewState.setUnsupported()
        } else {
            viewState.setDeprecated()
        }
    }

    fun openSupportLink() {
        router.navigateTo(Screens.ExternalLink("http://support.example"))
    }

    fun showMessage() {
        viewState.openGooglePlayLink()
    }
}
