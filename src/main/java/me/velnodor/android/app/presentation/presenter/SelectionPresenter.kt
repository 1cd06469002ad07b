/*
 * Drives a collection screen: it loads one selection by id with the chosen sorting and filters,
 * then fetches product summaries for the selection's element ids in pages of up to thirty and
 * shows a header row, product rows or a placeholder. Loaded items, the id list, the paging offset
 * and the header are shared mutable state; each change to them is pushed through a relay whose
 * subscriber rebuilds the whole list. onFirstViewAttach also listens for product, follow and
 * person-like changes and patches this state in place. setCollectionId has to be called before the
 * first attach, since the show event and the selection request both read that id.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle

import com.google.gson.Gson
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.velnodor.analytic.EventParam
import me.velnodor.android.app.R
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.local.Filter
import me.velnodor.android.app.data.entities.local.Sorting
import me.velnodor.android.app.data.entities.responses.ErrorResponse
import me.velnodor.android.app.data.entities.responses.PersonResponse
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.data.entities.responses.UserInfoResponse
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.domain.interactors.Follow
import me.velnodor.android.app.domain.interactors.Unfollow
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor
import me.velnodor.android.app.presentation.interactors.IDataInteractor
import me.velnodor.android.app.presentation.interactors.IPersonInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.view.SelectionView
import me.velnodor.android.app.ui.models.SelectionScreenViewModel
import me.velnodor.android.app.utils.SharedViewObject
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain

import moxy.InjectViewState
import moxy.MvpPresenter

import retrofit2.HttpException

import timber.log.Timber

/**
 * Every piece of screen state lives in the mutable fields below, and each subscription made here
 * is added to one composite that onDestroy clears, so results from requests that are still running
 * are dropped together with the screen.
 */
