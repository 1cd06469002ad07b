/*
 * Loads the user's push notification settings, shows each flag as a switch, keeps edits in a
 * cached object and sends that object on save. On first attach it tracks the screen, then fetches
 * the settings on io and shows them on the main thread. A 404 response falls back to a default
 * SettingsNotifications. The setters only change the cached object, so before a load succeeds they
 * have no effect and saveSettings sends nothing. The smart switch and the two friend switches are
 * kept exclusive through view calls.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.requests.SettingsNotifications
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.view.NotificationView
import me.velnodor.android.app.utils.clearDisposables

import moxy.InjectViewState
import moxy.MvpPresenter

import retrofit2.HttpException

import timber.log.Timber

@InjectViewState
class NotificationPresenter(private val settingsInteractor: ISettingsInteractor,
                            private val router: AppRouter,
                            private val analyticManager: IAnalyticManager
) : MvpPresenter<NotificationView>() {

    /**
     * Null until the first load or the 404 fallback; the setters and saveSettings all go through
     * ?., so changes made before that point are dropped.
     */
    private var settings: SettingsNotifications? = null
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        disposables.clearDisposables()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The screen is tracked, and its show event logged, before the settings request starts.
        with(analyticManager) {
            trackScreen("notifications")
            trackScreenShown()
        }
        disposables.add(settingsInteractor.pushSettings
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Only the nested settings object is kept from the response.
                    showSettings(it.settings)
                }, {
                    Timber.e(it)
                    handleLoadError(it)
                }))
    }

    /**
     * Stores the received instance itself, so later setters change this same object and
     * saveSettings sends it back.
     */
    private fun showSettings(settingsReq: SettingsNotifications) {

        settings = settingsReq

        // This is the only place where every switch is refreshed; apart from the smart and friend
        // interplay, the setters below do not update the view.
        viewState.enableReleaseSwitcher(settingsReq.productReleased)
        viewState.enableNewEpisodeSwitcher(settingsReq.newEpisode)
        viewState.enableFriendWantPushes(settingsReq.friendWant)
        viewState.enableFriendWatchedPushes(settingsReq.friendWatched)
        viewState.enableSmartPushesSwitcher(settingsReq.smart)
        viewState.enableFriendJoinedApp(settingsReq.friendJoined)
        viewState.enableFollowing(settingsReq.newFollower)
        viewState.enableMentions(settingsReq.commentMention)
        viewState.enableComments(settingsReq.commentOnPost)
        viewState.enableLikes(settingsReq.likedPost)
    }

    // A 404 response shows the default settings
    private fun handleLoadError(error: Throwable) {
        // Any other HTTP code or non-HTTP failure is only logged and leaves settings null, so
        // later edits and saves do nothing.
        if (error is HttpException && error.code() == 404) {
            showSettings(SettingsNotifications())
        }
    }

    fun setCommentOnPostEnabled(enabled: Boolean) {
        settings?.commentOnPost = enabled
    }


    fun setNewFollowerEnabled(enabled: Boolean) {
        settings?.newFollower = enabled
    }


    fun setFriendJoinedEnabled(enabled: Boolean) {
        settings?.friendJoined = enabled
    }

    /**
     * Turning a friend-want push on only switches smart pushes off in the view; settings.smart
     * stays as it was unless setSmartEnabled is called.
     */
    fun setFriendWantEnabled(enabled: Boolean) {
        settings?.friendWant = enabled
        if (enabled) {
            viewState.enableSmartPushesSwitcher(false)
        }
    }

    fun setFriendWatchedEnabled(enabled: Boolean) {
        settings?.friendWatched = enabled
        if (enabled) {
            viewState.enableSmartPushesSwitcher(false)
        }
    }

    fun setLikedPostEnabled(enabled: Boolean) {
        settings?.likedPost = enabled
    }

    fun setCommentMentionEnabled(enabled: Boolean) {
        settings?.commentMention = enabled
    }

    fun setNewEpisodeEnabled(enabled: Boolean) {
        settings?.newEpisode = enabled
    }

    fun setProductReleasedEnabled(enabled: Boolean) {
        settings?.productReleased = enabled
    }

    /**
     * Example: setSmartEnabled(true) disables both friend switches in the view, and
     * setSmartEnabled(false) enables them again; the friendWant and friendWatched values
     * themselves are not changed here.
     */
    fun setSmartEnabled(enabled: Boolean) {
        settings?.smart = enabled
        viewState.enableFriendWantPushes(!enabled)
        viewState.enableFriendWatchedPushes(!enabled)
    }

    fun saveSettings() {
        // When settings is null nothing is sent; the save runs and completes on io, and a failure
        // is only logged.
        settings?.let {
            disposables.add(settingsInteractor.saveNotifications(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                            { onSaveComplete() },
                            { Timber.e(it) }
                    )
            )
        }
    }

    private fun onSaveComplete() {

    }

    private fun trackScreenShown() {
        analyticManager.trackEvent(Event("profile.settings.notifications", "show"))
    }
}
