/*
 * Drives a dialog that changes a product's list status. The setters store context: where the
 * dialog was opened from, two rating strings and the current status. The tracking helpers read
 * these fields when each event fires, so the setters need to run before the clicks. setData fills
 * the dialog header, and each click handler first logs an analytics event and then either opens
 * the edit dialog or starts a product-interactor call. Those calls do their work on the io
 * scheduler, deliver results on the main thread and are disposed when the presenter is destroyed.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.BasePresenter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.view.ChangeStatusView
import moxy.InjectViewState
import timber.log.Timber

@InjectViewState
class ChangeStatusPresenter(private val productInteractor: IProductInteractor,
                            private val userInfoInteractor: IUserInfoInteractor,
                            private val router: AppRouter,
                            private val analyticManager: IAnalyticManager) : BasePresenter<ChangeStatusView>() {

    /**
     * Used as the event category through toString(), so a null source is sent as the text "null".
     */
    private var source: String? = null
    private var productId: Long? = null
    /**
     * Only the value "want" changes behaviour: it picks the remove event name in trackRemove.
     */
    private var status: String? = null
    private var predictedRating: String? = null
    private var velnodorRating: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen("actions")
        // Reports productId as it is at first attach, which is still null unless setData ran
        // earlier.
        trackContextMenuShown()
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun setVelnodorRating(velnodorRating: String?) {
        this.velnodorRating = velnodorRating
    }

    fun setPredictedRating(predictedRating: String?) {
        this.predictedRating = predictedRating
    }

    /**
     * When both name and author are non-empty, they are shown at once. Otherwise a non-zero id
     * triggers a fetch, and a zero id closes the dialog.
     */
    fun setData(productName: String?, productAuthor: String?, productId: Long) {
        this.productId = productId
        if (!productName.isNullOrEmpty() && !productAuthor.isNullOrEmpty()) {
            viewState.setStatus(productName, productAuthor)
        } else {
            if (productId != 0L) {
                userInfoInteractor.getProductInfoSelf(productId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // The fetched status takes the place of the name. For example, name ""
                            // with author "X" and id 5 fetches, then shows the status with "X". A
                            // null author drops the result.
                            if(productAuthor != null) {
                                viewState.setStatus(it.userProductInfo.status, productAuthor)
                            }
                        }, { Timber.e(it) })
                        .disposeOnDestroy()
            } else {
                viewState.closeDialog()
            }
        }
    }

    /**
     * A null id skips tracking, and the Bundle goes out without PRODUCT_ID. The edit dialog is
     * opened before this one closes.
     */
    fun onEditClick(productId: Long?) {
        if (productId != null) {
            trackEdit(productId)
        }
        val args = Bundle()
        productId?.let{args.putLong("PRODUCT_ID", it)}
        router.showDialog("edit_review", args)
        viewState.closeDialog()
    }

    /**
     * With a null id nothing happens. The dialog closes only when the delete completes, so on an
     * error it stays open and the error is only logged.
     */
    fun removeClick(productId: Long?) {
        if (productId != null) {
            trackRemove(productId)
        }
        productId?.let {
            productInteractor.deleteProduct(productId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnComplete { viewState.closeDialog() }
                    .subscribe({}, { Timber.e(it) })
                    .disposeOnDestroy()
        }
    }

    /**
     * Without a review the call goes to onEditClick, which logs its own tap_edit event, so one tap
     * records both tap_movewatched and tap_edit.
     */
    fun watchedClick(productId: Long?, hasReview: Boolean) {
        if (productId != null) {
            trackMoveToWatched(productId)
        }
        if (!hasReview) {
            onEditClick(productId)
        } else {
            productId?.let {
                productInteractor.addToWatched(productId, null, hasReview)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doFinally { viewState.closeDialog() }
                        .subscribe({}, { Timber.e(it) })
                        .disposeOnDestroy()
            }
        }

    }

    /**
     * Always calls the interactor directly, whatever hasReview is, and passes the flag through.
     */
    fun wantClick(productId: Long?, hasReview: Boolean) {
        if (productId != null) {
            trackMoveToWant(productId)
        }
        productId?.let { productInteractor.addToWant(productId, null, hasReview) .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally { viewState.closeDialog() }
                .subscribe({},  { Timber.e(it) })
                .disposeOnDestroy()
        }
    }

    fun setStatus(status: String?) {
        this.status = status
    }

    private fun trackEdit(productId: Long) {
        analyticManager.trackEvent(
                Event(source.toString(),
                        "tap_edit",
                        params = arrayListOf(
                                EventParam("product_id", paramNumber = productId),
                                EventParam("predicted_rating", predictedRating),
                                EventParam("velnodor_rating", velnodorRating))))
    }

    private fun trackRemove(productId: Long) {
        // "want" gives tap_removewant; any other status, null included, gives tap_removewatched.
        val action = if(status == "want") {
            "tap_removewant"
        } else "tap_removewatched"
        analyticManager.trackEvent(
                Event(source.toString(),
                        action,
                        params = arrayListOf(
                                EventParam("product_id", paramNumber = productId),
                                EventParam("predicted_rating", predictedRating),
                                EventParam("velnodor_rating", velnodorRating))))
    }

    private fun trackMoveToWant(productId: Long) {
        analyticManager.trackEvent(
                Event(source.toString(),
                        "tap_movewant",
                        params = arrayListOf(
                                EventParam("product_id", paramNumber = productId),
                                EventParam("predicted_rating", predictedRating),
                                EventParam("velnodor_rating", velnodorRating))))
    }

    private fun trackMoveToWatched(productId: Long) {
        analyticManager.trackEvent(
                Event(source.toString(),
                        "tap_movewatched",
                        params = arrayListOf(
                                EventParam("product_id", paramNumber = productId),
                                EventParam("predicted_rating", predictedRating),
                                EventParam("velnodor_rating", velnodorRating))))
    }

    /**
     * Uses a fixed category instead of source and sends no rating parameters.
     */
    private fun trackContextMenuShown() {
        analyticManager.trackEvent(
                Event("contextmenu.movie",
                        "show",
                        params = arrayListOf(EventParam("product_id", paramNumber = productId))))
    }
}