@InjectViewState
class SelectionPresenter(
    private val collectionInteractor: ICollectionInteractor,
    private val productInteractor: IProductInteractor,
    private val dataInteractor: IDataInteractor,
    val authInteractor: IAuthInteractor,
    private val userInfoInteractor: IUserInfoInteractor,
    private val settingsInteractor: ISettingsInteractor,
    private val personInteractor: IPersonInteractor,
    private val accountInteractor: IAccountInteractor,
    private val resourceManager: IResourceManager,
    private val analyticManager: IAnalyticManager,
    private val router: AppRouter
) : MvpPresenter<SelectionView>() {

    /**
     * Built from the last loaded Selection in applySelection; while it is null the list has no
     * header row and likeCollection returns at its first guard.
     */
    private var headerSelectionView: SelectionScreenViewModel.HeaderSelectionView? = null
    private var collectionId: Long? = null
    private var collectionName: String? = null
    private var collectionEmoji: String? = null
    /**
     * Parsed from the selection's reference string, so "user/42" gives the type "user" and the id
     * 42; other methods compare against it to decide which popup and which profile screen apply.
     */
    var referenceType: String? = null
        private set
    var referenceId: Long? = null
        private set
    /**
     * Kept so that follow and unfollow events can copy the last loaded user with only the follow
     * flag changed.
     */
    var userInfo: UserInfoResponse? = null
        private set
    /**
     * Kept so that person-like events can adjust the like count locally without a reload.
     */
    var personInfo: PersonResponse? = null
        private set
    /**
     * Text for the filter counter built in getSelection, for example the first chosen title plus "
     * + 2" when three filters are on; null when no filter is chosen.
     */
    private var filterSummary: String? = null

    /**
     * Only the fact of an emission counts, not its value; each accept asks for a full redraw on
     * the main thread.
     */
    private var changeRelay: PublishRelay<Boolean> = PublishRelay.create()

    /**
     * All element ids of the current selection, in server order; paging slices this list.
     */
    private var productIds: ArrayList<Long> = ArrayList()
    /**
     * Summaries fetched so far, appended page by page in the order the server returns them.
     */
    private var loadedItems: ArrayList<ProductInfoResponse> = ArrayList()
    /**
     * True while a page request runs, so onScrollLoadMore does not start a second one.
     */
    private var loading: Boolean = false
    /**
     * Count of ids already requested from productIds; it moves forward only when a page succeeds,
     * so a failed page is asked for again on the next scroll.
     */
    private var offset: Int = 0
    private var pageSize: Int = 30

    private val disposables = CompositeDisposable()

    /**
     * The Filter objects are changed in place by updateFilter and the same list goes to the view
     * in openFilters, so the view always sees the current choice. Their order decides which chosen
     * title leads the filter summary.
     */
    private val filters = listOf(
        Filter("shows", resourceManager.getString(R.string.show)),
        Filter("movies", resourceManager.getString(R.string.movie)),
        Filter("released", resourceManager.getString(R.string.coming_soon)),
        Filter("streaming_available", resourceManager.getString(R.string.streaming_only)),
        Filter("in_my_watched_list", resourceManager.getString(R.string.hide_watched)),
        Filter("in_my_want_list", resourceManager.getString(R.string.show_watched_only))

    )

    /**
     * "default" starts chosen; selectSorting picks entries by their index in this list, so the
     * view's rows must follow the same order.
     */
    private val sortings = listOf(
        Sorting("release_date", resourceManager.getString(R.string.by_release_date)),
        Sorting("default", resourceManager.getString(R.string.by_default), true),
        Sorting("imdb_rate", resourceManager.getString(R.string.by_imdb_rating))
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen("collection")
        trackCollectionShow()
        // Subscribed before getSelection runs, because a PublishRelay drops values accepted while
        // nobody is subscribed and the first render would otherwise be lost.
        var disposable = changeRelay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                renderSelectionViews()
            }, {
                Timber.e(it)
            })
        disposables.add(disposable)
        disposable = productInteractor
            .productEvents
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                applyProductUserChange(it.product)
            }, {
                Timber.e(it)
            })
        disposables.add(disposable)
        disposable = accountInteractor
            .accountChanges
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only events for the user shown as the reference matter; Unfollow and Follow set
                // the follow flag on a copy of the stored user, and any other event type leaves it
                // alone.
                if (referenceType == "user" && referenceId == it.userId) {
                    if (it is Unfollow) {
                        setUserReference(userInfo?.copy(isYouFollow = false))
                    } else if (it is Follow) {
                        setUserReference(userInfo?.copy(isYouFollow = true))
                    }
                }
            }, {
                Timber.e(it)
            })
        disposables.add(disposable)
        disposable = personInteractor
            .personRelay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (referenceType == "person" && it.personId == referenceId) {
                    // The count moves by one against the last known total, so a total of 10
                    // becomes 11 on a like event and 9 on an unlike; with no stored likes the
                    // total starts from 0.
                    val total = personInfo?.personLikes?.total ?: 0L
                    val newTotal = if (it.isLiked()) total + 1 else total - 1
                    val like = personInfo?.personLikes?.copy(
                        liked = it.isLiked(),
                        total = newTotal
                    )
                    // The like state is only rebuilt when the stored person has likes; otherwise
                    // null is passed on.
                    setPersonReference(person = like?.let { likes -> personInfo?.copy(personLikes = likes) })
                }
            }, {
                Timber.e(it)
            })
        disposables.add(disposable)

        // Starts the first load only after every listener above is in place.
        getSelection()
    }

    /**
     * Builds the full list from scratch: the header first when present, then one row per loaded
     * product. With no loaded products a single placeholder follows the header, so an empty
     * selection still shows its header.
     */
    private fun renderSelectionViews() {
        val selectionViews = ArrayList<SelectionScreenViewModel.SelectionView>()
        headerSelectionView?.let { selectionViews.add(it) }
        if (loadedItems.isNotEmpty()) {
            loadedItems.forEach {
                selectionViews.add(
                    SelectionScreenViewModel.ProductSelectionView(product = it)
                )
            }
        } else {
            selectionViews.add(
                SelectionScreenViewModel.PlaceholderSelectionView()
            )
        }
        viewState.setScreen(selectionViews)
    }

    /**
     * Swaps in the new user data for every loaded item with the same product id while keeping
     * their order, then asks for a redraw even when nothing matched.
     */
    private fun applyProductUserChange(userProductInfo: ProductUserResponse) {
        val productInfoResponses = ArrayList<ProductInfoResponse>()
        for (loadedItem in loadedItems) {
            if (loadedItem.userProductInfo.productId == userProductInfo.productId) {
                productInfoResponses.add(
                    loadedItem.setUserProductInfo(userProductInfo)
                )
            } else {
                productInfoResponses.add(loadedItem)
            }
        }
        loadedItems = productInfoResponses
        changeRelay.accept(true)
    }

    /**
     * Only a 404 is handled: the error body is read as JSON into ErrorResponse, its message is
     * shown, and the screen is closed. Any other code, and any non-HTTP error, leaves the screen
     * as it is.
     */
    private fun handleHttpError(e: Throwable) {
        if (e is HttpException) {
            when (e.code()) {
                404 -> {
                    Timber.e(e)
                    val bodyString = e
                        .response()?.errorBody()?.string()
                    val response = Gson()
                        .fromJson(bodyString, ErrorResponse::class.java)
                    viewState.showErrorMessage(response.error!!.message)
                    router.goBack()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Reads the reference first, so the reference popup starts loading while the header is built;
     * the background color is only set when the selection has one.
     */
    private fun applySelection(selection: Selection?) {
        if (selection == null) {
            return
        }
        // With a null reference the popup is hidden; with one, the matching user or person is
        // loaded.
        parseReference(selection.reference)
        selection.styles?.backgroundColor?.let {
            viewState.setBackgroundColor(it)
        }
        // Replacing the header and then accepting on the relay is what makes the new header
        // appear.
        headerSelectionView = SelectionScreenViewModel.HeaderSelectionView(selection = selection)
        changeRelay.accept(true)
    }

    /**
     * Splits "type/id" on the first slash, so "person/7" gives "person" and 7. A string with no
     * numeric part after the slash makes toLong throw. Types other than user and person are
     * stored, but nothing is loaded for them.
     */
    private fun parseReference(reference: String?) {
        if (reference == null) {
            viewState.setReference(
                false,
                null,
                null,
                null,
                null,
                null,
                null
            )
            return
        }
        referenceType = reference.substringBefore("/")
        referenceId = reference.substringAfter("/").toLong()
        if (referenceType == "user") {
            referenceId?.let {
                loadUserReference(it)
            }
        } else if (referenceType == "person") {
            referenceId?.let {
                loadPersonReference(it)
            }
        }
    }

    /**
     * Fetches the person and passes the result to setPersonReference, which both stores it and
     * shows it in the popup.
     */
    private fun loadPersonReference(personId: Long) {
        val disposable = personInteractor.getPerson(personId, true).ioToMain()
            .subscribe({
                setPersonReference(person = it)
            }, {
                Timber.e(it)
            })

        disposables.add(disposable)
    }

    /**
     * Loading is set on subscribe and cleared on either outcome, which keeps onScrollLoadMore from
     * starting overlapping pages. On success the new summaries are appended and a redraw is
     * requested; on error only a log entry is written.
     */
    private fun loadData(ids: List<Long>) {
        // Read at once because ids is a subList view of productIds, which resetProducts clears;
        // touching the view after that change makes ArrayList throw.
        val requested = ids.size
        val disposable = productInteractor.getProductsSummary(ids).ioToMain()
            .doOnSubscribe { loading = true }
            .doOnSuccess { loading = false }
            .doOnError { loading = false }
            .subscribe({
                // offset advances by the number of ids requested, so an id the server drops is not
                // asked for again.
                offset += requested
                loadedItems.addAll(it)
                changeRelay.accept(true)
            }, {
                Timber.e(it)
            })

        disposables.add(disposable)
    }

    /**
     * Stores the user before the image base URL arrives, so account events that come in meanwhile
     * copy from the newest user. The image URL is the base URL joined with the user's image path,
     * and the handle is "@" followed by the user's uri.
     */
    private fun setUserReference(user: UserInfoResponse?) {
        userInfo = user
        val disposable = settingsInteractor.getProfilePictureUri(0.2f).subscribe({ baseUrl ->
            viewState.setReference(
                true,
                "user",
                "$baseUrl${user?.userImage}",
                user?.name,
                "@${user?.uri}",
                user?.isYouFollow,
                null
            )
        }, {
            Timber.e(it)
        })
        disposables.add(disposable)
    }

    /**
     * Same flow as setUserReference, but for a person: it has no handle and passes the like flag
     * and the total count instead.
     */
    private fun setPersonReference(person: PersonResponse?) {
        personInfo = person
        val disposable = settingsInteractor.getPersonPosterUri(0.2f).subscribe({ baseUrl ->
            viewState.setReference(
                true,
                "person",
                "$baseUrl${person?.image}",
                person?.name,
                null,
                person?.personLikes?.liked,
                person?.personLikes?.total
            )
        }, {
            Timber.e(it)
        })
        disposables.add(disposable)
    }

    /**
     * Turns the current sorting and filter choices into request parameters, refreshes the filter
     * counter, then fetches the selection. A successful fetch replaces the header and restarts
     * paging from the first page.
     */
    private fun getSelection() {
        viewState.showPopupProgress(true)
        var sort: Sorting? = null
        var filterText: String? = null
        var filterCount: Int = 0
        // The last chosen entry wins; a chosen "default" means no sort parameter is sent at all.
        for (sorting in sortings) {
            if (sorting.isChoosed && sorting.uri != "default") {
                sort = sorting
            } else if (sorting.isChoosed && sorting.uri == "default") {
                sort = null
            }
        }
        val selectedFilters = HashMap<String, Boolean>()
        // Each chosen filter is sent by its uri. The first chosen title in list order becomes the
        // summary text and the rest are only counted, so choosing movies and streaming gives the
        // movie title followed by " + 1".
        for (filter in filters) {
            if (filter.isChoosed) {
                // The watched-list filter is always sent with a false value
                if (filter.uri == "in_my_watched_list") {
                    selectedFilters[filter.uri] = false
                } else {
                    selectedFilters[filter.uri] = filter.isChoosed
                }
                if (filterText == null) {
                    filterText = filter.title
                } else {
                    filterCount += 1
                }
            }
        }
        if (filterText != null) {
            filterSummary = "$filterText${
            if (filterCount != 0) {
                " + $filterCount"
            } else {
                ""
            }
            }"
            updateFilterSummary()
        } else {
            filterSummary = null
            updateFilterSummary()
        }

        val uri = sort?.uri
        // For example, choosing the IMDb entry sends "imdb_rate:desc"; every sort is sent
        // descending.
        val sorting = if (uri != null) {
            "$uri:desc"
        } else {
            null
        }

        // The filter counter above is updated even when no id is set, but without an id no request
        // is sent.
        val id: Long = collectionId ?: return
        val disposable = collectionInteractor.getSelection(id, sorting, selectedFilters).ioToMain()
            .doOnSubscribe { viewState.showLoading(true) }
            .doAfterTerminate { viewState.showLoading(false) }
            .subscribe({
                applySelection(it)
                // Paging restarts from the element ids of the new selection, so a reload after a
                // filter change drops all rows that were already loaded.
                resetProducts(it.elements)
                viewState.hideFilterView()
                viewState.showPopupProgress(false)
            }, {
                viewState.showPopupProgress(false)
                handleHttpError(it)
                Timber.e(it)
            })
        disposables.add(disposable)
    }

    /**
     * Shows the counter with the summary text when there is one; otherwise it hides the counter
     * and passes empty text.
     */
    fun updateFilterSummary() {
        filterSummary?.let { viewState.showFilterCounter(true, it) }
        filterSummary ?: viewState.showFilterCounter(false, "")
    }

    /**
     * Updates the header at once, before the server answers: liked with 5 likes becomes not liked
     * with 4. Returns early when no header is loaded or when its like fields are missing.
     */
    fun likeCollection() {
        var likeCount = headerSelectionView
            ?.selection?.likesCount ?: return
        val liked = headerSelectionView
            ?.selection?.liked ?: return
        val id = headerSelectionView
            ?.selection?.id ?: return
        val isLiked = if (liked) {
            trackUnlikeTap()
            likeCount -= 1
            false
        } else {
            trackLikeTap()
            likeCount += 1
            true
        }
        headerSelectionView = headerSelectionView?.copy(
            selection = headerSelectionView!!.selection.copy(
                liked = isLiked,
                likesCount = likeCount
            )
        )
        changeRelay.accept(true)

        // Receives the liked state from before the tap, so it is true when this tap unliked the
        // collection; the result is not used.
        val disposable = collectionInteractor.setFavorite(id, !isLiked)
            .subscribeOn(Schedulers.io())
            .subscribe({
            }, {
                Timber.e(it)
            })

        disposables.add(disposable)
    }

    /**
     * Chooses unsubscribe when the stored person is liked and subscribe otherwise. Local like
     * state is not changed here; only the personRelay listener in onFirstViewAttach updates it.
     */
    fun likeReferenceClicked() {
        val id = referenceId ?: return
        trackLikePopup(id)
        if (personInfo?.personLikes?.liked == true) {
            val disposable = personInteractor
                .unsubscribePerson(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    Timber.e(it)
                })

            disposables.add(disposable)
        } else {
            val disposable = personInteractor
                .subscribePerson(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    Timber.e(it)
                })

            disposables.add(disposable)
        }
    }

    /**
     * The collection id may be null here if no id was set, and it is sent as it stands.
     */
    fun trackAddTap() {
        val eventParams = arrayListOf(
            EventParam(
                paramName = "collection_id",
                paramNumber = collectionId
            )
        )
        val event = Event(
            category = "collection",
            action = "tap_add",
            params = eventParams
        )
        analyticManager.trackEvent(event)
    }

    fun openExternalLink(link: String) {
        trackLinkTap()
        router.navigateTo(Screens.ExternalLink(link))
    }

    fun reloadSelection() {
        getSelection()
    }

    /**
     * Sends every element id of the selection, not only the loaded ones. On success it shows a
     * message, emits on the shared auth event relay and reloads the selection, which starts paging
     * again.
     */
    fun addCollection() {
        trackAllUnwatchedToWant()
        val disposable = dataInteractor
            .addToWantMany(productIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.showMessage()
                authInteractor.authEvents.accept(true)
                getSelection()
            }, {
                Timber.e(it)
            })

        disposables.add(disposable)
    }

    /**
     * Copies the chosen flag onto the stored filter with the same uri; nothing is requested until
     * reloadSelection runs. A null filter is ignored.
     */
    fun updateFilter(filter: Filter?) {
        filter ?: return
        for (item in filters) {
            if (item.uri == filter.uri) {
                item.isChoosed = filter.isChoosed
            }
        }
    }

    /**
     * Marks exactly the entry at position as chosen; a position outside the list clears every
     * entry, so the next request sends no sort.
     */
    fun selectSorting(position: Int) {
        sortings.forEachIndexed { index, sorting ->
            sorting.isChoosed = index == position
        }
    }

    fun openBack() {
        router.goBack()
    }

    /**
     * Only hides the filter view; it does not reload the selection.
     */
    fun openFilterHeader() {
        trackFilterTap()
        viewState.hideFilterView()
    }

    /**
     * Each guard stops the request: a page is already loading, every id is loaded, or the first row
     * is still at the top of the list.
     */
    fun onScrollLoadMore(
        visibleItemCount: Int,
        totalItemCount: Int,
        firstVisibleItemPosition: Int
    ) {
        if (loading) return
        if (offset == productIds.size) return
        if (firstVisibleItemPosition == 0) return
        // The item count holds the header row too, so it equals the id count while one product is
        // still to load.
        if (totalItemCount <= productIds.size &&
            totalItemCount < firstVisibleItemPosition + visibleItemCount * 2
        ) {
            // For example, with 100 ids, 30 loaded, 31 rows, 8 visible rows and the first visible
            // row at 20, the check 31 < 36 passes and the next page loads; with the first visible
            // row at 10 it does not.
            loadNextPage()
        }
    }

    fun openFilters() {
        trackFilterTap()
        viewState.showFilterView(
            sortings = sortings,
            filters = filters
        )
    }

    /**
     * Takes up to pageSize ids starting at offset: with 70 ids and an offset of 60 it requests the
     * last 10, and with 100 ids and an offset of 30 it requests ids 30 to 59. With no ids it still
     * sends an empty list.
     */
    private fun loadNextPage() {
        if (productIds.size < offset + pageSize) {
            loadData(ids = productIds.subList(offset, productIds.size))
        } else {
            loadData(ids = productIds.subList(offset, offset + pageSize))
        }
    }

    /**
     * A product with no type is tracked as a movie. The product id and the shared transition view
     * travel to the product screen in the bundle.
     */
    fun openProduct(productInfo: ProductInfoResponse, transitionView: SharedViewObject?) {
        trackPosterTap(
            productInfo.product?.type ?: "movie",
            productInfo.userProductInfo.productId
        )
        val bundle = Bundle()
        bundle.putLong(
            "PRODUCT_ID",
            productInfo.userProductInfo.productId
        )
        bundle.putSerializable("transition_view", transitionView)
        router.navigateTo(
            Screens.Product(
                data = bundle
            )
        )
    }

    /**
     * Unfollows when the stored user is followed and follows otherwise. After success the user is
     * loaded again from the server instead of flipping the flag here, and the loading indicator
     * covers the whole round trip.
     */
    fun followReferenceClicked() {
        val id = referenceId ?: return
        trackFollowPopup(id)
        val isFollowed = userInfo?.isYouFollow
        val disposable: Disposable
        if (isFollowed == true) {
            disposable = accountInteractor
                .unfollowUser(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({
                    viewState.showLoading(true)
                })
                .doFinally {
                    viewState.showLoading(false)
                }
                .subscribe({
                    loadUserReference(id)
                }, {
                    Timber.e(it)
                })
        } else {
            disposable = accountInteractor
                .followUser(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({
                    viewState.showLoading(true)
                })
                .doFinally {
                    viewState.showLoading(false)
                }
                .subscribe({
                    loadUserReference(id)
                }, {
                    Timber.e(it)
                })
        }
        disposables.add(disposable)
    }

    /**
     * Fetches the user by id and hands the result to setUserReference, which stores it and updates
     * the popup.
     */
    private fun loadUserReference(userId: Long) {
        val disposable = userInfoInteractor
            .getUserById(userId)
            .ioToMain()
            .subscribe({
                setUserReference(user = it)
            }, {
                Timber.e(it)
            })
        disposables.add(disposable)
    }

    /**
     * A null item is ignored. Shows get the "change_status_show" dialog and every other type gets
     * "change_status"; the product id, current status and type go along in the bundle.
     */
    fun openReview(item: ProductInfoResponse?) {
        if (item == null) {
            return
        }
        trackForceTouchPoster(
            item.product?.type ?: "movie",
            item.userProductInfo.productId
        )
        val bundle = Bundle()
        bundle.putLong("REVIEW_PRODUCT_ID", item.userProductInfo.productId)
        bundle.putString("bundle_status", item.userProductInfo.status)
        bundle.putString("bundle_type", item.product?.type)
        router.showDialog(
            if (item.product?.type == "show") {
                "change_status_show"
            } else {
                "change_status"
            },
            bundle
        )
    }

    /**
     * Opens the person screen or the profile screen according to the reference type; any other
     * type does nothing. Without a reference id, the bundle carries no profile_id.
     */
    fun openReferenceProfile() {
        if (referenceType == "person") {
            val bundle = Bundle()
            referenceId?.let {
                bundle.putLong("profile_id", it)
            }
            router.navigateTo(
                Screens.Person(
                    data = bundle
                )
            )
        } else if (referenceType == "user") {
            val bundle = Bundle()
            referenceId?.let {
                bundle.putLong("profile_id", it)
            }
            router.navigateTo(Screens.Profile(bundle))
        }
    }

    /**
     * Acts only when a header with a selection is loaded and an id is set, then calls
     * loadSelection with neither sorting nor filters.
     */
    fun removeFromCollection() {
        headerSelectionView.let {
            if (it?.selection != null) {
                collectionId?.let { id ->
                    collectionInteractor.loadSelection(id, null, null)
                }
            }
        }
    }

    fun setCollectionEmoji(emoji: String?) {
        collectionEmoji = emoji
    }

    /**
     * Has to be called before the first attach: the show event and getSelection both read this id.
     */
    fun setCollectionId(id: Long?) {
        collectionId = id
    }

    fun setCollectionName(name: String?) {
        collectionName = name
    }

    /**
     * All subscriptions made in this presenter live in disposables, so clearing it here ends every
     * pending callback before the view goes away.
     */
    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    /**
     * Sent when the follow button in the reference popup is tapped, with both the collection id
     * and the user id.
     */
    private fun trackFollowPopup(userId: Long) {
        val eventParams = arrayListOf(
            EventParam(
                paramName = "collection_id",
                paramNumber = collectionId
            ),
            EventParam(
                paramName = "user_id",
                paramNumber = userId
            )
        )
        val event = Event(
            category = "popupincollection",
            action = "tap_follow",
            params = eventParams
        )
        analyticManager.trackEvent(event)
    }

    /**
     * Sent when the like button in the reference popup is tapped, with the collection id and the
     * person id.
     */
    private fun trackLikePopup(personId: Long) {
        val eventParams = arrayListOf(
            EventParam(
                paramName = "collection_id",
                paramNumber = collectionId
            ),
            EventParam(
                paramName = "person_id",
                paramNumber = personId
            )
        )
        val event = Event(
            category = "popupincollection",
            action = "tap_like",
            params = eventParams
        )
        analyticManager.trackEvent(event)
    }

    /**
     * Called from likeCollection when the tap removes an existing like.
     */
    private fun trackUnlikeTap() {
        val eventParams = arrayListOf(
            EventParam(
                paramName = "collection_id",
                paramNumber = collectionId
            )
        )
        val event = Event(
            category = "collection",
            action = "tap_unlike",
            params = eventParams
        )
        analyticManager.trackEvent(event)
    }

    /**
     * Shared by openFilters and openFilterHeader, so opening and hiding the filter view log the
     * same action.
     */
    private fun trackFilterTap() {
        val eventParams = arrayListOf(
            EventParam(
                paramName = "collection_id",
                paramNumber = collectionId
            )
        )
        val event = Event(
            category = "collection",
            action = "tap_filter",
            params = eventParams
        )
        analyticManager.trackEvent(event)
    }

    /**
     * Called from likeCollection when the tap adds a like.
     */
    private fun trackLikeTap() {
        val eventParams = arrayListOf(
            EventParam(
                paramName = "collection_id",
                paramNumber = collectionId
            )
        )
        val event = Event(
            category = "collection",
            action = "tap_like",
            params = eventParams
        )
        analyticManager.trackEvent(event)
    }

    /**
     * Logged before navigating to the external link.
     */
    private fun trackLinkTap() {
        val eventParams = arrayListOf(
            EventParam(
                paramName = "collection_id",
                paramNumber = collectionId
            )
        )
        val event = Event(
            category = "collection",
            action = "tap_link",
            params = eventParams
        )
        analyticManager.trackEvent(event)
    }

    /**
     * Any type other than "movie" is grouped as series, so "show" gives the category
     * "collection.series".
     */
    private fun trackPosterTap(type: String, productId: Long) {
        val typeEvent = if (type == "movie") "movie" else "series"
        val event: String = "collection.$typeEvent"
        val eventParams = arrayListOf<EventParam>(
            EventParam(
                paramName = "product_id",
                paramNumber = productId
            ),
            EventParam(
                paramName = "collection_id",
                paramNumber = collectionId
            )
        )
        val analyticEvent = Event(
            category = event,
            action = "tap_poster",
            params = eventParams
        )
        analyticManager.trackEvent(analyticEvent)
    }

    /**
     * Uses the same category rule as trackPosterTap, with a different action name.
     */
    private fun trackForceTouchPoster(type: String, productId: Long) {
        val typeEvent = if (type == "movie") "movie" else "series"
        val event: String = "collection.$typeEvent"
        val eventParams = arrayListOf<EventParam>(
            EventParam(
                paramName = "product_id",
                paramNumber = productId
            ),
            EventParam(
                paramName = "collection_id",
                paramNumber = collectionId
            )
        )
        val analyticEvent = Event(
            category = event,
            action = "force_touch_poster",
            params = eventParams
        )
        analyticManager.trackEvent(analyticEvent)
    }

    /**
     * Logged before the whole id list is added to the want list.
     */
    private fun trackAllUnwatchedToWant() {
        val eventParams = arrayListOf<EventParam>(
            EventParam(
                paramName = "collection_id",
                paramNumber = collectionId
            )
        )
        val event = Event(
            category = "collection",
            action = "tap_allunwatchedtowant",
            params = eventParams
        )
        analyticManager.trackEvent(event)
    }

    /**
     * Runs in onFirstViewAttach, so its collection id is null unless setCollectionId was called
     * first.
     */
    private fun trackCollectionShow() {
        val eventParams = arrayListOf(
            EventParam(
                paramName = "collection_id",
                paramNumber = collectionId
            )
        )
        val event = Event(
            category = "collection",
            action = "show",
            params = eventParams
        )
        analyticManager.trackEvent(event)
    }
    /**
     * Sets offset back to 0, replaces the id list, clears the loaded rows and requests the first
     * page, so paging always starts clean for a new result.
     */
    private fun resetProducts(items: List<Long>) {
        offset = 0
        productIds.clear()
        productIds.addAll(items)
        loadedItems.clear()
        loadNextPage()
    }
}
