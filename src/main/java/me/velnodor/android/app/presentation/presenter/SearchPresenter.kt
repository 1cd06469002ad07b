/*
 * Drives the search screen from the query and the selected type. search stores the query and
 * fetches a SearchResponse of movie and show ids. showType then picks one id list by type and
 * loads the products for it. An empty query switches back to the suggestion list loaded once at
 * attach. Each callback compares the query, and for results also the type, it started with against
 * the current fields, so only the answer to the latest input reaches the view. Product events
 * refresh single items in place.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.SearchResponse
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.ISearchInteractor
import me.velnodor.android.app.presentation.view.SearchView
import me.velnodor.android.app.utils.SharedViewObject
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Search screen: suggested products while the query is empty, otherwise the movies or the shows
 * found for it, by the selected type.
 */
@InjectViewState
class SearchPresenter(
    private val searchInteractor: ISearchInteractor,
    private val productInteractor: IProductInteractor,
    private val analyticManager: IAnalyticManager,
    private val router: AppRouter
) : MvpPresenter<SearchView>() {

    private val disposables = CompositeDisposable()

    /**
     * showType loads shows only for "shows"; any other value, including this starting one, loads
     * movies.
     */
    private var type = "movies"
    private var query = ""
    /**
     * Null while the query is empty or before the first answer for it; selectType only reloads
     * when it is set.
     */
    private var searchResponse: SearchResponse? = null
    /**
     * Kept so that clearing the query can show suggestions again without a new request; empty
     * until the discover request answers.
     */
    private var suggestions: List<ProductInfoResponse> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen("search")
        // Shows whatever suggestions are held, which is the empty list at this point, so the
        // adapter and title are in place before the request below fills them.
        showSuggestions()

        disposables.add(productInteractor.discoverSuggestions
            .flatMap { products -> productInteractor.getProductsByIds(products.map { it.id }) }
            .ioToMain()
            .subscribe({ products ->
                suggestions = products
                // The suggestions are stored either way but drawn only when no query is active, so
                // they never replace search results on screen.
                if (query.isEmpty()) viewState.showData(products)
            }, SearchSuggestionsErrorLogger.instance))

        // A status changed from this screen (long tap) is shown on its poster.
        disposables.add(productInteractor.productEvents
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadProduct(it.product.productId) }, SearchLoadProductErrorLogger.instance))
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    private fun showSuggestions() {
        viewState.setSuggestViewAdapter()
        viewState.showSuggestTitle()
        viewState.hideEmptyMessage()
        viewState.showData(suggestions)
    }

    fun search(query: String) {
        this.query = query
        if (query.isEmpty()) {
            // Cleared so that a later selectType does not load results for the previous query.
            searchResponse = null
            viewState.hideProgress()
            showSuggestions()
            return
        }
        viewState.showProgress()
        disposables.add(searchInteractor.searchByQuery(query)
            .ioToMain()
            .subscribe({ response ->
                // An answer to an older query is dropped.
                if (query == this.query) {
                    searchResponse = response
                    viewState.setSearchViewAdapter()
                    viewState.hideSuggestTitle()
                    // Progress stays on here; showResults hides it once the products for the
                    // chosen type arrive.
                    showType()
                }
            }, {
                viewState.hideProgress()
                SearchErrorLogger.instance(it)
            }))
    }

    fun selectType(type: String) {
        this.type = type
        // With no search answer yet, the type is only stored and used by the next search.
        if (searchResponse != null) {
            viewState.showProgress()
            showType()
        }
    }

    private fun showType() {
        if (type == "shows") loadShows() else loadMovies()
    }

    private fun loadMovies() {
        // Query and type are captured now. If the user types on or switches type before the
        // products arrive, for example "ab" then "abc", the results for "ab" are dropped in the
        // callback.
        val query = this.query
        val type = this.type
        // orEmpty turns a missing response into an empty id list, which still goes through
        // getProductsByIds.
        disposables.add(loadResults(searchResponse?.movies.orEmpty())
            .subscribe({ if (query == this.query && type == this.type) showResults(it) }, {
                viewState.hideProgress()
                SearchLoadMoviesErrorLogger.instance(it)
            }))
    }

    private fun loadShows() {
        val query = this.query
        val type = this.type
        disposables.add(loadResults(searchResponse?.shows.orEmpty())
            .subscribe({ if (query == this.query && type == this.type) showResults(it) }, {
                viewState.hideProgress()
                SearchLoadShowsErrorLogger.instance(it)
            }))
    }

    private fun loadResults(ids: List<Long>) =
        productInteractor.getProductsByIds(ids).ioToMain()

    private fun showResults(products: List<ProductInfoResponse>) {
        viewState.hideProgress()
        // An empty result shows the empty message and an empty adapter.
        if (products.isEmpty()) viewState.showEmptyMessage() else viewState.hideEmptyMessage()
        viewState.showData(products)
    }

    private fun loadProduct(id: Long) {
        // Each product event reloads just that product and hands it to updateProduct, leaving the
        // rest of the list as it is.
        disposables.add(productInteractor.getProductInfoSelf(id)
            .ioToMain()
            .subscribe({ viewState.updateProduct(it) }, SearchLoadProductErrorLogger.instance))
    }

    fun cancelSearch() {
        router.exit()
    }

    fun onItemClick(productId: Long, sharedView: SharedViewObject, position: Int) {
        val bundle = Bundle()
        bundle.putLong("PRODUCT_ID", productId)
        bundle.putSerializable("transition_view", sharedView)
        router.navigateTo(Screens.Product(bundle))
    }

    fun onItemLongClick(product: ProductInfoResponse, type: String, position: Int) {
        val bundle = Bundle()
        bundle.putLong("REVIEW_PRODUCT_ID", product.userProductInfo.productId)
        bundle.putString("bundle_status", product.userProductInfo.status)
        bundle.putString("bundle_type", type)
        // The dialog name follows the type string passed in: "show" gets the show variant, any
        // other value the default one.
        router.showDialog(if (type == "show") "change_status_show" else "change_status", bundle)
    }
}
