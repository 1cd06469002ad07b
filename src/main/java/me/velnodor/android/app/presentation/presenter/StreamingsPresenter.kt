/*
 * Drives a popup that lists a product's streaming services and records analytics for it.
 * setProductData stores the product id and link and starts loading that product's streamings,
 * which reach the view through setData. The first showing, taps on a service and scrolling are
 * each sent to analyticManager as events tagged "streamingpopup". The load is kept in a
 * CompositeDisposable that onDestroy disposes, and load errors are only logged.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.disposables.CompositeDisposable
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.view.StreamingsListView
import me.velnodor.android.app.utils.ioToMain
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class StreamingsPresenter(
    private val productInteractor: IProductInteractor,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : MvpPresenter<StreamingsListView>() {

    /**
     * Set only by setProductData; it stays 0 until then, and is also 0 when a null id is passed.
     */
    private var productId: Long = 0
    private var streamingLink: String = ""
    private val disposables = CompositeDisposable()

    /**
     * Each call adds a new subscription and does not cancel earlier ones, so two setProductData
     * calls can both deliver lists to setData, in whichever order they finish.
     */
    private fun loadStreamings(id: Long) {
        val streamingsSingle = productInteractor.getProductStreamings(id)
            .ioToMain()
        disposables.add(streamingsSingle
            .subscribe({ streamings ->
                viewState.setData(streamings)
            }, {
                // A failed load is only logged; the view receives neither data nor an error.
                Timber.e(it)
            }))
    }

    private fun trackPopupShown() {
        analyticManager.trackEvent(Event("streamingpopup", "show"))
    }

    private fun trackServiceTap(position: Int) {
        val params = arrayListOf(EventParam("position_num", paramNumber = position))
        analyticManager.trackEvent(Event("streamingpopup", "tap_streamingservice", params = params))
    }

    /**
     * Records the tap with its list position first, then asks the view to open the given link.
     */
    fun openStreaming(streaming: String, position: Int) {
        trackServiceTap(position)
        viewState.openLink(streaming)
    }

    /**
     * Moxy calls this only on the first view attach of the presenter, so attaching again after a
     * rotation does not record a second show event.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackPopupShown()
    }

    override fun onDestroy() {
        // Disposing stops any load still running, so no result reaches setData after the presenter
        // is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    fun copyStreamingLink(linkStreaming: String) {
        viewState.openGp(streamingLink)
    }

    /**
     * A null id becomes 0 and a null link becomes empty, and the load still runs:
     * setProductData(null, null) requests streamings for product 0.
     */
    fun setProductData(id: Long?, link: String?) {
        this.productId = id ?: 0
        streamingLink = link ?: ""
        loadStreamings(productId)
    }

    fun trackScroll(position: Int) {
        val params = arrayListOf(EventParam("last_item_position_num", paramNumber = position))
        analyticManager.trackEvent(Event("streamingpopup", "scroll", params = params))
    }
}
