/*
 * Drives a collection screen. It fetches one selection, shows its name, emoji and like state, and
 * pages product details for the selection's element ids into the list. getCollection feeds
 * applySelection, which resets paging and calls appendPage; appendPage calls loadData, which
 * advances offset once products arrive. After the first view attach it also listens to product
 * change streams, adjusting the selection's moviesWatched counter and pushing each changed product
 * to the view. All subscriptions share one CompositeDisposable, cleared in onDestroy.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.domain.interactors.Add
import me.velnodor.android.app.domain.interactors.AnyChange
import me.velnodor.android.app.domain.interactors.Remove
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor
import me.velnodor.android.app.presentation.interactors.IDataInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.view.CollectionView
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class CollectionPresenter(
        private val collectionInteractor: ICollectionInteractor,
        private val productInteractor: IProductInteractor,
        private val dataInteractor: IDataInteractor,
        private val authInteractor: IAuthInteractor,
        private val router: AppRouter
) : MvpPresenter<CollectionView>() {

    private var collectionId: Long = 0
    /**
     * Latest loaded selection; internal so AddCollectionResponseHandler can read it and change
     * moviesWatched.
     */
    internal var selection: Selection? = null
    private var loading = false
    /**
     * Most ids requested per page.
     */
    private var pageSize: Int = 30
    /**
     * Index in items of the first id not yet shown; it grows by the number of products returned,
     * not the number of ids requested.
     */
    private var offset = 0
    /**
     * Element ids of the current selection, in selection order, used as the paging source.
     */
    private val items = mutableListOf<Long>()
    private val disposables = CompositeDisposable()

    /**
     * Replaces the shown collection. A null selection only blanks the title and emoji, and a null
     * element list leaves the list view untouched.
     */
    private fun applySelection(selection: Selection?) {
        this.selection = selection
        this.selection?.let {
            viewState.setLikeCounter(selection!!.liked, selection!!.likesCount)
        }
        viewState.setTitle(selection?.name.orEmpty())
        viewState.setEmoji(selection?.emoji.orEmpty())
        // Paging restarts from zero on every load, so the first page is requested again rather
        // than continuing from old state.
        offset = 0
        items.clear()
        selection?.elements?.let { elements ->
            if (elements.isNotEmpty()) {
                viewState.clearList()
                items.addAll(elements)
                appendPage()
            } else {
                viewState.showEmptyList()
            }
        }
    }

    /**
     * Requests the next window of up to pageSize ids starting at offset. With 45 ids and offset
     * 30, 45 < 60, so ids 30 to 44 (15 of them) are sent; with offset 0, ids 0 to 29 are sent.
     */
    private fun appendPage() {
        if (items.size < offset + pageSize) {
            val slice = items.subList(offset, items.size)
            loadData(slice)
        } else {
            val slice = items.subList(offset, offset + pageSize)
            loadData(slice)
        }
    }

    /**
     * Fetches products for the given ids and appends them to the view; a failure is only logged
     * and leaves offset unchanged.
     */
    private fun loadData(slice: List<Long>) {
        disposables.add(productInteractor.getProductsByIds(slice)
                .ioToMain()
                .doOnSubscribe { loading = true }
                .doOnSuccess { loading = false }
                .doOnError { loading = false }
                .subscribe({ items ->
                    offset += items.size
                    viewState.addData(items)
                }, LoadDataErrorLogger))
    }

    /**
     * Loads the selection for collectionId with two null arguments, showing the loading indicator
     * until the call ends either way; AddCollectionResponseHandler calls this to refresh after an
     * add.
     */
    internal fun getCollection() {
        disposables.add(collectionInteractor.getSelection(collectionId, null, null)
                .ioToMain()
                .doOnSubscribe { viewState.showLoading(true) }
                .doAfterTerminate { viewState.showLoading(false) }
                .subscribe({ selection ->
                    applySelection(selection)
                }, GetCollectionErrorLogger))
    }

    /**
     * Disposes pending loads and event subscriptions so no callback reaches the view after the
     * presenter is destroyed.
     */
    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    /**
     * Moxy runs this once per presenter, so the initial load and event subscriptions are not
     * repeated when the view reattaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getCollection()
        disposables.add(productInteractor.productEvents
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.updateProduct(it.product) }, ProductEventsErrorLogger))

        // Want, watched and show change streams are merged into one handler that runs on the main
        // thread.
        disposables.add(productInteractor.wantChanges
                .mergeWith(productInteractor.watchedChanges)
                .mergeWith(productInteractor.showChanges)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // For status watched, only products in the selection count: Add adds one and
                    // Remove subtracts one. For status want, any Add adds one whether or not the
                    // product is in the selection. Other cases leave the counter alone.
                    when {
                        it.status == "watched" -> when {
                            selection?.elements?.contains(it.product.productId) == true -> {
                                when (it) {
                                    is Remove -> {
                                        if (selection?.elements?.size != 0) {
                                            selection?.let { it.moviesWatched -= 1 }
                                        }
                                    }
                                    is Add -> {
                                        selection?.let { it.moviesWatched += 1 }
                                    }
                                    is AnyChange -> {
                                    }
                                }
                            }
                        }
                        it.status == "want" -> when (it) {
                            is Add -> {
                                selection?.let { it.moviesWatched += 1 }
                            }
                            is Remove -> {
                            }
                            is AnyChange -> {
                            }
                        }
                    }
                    // Both branches do the same thing, so every change event, counted or not,
                    // refreshes that product in the list.
                    when (it) {
                        is Remove -> {
                            viewState.updateProduct(it.product)
                        }
                        else -> {
                            viewState.updateProduct(it.product)
                        }
                    }
                }, ProductChangesErrorLogger))
    }

    /**
     * Exposes the auth interactor so AddCollectionResponseHandler can emit auth events.
     */
    fun getAuthInteractor(): IAuthInteractor {
        return authInteractor
    }

}
