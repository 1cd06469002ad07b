/*
 * Shows a dialog of status-change actions for one product. setData stores the id and type, loads
 * the user's product info and asks the view to show an ordered list of buttons, each tagged with
 * an action key from the companion constants. The action methods use the stored productId to call
 * the product interactor on an io thread, observe on the main thread and close the dialog in
 * doFinally, whether the call succeeds or fails; failures are only logged. Each action method also
 * sends an analytics event under one category, and setData must run first because the actions do
 * nothing while productId is null.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.velnodor.analytic.EventParam
import me.velnodor.android.R
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.presentation.BasePresenter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.view.ChangeStatusShowView
import me.velnodor.android.app.ui.models.ChangeStatusViewModel.ButtonChangeStatusView
import moxy.InjectViewState
import timber.log.Timber

/**
 * Moxy builds the view state for this presenter, so viewState calls are replayed to the dialog
 * view even if it attaches after a result arrives.
 */
@InjectViewState
class ChangeStatusShowPresenter(
    private val productInteractor: IProductInteractor,
    private val userInfoInteractor: IUserInfoInteractor,
    private val resourceManager: IResourceManager,
    private val analyticManager: IAnalyticManager
) : BasePresenter<ChangeStatusShowView>() {
    /**
     * Set by setData before the load starts, so the action methods work as soon as setData
     * returns, even before the product info arrives.
     */
    private var productId: Long? = null
    private var productInfo: ProductInfoResponse? = null
    /**
     * The raw type string from setData; the add methods pass true to the interactor only when it
     * equals "show" exactly, and null or any other value gives false.
     */
    private var productType: String? = null
    /**
     * Copied from the loaded status; it stays null until the load succeeds, so a removal before
     * then is tracked with the generic remove action.
     */
    private var watchStatus: String? = null

    /**
     * Read only by trackNotificationToggle; this class never assigns these, so they stay null
     * unless set from outside.
     */
    var predictedRating: String? = null
    var velnodorRating: String? = null

    /**
     * Builds the short list for the "WatchedWatching" dialog: an optional watched-all button, then
     * add to watching, then cancel last.
     */
    private fun buildWatchedButtons(productInfo: ProductInfoResponse) {
        val buttons = mutableListOf<ButtonChangeStatusView>()
        // The watched-all button is hidden when episodes are watched with no first unwatched
        // episode, when no items are released, or when watched equals released. With 10 released,
        // 4 watched and a first unwatched episode it shows; with 10 of 10 watched or 0 released it
        // hides. A missing userShowInfo makes episodesWatched null, which is unequal to 0, so
        // together with the null firstUnwatchedEpisode it also hides the button.
        if (!((productInfo.userProductInfo.userShowInfo?.episodesWatched != 0
                    && productInfo.userProductInfo.userShowInfo?.firstUnwatchedEpisode == null)
                    || (productInfo.product?.itemsReleasedCount ?: 0) <= 0
                    || productInfo.userProductInfo.userShowInfo?.episodesWatched
                    == productInfo.product?.itemsReleasedCount ?: 0)
        )
            buttons.add(
                ButtonChangeStatusView(
                    text = resourceManager.getString(R.string.button_change_status_watched_all_episodes),
                    action = BUTTON_WATCHED_ALL_EPISODES
                )
            )

        buttons.add(
            ButtonChangeStatusView(
                text = resourceManager.getString(R.string.button_change_status_add_to_watching),
                action = BUTTON_WATCHING_ADD
            )
        )

        buttons.add(
            ButtonChangeStatusView(
                text = resourceManager.getString(R.string.button_change_status_cancel),
                action = BUTTON_CANCEL
            )
        )

        // The list order here is the order the view shows the buttons, so new buttons must be
        // inserted where they should appear.
        viewState.setData(buttons)
    }

    /**
     * Builds the full action list from the user's current status, always ending with cancel, then
     * hands it to the view in one call.
     */
    private fun buildStatusButtons(productInfo: ProductInfoResponse) {
        val buttons = mutableListOf<ButtonChangeStatusView>()
        // Status is compared as a plain string, and null is grouped with removed; any other string
        // matches no branch and leaves only the cancel button.
        when (productInfo.userProductInfo.status) {
            PRODUCT_WANT -> {
                buttons.add(
                    ButtonChangeStatusView(
                        text = resourceManager.getString(R.string.button_change_status_remove_from_list),
                        action = BUTTON_REMOVE
                    )
                )

                // Shown when episodesWatched is non-zero or when userShowInfo is missing, since
                // null is not equal to 0; it is hidden only for an exact count of 0.
                if (!(productInfo.userProductInfo.userShowInfo?.episodesWatched == 0))
                    buttons.add(
                        ButtonChangeStatusView(
                            text = resourceManager.getString(R.string.button_change_status_unwatched_all_episodes),
                            action = BUTTON_UNWATCHED_ALL_EPISODES
                        )
                    )

                buttons.add(
                    ButtonChangeStatusView(
                        text = resourceManager.getString(R.string.button_change_status_add_to_watching),
                        action = BUTTON_WATCHING_ADD
                    )
                )

                // Same hide rule as in buildWatchedButtons; with 3 of 8 episodes watched and a
                // first unwatched episode present it shows.
                if (!((productInfo.userProductInfo.userShowInfo?.episodesWatched != 0
                            && productInfo.userProductInfo.userShowInfo?.firstUnwatchedEpisode == null)
                            || (productInfo.product?.itemsReleasedCount ?: 0) <= 0
                            || productInfo.userProductInfo.userShowInfo?.episodesWatched
                            == productInfo.product?.itemsReleasedCount ?: 0)
                )
                    buttons.add(
                        ButtonChangeStatusView(
                            text = resourceManager.getString(R.string.button_change_status_watched_all_episodes),
                            action = BUTTON_WATCHED_ALL_EPISODES
                        )
                    )
            }
            // Watching and watched share one list; only watching gets the notification toggle in
            // front.
            PRODUCT_WATCHING,
            PRODUCT_WATCHED -> {
                // A null notification flag counts as off, so the button offered turns
                // notifications on.
                val isNotificationsEnabled = productInfo.userProductInfo.isNotificationEnabled ?: false
                if (productInfo.userProductInfo.status == PRODUCT_WATCHING) {
                    if (isNotificationsEnabled)
                        buttons.add(
                            ButtonChangeStatusView(
                                text = resourceManager.getString(R.string.button_change_status_notification_off),
                                action = BUTTON_NOTIFICATION_OFF
                            )
                        )
                    else
                        buttons.add(
                            ButtonChangeStatusView(
                                text = resourceManager.getString(R.string.button_change_status_notification_on),
                                action = BUTTON_NOTIFICATION_ON
                            )
                        )
                }

                // The same remove action is used for every status; trackRemove tells the statuses
                // apart through watchStatus.
                buttons.add(
                    ButtonChangeStatusView(
                        text = resourceManager.getString(R.string.button_change_status_remove_from_watching),
                        action = BUTTON_REMOVE
                    )
                )

                if (!(productInfo.userProductInfo.userShowInfo?.episodesWatched == 0))
                    buttons.add(
                        ButtonChangeStatusView(
                            text = resourceManager.getString(R.string.button_change_status_unwatched_all_episodes),
                            action = BUTTON_UNWATCHED_ALL_EPISODES
                        )
                    )

                if (!((productInfo.userProductInfo.userShowInfo?.episodesWatched != 0
                            && productInfo.userProductInfo.userShowInfo?.firstUnwatchedEpisode == null)
                            || (productInfo.product?.itemsReleasedCount ?: 0) <= 0
                            || productInfo.userProductInfo.userShowInfo?.episodesWatched == productInfo.product?.itemsReleasedCount ?: 0)
                )
                    buttons.add(
                        ButtonChangeStatusView(
                            text = resourceManager.getString(R.string.button_change_status_watched_all_episodes),
                            action = BUTTON_WATCHED_ALL_EPISODES
                        )
                    )

                // Watching and watched items can go back to the watchlist, so add to watchlist
                // comes after the episode buttons.
                buttons.add(
                    ButtonChangeStatusView(
                        text = resourceManager.getString(R.string.button_change_status_add_to_watchlist),
                        action = BUTTON_WANT_ADD
                    )
                )
            }
            // Items not on any list offer both add buttons first, then the episode buttons.
            PRODUCT_REMOVED, null -> {
                buttons.add(
                    ButtonChangeStatusView(
                        text = resourceManager.getString(R.string.button_change_status_add_to_watchlist),
                        action = BUTTON_WANT_ADD
                    )
                )

                buttons.add(
                    ButtonChangeStatusView(
                        text = resourceManager.getString(R.string.button_change_status_add_to_watching),
                        action = BUTTON_WATCHING_ADD
                    )
                )

                if (!(productInfo.userProductInfo.userShowInfo?.episodesWatched == 0))
                    buttons.add(
                        ButtonChangeStatusView(
                            text = resourceManager.getString(R.string.button_change_status_unwatched_all_episodes),
                            action = BUTTON_UNWATCHED_ALL_EPISODES
                        )
                    )

                // Unlike the other branches, this one tests whether userShowInfo itself is null in
                // its second clause, so with userShowInfo present the button hides only when
                // released is at most 0 or watched equals released.
                if (!((productInfo.userProductInfo.userShowInfo?.episodesWatched != 0
                            && productInfo.userProductInfo.userShowInfo == null)
                            || (productInfo.product?.itemsReleasedCount ?: 0) <= 0
                            || productInfo.userProductInfo.userShowInfo?.episodesWatched == productInfo.product?.itemsReleasedCount ?: 0)
                )
                    buttons.add(
                        ButtonChangeStatusView(
                            text = resourceManager.getString(R.string.button_change_status_watched_all_episodes),
                            action = BUTTON_WATCHED_ALL_EPISODES
                        )
                    )
            }
        }

        // Cancel is appended after the when, so it is the last button for every status.
        buttons.add(
            ButtonChangeStatusView(
                text = resourceManager.getString(R.string.button_change_status_cancel),
                action = BUTTON_CANCEL
            )
        )

        // The whole list is replaced in one setData call, so earlier buttons are not merged with
        // the new ones.
        viewState.setData(buttons)
    }

    /**
     * The BUTTON_ strings are the action keys given to the view, and the PRODUCT_ strings must
     * match the status values in the loaded product info exactly.
     */
    companion object {
        private const val BUTTON_WATCHED_ALL_EPISODES = "watched_all_episodes"
        private const val BUTTON_WATCHING_ADD = "watching_add"
        private const val BUTTON_NOTIFICATION_OFF = "notifications_off"
        private const val BUTTON_NOTIFICATION_ON = "notifications_on"
        private const val BUTTON_REMOVE = "remove"
        private const val BUTTON_UNWATCHED_ALL_EPISODES = "unwatched_all_episodes"
        private const val BUTTON_WANT_ADD = "want_add"
        private const val BUTTON_CANCEL = "cancel"
        private const val PRODUCT_REMOVED = "removed"
        private const val PRODUCT_WANT = "want"
        private const val PRODUCT_WATCHING = "watching"
        private const val PRODUCT_WATCHED = "watched"

        private const val PARAM_PRODUCT_ID = "product_id"
        private const val PARAM_PREDICTED_RATING = "predicted_rating"
        private const val PARAM_VELNODOR_RATING = "velnodor_rating"

        /**
         * SCREEN_ACTIONS names the screen for trackScreen; the ACTION_ strings are the event
         * actions sent with analyticsCategory.
         */
        private const val SCREEN_ACTIONS = "actions"
        private const val ACTION_SHOW = "show"
        private const val ACTION_ALL_EPISODES_UNWATCHED = "tap_allepisodesunwatched"
        private const val ACTION_ALL_EPISODES_WATCHED = "tap_allepisodeswatched"
        private const val ACTION_NOTIFICATIONS_ON = "tap_notificationson"
        private const val ACTION_NOTIFICATIONS_OFF = "tap_notificationsoff"
        private const val ACTION_REMOVE_WANT = "tap_removewant"
        private const val ACTION_REMOVE_WATCHING = "tap_removewatching"
        private const val ACTION_REMOVE = "tap_removefromseries"
        private const val ACTION_MOVE_WANT = "tap_movewant"
        private const val ACTION_MOVE_WATCHING = "tap_watchingnow"
        private const val ACTION_MOVE_WATCHED = "tap_movewatched"
    }

    private fun trackUnwatchedAllEpisodes() {
        analyticManager.trackEvent(
            Event(
                category = analyticsCategory,
                action = ACTION_ALL_EPISODES_UNWATCHED,
                params = arrayListOf(
                    EventParam(PARAM_PRODUCT_ID, paramNumber = productId)
                )
            )
        )
    }

    private fun trackWatchedAllEpisodes() {
        analyticManager.trackEvent(
            Event(
                category = analyticsCategory,
                action = ACTION_ALL_EPISODES_WATCHED,
                params = arrayListOf(
                    EventParam(PARAM_PRODUCT_ID, paramNumber = productId)
                )
            )
        )
    }

    /**
     * Unlike the other trackers, this event carries the two rating strings instead of the product
     * id.
     */
    private fun trackNotificationToggle(isOn: Boolean) {
        analyticManager.trackEvent(
            Event(
                category = analyticsCategory,
                action = if (isOn) ACTION_NOTIFICATIONS_ON else ACTION_NOTIFICATIONS_OFF,
                params = arrayListOf(
                    EventParam(PARAM_PREDICTED_RATING, predictedRating),
                    EventParam(PARAM_VELNODOR_RATING, velnodorRating)
                )
            )
        )
    }

    /**
     * The action is picked from the status loaded by setData: "want" gives the remove-from-want
     * event, "watching" the remove-from-watching event, and anything else, including null, the
     * generic remove event.
     */
    private fun trackRemove(productId: Long) {
        analyticManager.trackEvent(
            Event(
                category = analyticsCategory,
                action = when(watchStatus) {
                    PRODUCT_WANT -> ACTION_REMOVE_WANT
                    PRODUCT_WATCHING -> ACTION_REMOVE_WATCHING
                    else -> ACTION_REMOVE
                },
                params = arrayListOf(
                    EventParam(PARAM_PRODUCT_ID, paramNumber = productId)
                )
            )
        )
    }

    /**
     * Sends productId as it is at the moment of the call, which is null if setData has not run
     * yet.
     */
    private fun trackShow() {
        analyticManager.trackEvent(
            Event(
                category = analyticsCategory,
                action = ACTION_SHOW,
                params = arrayListOf(
                    EventParam(PARAM_PRODUCT_ID, paramNumber = productId)
                )
            )
        )
    }

    private fun trackMoveWant(productId: Long) {
        analyticManager.trackEvent(
            Event(
                category = analyticsCategory,
                action = ACTION_MOVE_WANT,
                params = arrayListOf(
                    EventParam(PARAM_PRODUCT_ID, paramNumber = productId)
                )
            )
        )
    }

    private fun trackMoveWatched(productId: Long) {
        analyticManager.trackEvent(
            Event(
                category = analyticsCategory,
                action = ACTION_MOVE_WATCHED,
                params = arrayListOf(
                    EventParam(PARAM_PRODUCT_ID, paramNumber = productId)
                )
            )
        )
    }

    private fun trackWatchingNow(productId: Long) {
        analyticManager.trackEvent(
            Event(
                category = analyticsCategory,
                action = ACTION_MOVE_WATCHING,
                params = arrayListOf(
                    EventParam(PARAM_PRODUCT_ID, paramNumber = productId)
                )
            )
        )
    }

    /**
     * The one category shared by every event in this class; nothing here reassigns it.
     */
    private var analyticsCategory = "seriespage.actions"

    /**
     * The event is sent before the null check, so it fires even when productId is null and no
     * request is made.
     */
    fun enableNotification(isEnabled: Boolean) {
        trackNotificationToggle(isEnabled)
        productId?.let {
            // subscribeOn puts the request on the io scheduler wherever it sits in the chain, and
            // observeOn delivers the result and doFinally on the main thread.
            addDisposable(
                productInteractor.setProductNotified(it, isEnabled)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doFinally {
                        // doFinally runs after success or error, so the dialog closes either way;
                        // the result is not shown to the user.
                        viewState.closeDialog()
                    }
                    .subscribe({

                    }, {
                        Timber.e(it)
                    })
            )
        }
    }

    /**
     * Tracks and removes only when productId is set, so a call before setData neither sends the
     * event nor closes the dialog.
     */
    fun removeClick() {
        productId?.let {
            trackRemove(it)
            addDisposable(
                productInteractor.removeShowFromList(it, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doFinally {
                        viewState.closeDialog()
                    }
                    .subscribe({

                    }, {
                        Timber.e(it)
                    })
            )
        }
    }

    /**
     * Entry point: an id of 0 closes the dialog at once without loading anything or changing the
     * stored state.
     */
    fun setData(type: String?, id: Long, dialogType: String?) {
        if (id == 0L) {
            viewState.closeDialog()
            return
        }
        // Stored before the request, so a second setData call replaces these while the first load
        // may still be running.
        productId = id
        productType = type

        // The load is added to the presenter's disposables, so it is not left running after the
        // presenter clears them.
        addDisposable(
            userInfoInteractor.getProductInfoSelf(id, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    productInfo = it
                    // The status is kept for trackRemove, which needs to know which list the item
                    // is being removed from.
                    watchStatus = it.userProductInfo.status
                    // "WatchedWatching" builds the short watched-mode list. Every other dialog type,
                    // including null, builds the status-based list.
                    if (dialogType == "WatchedWatching")
                        buildWatchedButtons(it)
                    else if (dialogType == "Other")
                        buildStatusButtons(it)
                    else
                        buildStatusButtons(it)
                }, {
                    // A failed load is only logged; no buttons are sent and the dialog stays open.
                    Timber.e(it)
                })
        )
    }

    /**
     * Tracked before the null check, like enableNotification, so the event fires even when no
     * request is made.
     */
    fun unwatchedAllEpisodes() {
        trackUnwatchedAllEpisodes()
        productId?.let {
            addDisposable(
                productInteractor.resetToWatching(it, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doFinally {
                        viewState.closeDialog()
                    }
                    .subscribe({

                    }, {
                        Timber.e(it)
                    })
            )
        }
    }

    /**
     * Tracking happens inside the let, so it fires only when a request is made.
     */
    fun wantClick() {
        productId?.let {
            trackMoveWant(it)
            addDisposable(
                productInteractor.addToWant(it, null, productType == "show")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doFinally {
                        viewState.closeDialog()
                    }
                    .subscribe({

                    }, {
                        Timber.e(it)
                    })
            )
        }
    }

    /**
     * Tracked before the null check, then asks the interactor to mark the episodes watched and
     * closes the dialog when the call ends.
     */
    fun watchedAllEpisodes() {
        trackWatchedAllEpisodes()
        productId?.let {
            addDisposable(
                productInteractor.addEpisodesToWatched(it, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doFinally {
                        viewState.closeDialog()
                    }
                    .subscribe({

                    }, {
                        Timber.e(it)
                    })
            )
        }
    }

    /**
     * Tracks the move-watched event and makes the request only when productId is set.
     */
    fun watchedClick() {
        productId?.let {
            trackMoveWatched(it)
            addDisposable(
                productInteractor.addToWatched(it, null, productType == "show")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doFinally {
                        viewState.closeDialog()
                    }
                    .subscribe({

                    }, {
                        Timber.e(it)
                    })
            )
        }
    }

    /**
     * Tracks the watching-now event and makes the request only when productId is set; the dialog
     * closes when the call ends.
     */
    fun watchingClick() {
        productId?.let {
            trackWatchingNow(it)
            addDisposable(
                productInteractor.addToWatching(it, null, productType == "show")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doFinally {
                        viewState.closeDialog()
                    }
                    .subscribe({

                    }, {
                        Timber.e(it)
                    })
            )
        }
    }

    /**
     * Moxy calls this once, for the first view attached to this presenter, so the screen and show
     * events are sent once per presenter instance and not again on reattach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen(SCREEN_ACTIONS)
        trackShow()
    }
}
