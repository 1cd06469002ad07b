/*
 * Drives a product detail screen for a movie or a show: it loads the product, user status, genres,
 * related titles, cinemas, streamings, reviews and friend ratings through
 * IProductScreenInteractor, and turns each result into a cached section view model. Each loader
 * callback stores its section and pushes true into the updates subject, whose subscriber rebuilds
 * the whole ordered list in publishViewModels and hands it to the view. For shows, season and
 * episode summaries are indexed into LongSparseArray maps, which selectSeason and episode_mark
 * later read to rebuild the episode rows. setProductId must be called before the first view
 * attach, since loading only starts then and only for a non-zero id. Taps from the view become
 * router navigations or dialogs with Bundle arguments, plus analytics events whose category
 * follows analyticsScreen.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import android.util.LongSparseArray

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import me.velnodor.analytic.EventParam
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.responses.Cinema
import me.velnodor.android.app.data.entities.responses.Genre
import me.velnodor.android.app.data.entities.responses.PersonInfo
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.data.entities.responses.Streaming
import me.velnodor.android.app.data.entities.responses.UserReview
import me.velnodor.android.app.data.entities.responses.UsersResponse
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProductScreenInteractor
import me.velnodor.android.app.presentation.view.ProductFragmentView
import me.velnodor.android.app.ui.models.ProductScreenViewModel
import me.velnodor.android.app.utils.SharedViewObject
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.extractYear
import me.velnodor.android.app.utils.formatLongDate
import me.velnodor.android.app.utils.ioToMain

import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * The three constructor dependencies supply data, analytics and navigation; every other field is
 * mutable state owned by this presenter and shared by its loaders, callbacks and click handlers.
 */
@InjectViewState
class ProductFragmentPresenter(
        private val productInteractor: IProductScreenInteractor,
        private val analyticManager: IAnalyticManager,
        private val router: AppRouter)
    : MvpPresenter<ProductFragmentView>() {

    /**
     * Zero means no product was set: onFirstViewAttach starts no loading in that case, and changes
     * from observeChanges are matched against this id.
     */
    private var productId: Long = 0
    /**
     * Set by productCallback and null until the first getProduct result arrives; its type, movie
     * and show fields choose between movie and show behaviour in most methods.
     */
    private var product: ProductResponse? = null
    /**
     * Latest user info for the product, written only by userInfoCallback and read for the user
     * rate, status and watched-episode counters.
     */
    private var userProduct: ProductUserResponse? = null
    /**
     * Kept so the ticket handlers can open the first cinema's link.
     */
    private var cinemas: List<Cinema>? = null
    private var streamings: List<Any?>? = null
    /**
     * Chooses the layout in publishViewModels: true shows season tabs and episode rows, false
     * shows the season dropdown. Set by userInfoCallback from the status and by expandSeasons.
     */
    private var showMode: Boolean = false
    /**
     * Bottom sheet state applied on every attachView; null leaves the sheet alone.
     */
    private var initialTab: Int? = null

    /**
     * Section view models cached between updates. Each loader fills its own section and
     * publishViewModels assembles the non-null ones in a fixed order; the header is built up by
     * merging partial HeaderProductView values from several callbacks.
     */
    private var header: ProductScreenViewModel.HeaderProductView? = null
    private var reviewView: ProductScreenViewModel.ReviewProductView? = null
    private var ratingView: ProductScreenViewModel.RatingProductView? = null
    private var overview: ProductScreenViewModel.OverviewProductView? = null
    private var genres: ProductScreenViewModel.GenresProductView? = null
    private var castCrew: ProductScreenViewModel.CastCrewProductView? = null
    private var related: ProductScreenViewModel.RelatedProductView? = null
    private var seasons: ProductScreenViewModel.SeasonsProductView? = null
    private var seasonButton: ProductScreenViewModel.SeasonButtonProductView? = null
    private var seasonDropdown: ProductScreenViewModel.SeasonDropdownProductView? = null
    /**
     * Episode rows of the selected season, or a single empty-season row when that season has no
     * episodes.
     */
    private var episodes: ArrayList<ProductScreenViewModel.IEpisodeProductView>? = null

    /**
     * Each onNext(true) asks for a full rebuild of the list; the emitted value itself is never
     * read.
     */
    private val updates: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Season ids in the order the show lists them; a season position coming from the view is an
     * index into this list.
     */
    var seasonIds: ArrayList<Long> = arrayListOf()
        private set
    // episode id -> season id
    var seasonNumbers: LongSparseArray<Long> = LongSparseArray()
        private set
    /**
     * Season id to the episode summaries of that season, in the order the summaries were
     * processed.
     */
    var seasonEpisodes: LongSparseArray<ArrayList<ProductInfoResponse>> = LongSparseArray()
        private set
    /**
     * Episode summaries keyed by episode product id; episode_mark reads an entry's status to
     * decide between marking and unmarking.
     */
    var episodesById: LongSparseArray<ProductInfoResponse> = LongSparseArray()
        private set
    /**
     * Summaries that are not episodes, such as the seasons themselves, keyed by product id; the
     * season button for a season is looked up here.
     */
    var topLevelById: LongSparseArray<ProductInfoResponse> = LongSparseArray()
        private set

    /**
     * Holds every subscription started by this presenter so onDestroy can release them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Analytics category prefix; productCallback switches it to seriespage for products without
     * movie data.
     */
    private var analyticsScreen: String = "moviepage"

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen("productpage")
        trackShowOpened()
        // The updates subscription is made before any loader starts: a PublishSubject only
        // delivers to current subscribers, so a signal sent earlier would be lost and its section
        // would wait for a later onNext.
        updates
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { publishViewModels() },
                        { ProductUpdatesErrorLogger(it) })
                ?.let { disposables.add(it) }
        
        // The four loads run in parallel and their callbacks may finish in any order, which is why
        // each one only stores its section and signals updates.
        if (productId != 0L) {
            loadProductInfo()
            loadRelatedProducts()
            loadCinemas()
            loadStreamings()
        }
        
        // Reacts to status changes made elsewhere in the app, but only for this product id.
        // Reviews, friend ratings and show stats are reloaded for any matching change.
        productInteractor.observeChanges
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {change ->
                            if (productId == change.product.productId) {
                                // An episode change leaves the header status alone; any other
                                // status refreshes it from the changed product.
                                if (change.status != "episode")
                                    userInfoCallback(change.product)
                                // watched and removed also reload the product info, which rebuilds
                                // the season indexes, the episode rows and the season selection.
                                if (change.status == "watched" || change.status == "removed") {
                                    loadProductInfo()
                                }
                                loadReviews()
                                loadFriendRatings()
                                loadShowInfo()
                            }
                        },
                        { ProductPageChangesErrorLogger(it) }
                ).run { disposables.add(this) }
    }

    /**
     * Releases the collected subscriptions through clearDisposables before the presenter is torn
     * down.
     */
    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    /**
     * Re-applies the requested bottom sheet tab on every attach, not only the first one.
     */
    override fun attachView(view: ProductFragmentView) {
        super.attachView(view)
        initialTab?.let { viewState.setBottomSheetState(it) }
    }

    /**
     * Loads the product, then for a show the summaries of every season and episode, then the
     * user's own info for the product, which drives the season selection and header status. It
     * runs again after season and episode status changes, so the show indexes are cleared and
     * rebuilt each time.
     */
    private fun loadProductInfo() {
        productInteractor.getProduct(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // product must be stored first, since the nested loaders below check
                    // product?.type.
                    productCallback(it)
                    loadProductUserInfo()
                    loadShowInfo()
                    loadGenres(it.genres)
                    if (it.show != null) {
                        // For a season 11 with episodes 101 and 102 this yields seasonIds [11],
                        // seasonNumbers {101 to 11, 102 to 11} and productInfoIds [11, 101, 102],
                        // so seasons and episodes get their summaries in one batch.
                        val productInfoIds = arrayListOf<Long>()
                        // Cleared before refilling so a reload does not append duplicate seasons
                        // or keep episodes from the previous load.
                        seasonIds.clear()
                        seasonNumbers.clear()
                        seasonEpisodes.clear()
                        episodesById.clear()
                        it.show?.seasons?.forEach { season ->
                            season.seasonId?.apply {
                                productInfoIds.add(this.toLong())
                                seasonIds.add(this.toLong())
                            }
                            season.episodes?.forEach { episode ->
                                season.seasonId?.apply {
                                    seasonNumbers.put(episode.toLong(), this.toLong())
                                }
                                productInfoIds.add(episode.toLong())
                            }
                        }
                        // Deferred so the chunked requests are only built when this inner Single
                        // is subscribed, on the io scheduler.
                        return@flatMap Single.defer { loadProductsInChunks(productInfoIds) }.subscribeOn(Schedulers.io())
                    }
                    // Products without show data yield an empty list, which skips all season
                    // handling below.
                    return@flatMap Single.just(listOf<ProductInfoResponse>())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    if (it.isNotEmpty()) {
                        // When the product has no date of its own, the first summary's release
                        // date fills the header.
                        if (product?.date == null) {
                            if (it[0].product?.releaseDate != null) {
                                header = ProductScreenViewModel.HeaderProductView.merge(
                                        this@ProductFragmentPresenter.header,
                                        ProductScreenViewModel.HeaderProductView(
                                                releaseDate = it[0].product?.releaseDate))
                            }
                        }
                        // Episodes go into their season's list through seasonNumbers and into
                        // episodesById; every other summary goes into topLevelById. The first
                        // episode seen for a season creates that season's list.
                        it.forEach {
                            if (it.product?.type == "episode") {
                                val season = seasonNumbers[it.userProductInfo.productId]
                                if (seasonEpisodes[season] != null) {
                                    seasonEpisodes[season].add(it)
                                    episodesById.put(it.userProductInfo.productId, it)
                                } else {
                                    seasonEpisodes.put(season, arrayListOf())
                                    seasonEpisodes[season].add(it)
                                    episodesById.put(it.userProductInfo.productId, it)
                                }
                            } else {
                                topLevelById.put(it.userProductInfo.productId, it)
                            }
                        }
                        // Only summaries typed as season become season tabs.
                        val seasonItems = arrayListOf<ProductInfoResponse>()
                        it.forEach {
                            if (it.product?.type == "season") {
                                seasonItems.add(it)
                            }
                        }
                        // The new tab list keeps the prior choosedSeason, so a reload does not
                        // reset the user's pick.
                        seasons = ProductScreenViewModel.SeasonsProductView(
                            seasons = seasonItems,
                            choosedSeason = seasons?.choosedSeason
                        )
                    }
                    // The last step asks for the user's own info on the product; its result
                    // finishes the season selection below.
                    return@flatMap productInteractor.getProductInfoSelf(productId, true).subscribeOn(Schedulers.io())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading(true) }
                .doFinally { viewState.showLoading(false) }
                .subscribe({
                    // Only shows with at least one season build season rows; for other products
                    // only the user info step at the end runs.
                    if (it.product?.type == "show" && seasonIds.isNotEmpty()) {
                        // Picks the season that holds the user's first unwatched episode:
                        // firstUnwatchedEpisode goes through seasonNumbers (episode to season id)
                        // and then to its position in seasonIds. If no season matches, the first
                        // season (position 0) is used.
                        val seasonId = it.userProductInfo.userShowInfo?.let { info -> seasonNumbers.get(info.firstUnwatchedEpisode) }
                        var seasonPosition = seasonIds.indexOf(seasonId)
                        if (seasonPosition == -1) {
                            seasonPosition = 0
                        }
                        val episodeViews = arrayListOf<ProductScreenViewModel.IEpisodeProductView>()
                        // A position the user already picked wins over the derived one. For
                        // example, with seasonIds [11, 12, 13] and a first unwatched episode in
                        // season 12 the default is position 1, but an earlier choice of position 2
                        // is kept.
                        val id = seasonIds[seasons?.choosedSeason ?: seasonPosition]
                        // A season without a summary in topLevelById keeps whatever season button
                        // was there before.
                        val info = topLevelById.get(id)
                        if (info != null) {
                            seasonButton = ProductScreenViewModel.SeasonButtonProductView(season = info)
                        }
                        // Positions are 0-based within the season: a season with three episodes
                        // gives rows at positions 0, 1 and 2.
                        if (seasonEpisodes.get(id) != null) {
                            seasonEpisodes.get(id).forEachIndexed { index, episode ->
                                episodeViews.add(ProductScreenViewModel.EpisodeProductView(
                                        episode = episode,
                                        position = index
                                ))
                            }
                        } else {
                            // A season with no episode summaries shows one placeholder row
                            // instead.
                            episodeViews.add(ProductScreenViewModel.EmptySeasonProductView())
                        }
                        // The dropdown counter is the number of episodes across all seasons, not
                        // just the selected one.
                        seasonDropdown = ProductScreenViewModel.SeasonDropdownProductView(counter = episodesById.size())
                        episodes = episodeViews
                        // choosedSeason takes the derived position when none was chosen yet, so
                        // later reloads and selections keep it.
                        seasons = ProductScreenViewModel.SeasonsProductView(
                                seasons = seasons?.seasons,
                                choosedSeason = seasons?.choosedSeason ?: seasonPosition
                        )
                    }
                    // Runs for movies as well, refreshing the header status, the user rate and
                    // showMode.
                    userInfoCallback(ProductUserResponse.Mapper.map(it))
                }, {
                    ProductInfoErrorLogger(it)
                })
                .run { disposables.add(this) }
    }

    /**
     * Chains two calls, related products for this id and then summaries for their ids, and stores
     * those summaries as the related section.
     */
    private fun loadRelatedProducts() {
        productInteractor.getRelated(productId, 100)
                .flatMap { products ->
                    productInteractor.getProductsSummary(products.map { it.id })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { relatedCallback(it) },
                        { RelatedProductsErrorLogger(it) }
                )
                .run { disposables.add(this) }
    }

    /**
     * Skipped when the loaded product has show data; shows get no cinema lookup from this method.
     */
    private fun loadCinemas() {
        if (product?.show != null) return
        productInteractor.getCinemas(productId)
                .ioToMain()
                .subscribe(
                        { cinemasCallback(it) },
                        { ProductCinemasErrorLogger(it) }
                )
                .run { disposables.add(this) }
    }

    /**
     * Streamings are fetched for movies and shows alike and only change the header.
     */
    private fun loadStreamings() {
        productInteractor.getStreamings(productId)
                .ioToMain()
                .subscribe(
                        { streamingsCallback(it) },
                        { ProductStreamingsErrorHandler(it) }
                )
                .run { disposables.add(this) }
    }

    /**
     * Uses the one-argument form of getProductInfoSelf and refreshes the header status and user
     * rate from the mapped result.
     */
    private fun loadProductUserInfo() {
        productInteractor.getProductInfoSelf(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            userInfoCallback(ProductUserResponse.Mapper.map(it))
                        },
                        { ProductUserInfoErrorLogger(it) }
                )
                .run { disposables.add(this) }
    }

    /**
     * Shows use the season-level users call and other products the plain watches call; both
     * results become the review section through usersCallback. Until product is loaded, the
     * non-show branch is taken.
     */
    private fun loadReviews() {
        if (product?.type == "show") {
            productInteractor.getWatchesSeasonsUsers(
                    productId, 100, 0, null, true, true, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { usersCallback(it) },
                            { SeasonReviewsErrorLogger(it) }
                    )
                    .run { disposables.add(this) }
        } else {
            productInteractor.getWatches(
                    productId, 100, 0, null, true, true, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { usersCallback(it) },
                            { ProductReviewsErrorLogger(it) }
                    )
                    .run { disposables.add(this) }
        }
    }

    /**
     * Same split as loadReviews with a different flag pattern, and the show call also passes user;
     * results become the friend rating section.
     */
    private fun loadFriendRatings() {
        if (product?.type == "show") {
            productInteractor.getWatchesSeasonsUsers(
                    productId, 100, 0, null, true, null, true, "user")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { ratingFriendsCallback(it) },
                            { SeasonFriendRatingsErrorLogger(it) }
                    )
                    .run { disposables.add(this) }
        } else {
            productInteractor.getWatches(
                    productId, 100, 0, null, true, null, true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { ratingFriendsCallback(it) },
                            { ProductFriendRatingsErrorLogger(it) }
                    )
                    .run { disposables.add(this) }
        }
    }

    /**
     * Returns without a request for a null or empty list, so products without genres leave the
     * genre section empty.
     */
    private fun loadGenres(genresList: List<Long>?) {
        genresList?.let {
            if (it.isEmpty()) return
        } ?: return
        productInteractor.getGenres(genresList)
                .ioToMain()
                .subscribe(
                        {
                            genres = ProductScreenViewModel.GenresProductView(genres = it)
                            updates.onNext(true)
                        },
                        { ProductGenresErrorLogger(it) }
                )
                .run { disposables.add(this) }
    }

    /**
     * Acts only for a loaded show. A non-empty stats list shows the last season's rate, whether
     * more reviews exist, the unwatched counter and the status; an empty list hides the rate and
     * clears the status.
     */
    private fun loadShowInfo() {
        if (product?.type == "show") {
            product?.let { show ->
                productInteractor.getWatchedSeasonsStats(listOf(show.id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { items ->
                                    if (items.isNotEmpty()) {
                                        // A missing last season rate is shown as 0.
                                        viewState.showUserRate(items[0].lastSeasonRate ?: 0, items[0].isLastSeasonReviewed)
                                        viewState.showHasMoreReviews(items[0].hasMoreReviews)
                                        // Watched share as a whole percent: 7 of 20 released
                                        // episodes gives 7 / 20f = 0.35, times 100 = 35 after
                                        // truncation. It is null when the released count or the
                                        // user's show info is missing.
                                        val counter = product?.itemsReleasedCount?.let { count ->
                                            userProduct?.userShowInfo?.let { it.episodesWatched / count.toFloat() }
                                                    ?.let { (it * 100).toInt() }
                                        }
                                        userProduct?.userShowInfo?.let { info ->
                                            val watched = info.episodesWatched.toInt()
                                            product?.itemsReleasedCount?.let { count ->
                                                counter?.let {
                                                    // With the same numbers this passes 13 unwatched
                                                    // episodes and 35 percent.
                                                    viewState.setUnwatchedCounter(count - watched, it)
                                                }
                                            }
                                        }
                                        // The status comes from the last user info stored by
                                        // userInfoCallback.
                                        viewState.setStatus(userProduct?.status)
                                    } else {
                                        viewState.hideUserRate()
                                        viewState.showHasMoreReviews(false)
                                        viewState.setStatus(null)
                                    }
                                },
                                { ShowInfoErrorLogger(it) }
                        )
                        .run { disposables.add(this) }
            }
        }
    }

    // Requests are split into chunks of 100 ids
    private fun loadProductsInChunks(ids: List<Long>): Single<List<ProductInfoResponse>> {
        // One request per slice of at most 100 ids: 250 ids give start offsets 0, 100 and 200 and
        // slices [0,100), [100,200) and [200,250).
        val singles = arrayListOf<Single<List<ProductInfoResponse>>>()
        val completedList = arrayListOf<ProductInfoResponse>()
        for (i in 0..ids.size step 100) {
            val last = if (ids.size - i > 100) i + 100 else ids.size
            singles.add(productInteractor.getProductsSummary(ids.subList(i, last)))
        }
        // The merged requests deliver to ProductChunksCollector, which is given completedList, and
        // the Single returned below emits that same list object.
        Single.merge(singles)
                .subscribe(ProductChunksCollector(completedList), ProductChunksErrorLogger)
        return Single.just<List<ProductInfoResponse>>(completedList)
    }

    fun goBack() {
        router.goBack()
    }

    /**
     * Stores the user info and derives the header status text. removed and watched pass through
     * and choose the compact layout, want and watching pass through and choose the season layout,
     * and any other status gives null with showMode unchanged.
     */
    private fun userInfoCallback(user: ProductUserResponse?) {
        userProduct = user
        val userStatus = user?.status
        val status: String? = if (userStatus != null) {
            when (userStatus) {
                "removed" -> {
                    showMode = false
                    "removed"
                }
                "want" -> {
                    showMode = true
                    "want"
                }
                "watched" -> {
                    showMode = false
                    "watched"
                }
                "watching" -> {
                    showMode = true
                    "watching"
                }
                else -> {
                    null
                }
            }
        } else {
            // With no user status, shows get inactive_show and the compact layout; other products
            // get inactive and keep their showMode.
            when (product?.type) {
                "show" -> {
                    showMode = false
                    "inactive_show"
                }
                else -> {
                    "inactive"
                }
            }
        }
        // Shows get their rate from loadShowInfo, so only other products show the user rate here:
        // hidden when there is neither a rate nor a review, otherwise shown with 0 for a review
        // that has no rate.
        if (product?.type != "show") {
            if (userProduct?.rate == null && userProduct?.isReviewed != true) {
                viewState.hideUserRate()
            } else {
                val rate = userProduct?.rate ?: 0
                viewState.showUserRate(rate,
                        userProduct?.isReviewed ?: false)
            }
        }
        // Only the status is supplied to the merge here, and a rebuild is requested afterwards.
        header = ProductScreenViewModel.HeaderProductView.merge(
                header,
                ProductScreenViewModel.HeaderProductView(status = status))
        updates.onNext(true)
    }

    /**
     * Stores the product, starts the poster, review and friend rating loads, and fills the header,
     * overview and cast sections from either the movie or the show data. A product with neither
     * only gets stored, tracked under seriespage and its reviews loaded.
     */
    private fun productCallback(product: ProductResponse) {

        analyticsScreen = product.movie?.let { "moviepage" } ?: "seriespage"
        this.product = product
        // The poster URL is the string from getPosterLoad(0.75f) followed by the poster path;
        // nothing is requested when there is no path.
        product.posterPath?.let { path ->
            productInteractor
                    .getPosterLoad(0.75f)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        viewState.setProductPoster(it + path, false)
                    }, {
                        ProductPosterErrorLogger(it)
                    })
                    .run { disposables.add(this) }
        }
        // The predicted rate is preferred over the velnodor rate and scaled by ten, so 7.8 becomes
        // 78 after toInt truncation. The header drops a value of zero or less.
        val ratingFloat = product.rate?.predictedRate?.let {
            it * 10f
        } ?: product.rate?.velnodorRate?.let {
            it * 10f
        }
        val ratingInt = ratingFloat?.toInt()

        // Started here rather than at first attach because the endpoint choice depends on
        // product.type.
        loadReviews()
        loadFriendRatings()

        // Header ratings drop values of zero or less: an IMDb rate of 0 or a tomatoes rate of 0
        // leaves those fields null.
        if (product.movie != null) {
            header = ProductScreenViewModel.HeaderProductView.merge(
                    header,
                    ProductScreenViewModel.HeaderProductView(
                            title = product.title,
                            productType = product.type,
                            releaseDate = product.date?.formatLongDate(),
                            watchedCount = product.movie?.watchCount,
                            wantCount = product.movie?.wantCount,
                            reviewCount = product.movie?.reviewsCount,
                            rateMust = ratingInt?.takeIf { it > 0 }?.toString(),
                            rateImdb = product.rate?.imdbRate?.toFloat()?.takeIf { it > 0f },
                            rateTomatoes = product.rate?.tomatoesRate?.toInt()?.takeIf { it > 0 }))
            // The overview section is replaced on every product load, even when the text is null.
            overview = ProductScreenViewModel.OverviewProductView(
                    overview = product.movie?.overview)
            // Cast and crew form one list, cast first; the section is only set when both lists
            // exist.
            product.movie?.crew?.let { crew ->
                product.movie?.cast?.plus(crew)?.let {
                    castCrew = ProductScreenViewModel.CastCrewProductView(
                            persons = it
                    )
                }
            }
        } else if (product.show != null) {
            // With dates whose years come out as 2010 and 2015 the text reads 2010 - 2015; an
            // empty or missing finish date leaves just the start year.
            val dateString = product.date?.extractYear()
            val periodText = product.show?.finishDate?.takeIf { it.isNotEmpty() }?.let {
                dateString + " - " + product.show?.finishDate?.extractYear()
            } ?: dateString

            // Shows always pass false for the header ticket link.
            header = ProductScreenViewModel.HeaderProductView.merge(
                    header,
                    ProductScreenViewModel.HeaderProductView(
                            title = product.title,
                            productType = product.type,
                            releaseDate = periodText,
                            showTicketLink = false,
                            watchedCount = product.show?.watchCount,
                            wantCount = product.show?.wantCount,
                            reviewCount = product.show?.reviewsCount,
                            rateMust = ratingInt?.takeIf { it > 0 }?.toString(),
                            rateImdb = product.rate?.imdbRate?.toFloat()?.takeIf { it > 0f },
                            rateTomatoes = product.rate?.tomatoesRate?.toInt()?.takeIf { it > 0 }))
            overview = ProductScreenViewModel.OverviewProductView(
                    overview = product.show?.overview)
            product.show?.crew?.let { crew ->
                product.show?.cast?.plus(crew)?.let {
                    castCrew = ProductScreenViewModel.CastCrewProductView(
                            persons = it
                    )
                }
            }
        }
        updates.onNext(true)
    }

    /**
     * Ignores a null response; otherwise replaces the season button and requests a rebuild.
     */
    private fun seasonButtonCallback(seasonButton: ProductInfoResponse?) {
        seasonButton ?: return
        this@ProductFragmentPresenter.seasonButton = ProductScreenViewModel.SeasonButtonProductView(season = seasonButton)
        updates.onNext(true)
    }

    /**
     * The header ticket link appears only for a non-empty cinema list; a null list counts as
     * empty.
     */
    private fun cinemasCallback(cinemas: List<Cinema>?) {
        this.cinemas = cinemas
        header = ProductScreenViewModel.HeaderProductView.merge(
                header,
                ProductScreenViewModel.HeaderProductView(
                        showTicketLink = cinemas?.isNotEmpty() ?: false
                ))
        updates.onNext(true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun streamingsCallback(streamings: List<Any?>?) {
        this.streamings = streamings
        header = ProductScreenViewModel.HeaderProductView.merge(
                header,
                ProductScreenViewModel.HeaderProductView(
                        streamings = streamings as ArrayList<Streaming>?
                ))
        updates.onNext(true)
    }

    /**
     * Replaces the review section with the watches from the response.
     */
    private fun usersCallback(users: UsersResponse) {
        this.reviewView = ProductScreenViewModel.ReviewProductView(
                reviews = users
                .watches)
        updates.onNext(true)
    }

    private fun relatedCallback(related: List<ProductInfoResponse>) {
        this@ProductFragmentPresenter.related = ProductScreenViewModel.RelatedProductView(
                products = related)
        updates.onNext(true)
    }

    /**
     * Replaces the friend rating section with the watches from the response.
     */
    private fun ratingFriendsCallback(ratingFriends: UsersResponse) {
        this.ratingView = ProductScreenViewModel.RatingProductView(
                ratings = ratingFriends
                .watches)
        updates.onNext(true)
    }

    /**
     * Rebuilds the whole item list from the cached sections. showMode true gives header, season
     * tabs, episode rows and season button; false gives header and season dropdown. Reviews,
     * ratings, overview, genres, cast and related always follow, and null sections are skipped.
     */
    private fun publishViewModels() {
        // The play button is shown whenever a trailer exists; nothing in this method hides it.
        if (product?.trailerUrl != null) {
            viewState.showPlayButton()
        }
        val items = arrayListOf<ProductScreenViewModel.ProductView>()
        if (showMode) {
            header?.apply {
                items.add(this)
            }
            seasons?.apply {
                items.add(this)
            }
            // The last episode row is copied with bottomHeaderVisible false; other rows, including
            // the empty-season placeholder, are added unchanged.
            episodes?.forEachIndexed { index, it ->
                if (episodes?.lastIndex == index &&
                        it is ProductScreenViewModel.EpisodeProductView) {
                    items.add(ProductScreenViewModel.EpisodeProductView(
                            episode = it.episode,
                            bottomHeaderVisible = false,
                            position = it.position))
                } else {
                    items.add(it)
                }
            }
            seasonButton?.apply {
                items.add(this)
            }
        } else {
            header?.apply {
                items.add(this)
            }
            seasonDropdown?.apply {
                items.add(this)
            }
        }
        reviewView?.apply {
            items.add(this)
        }
        ratingView?.apply {
            items.add(this)
        }
        overview?.apply {
            items.add(this)
        }
        genres?.apply {
            items.add(this)
        }
        castCrew?.apply {
            items.add(this)
        }
        related?.apply {
            items.add(this)
        }
        // The view always receives the full list, not only the section that changed.
        viewState.setProductModel(items)
    }

    /**
     * Stored for attachView, which applies it on each attach.
     */
    fun setInitialTab(dialogTab: Int?) {
        initialTab = dialogTab
    }

    /**
     * Must be called before onFirstViewAttach, which only loads when the id is non-zero.
     */
    fun setProductId(id: Long) {
        productId = id
    }

    fun getProductId(): Long {
        return productId
    }

    /**
     * Sends the want action through getProductPeople, passing whether the product is a show, and
     * refreshes the status and layout from the returned user info.
     */
    fun header_clickWant() {
        trackWant()
        productInteractor
                .getProductPeople(
                        productId,
                        null,
                        product?.type == "show")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    userInfoCallback(it)
                }, {
                    ClickWantErrorLogger(it)
                })
                .run { disposables.add(this) }
    }

    /**
     * Tracks the tap and then behaves exactly as header_clickMark.
     */
    fun header_clickWatched() {
        trackWatched()
        header_clickMark()
    }

    /**
     * Movies open the review editor with the product's details; shows open the status dialog in
     * its WatchedWatching form. A null rate is written as the text null, since toString on a null
     * value gives that.
     */
    fun header_clickMark() {
        if (product?.type != "show") {
            val bundle = Bundle().apply {
                putLong("PRODUCT_ID", productId)
                putString("REVIEW_PRODUCT_NAME", product?.title)
                putString("PRODUCT_DATE", product?.date)
                putString("PRODUCT_POSTER", product?.posterPath)
                putString("PRODUCT_RATE", userProduct?.rate.toString())
                putString("predicted_rating", product?.rate?.predictedRate.toString())
                putString("velnodor_rating", product?.rate?.velnodorRate.toString())
            }
            router.showDialog("edit_review", bundle)
        } else {
            header_clickActions("WatchedWatching")
        }
    }

    /**
     * Switches to the season layout without any request; the cached season sections are published
     * as they are.
     */
    fun expandSeasons() {
        showMode = true
        updates.onNext(true)
    }

    /**
     * Tracks the tap, then opens the genre screen with the genre's id, name and emoji.
     */
    fun genre_click(genre: Genre) {
        trackGenreTap(genre.name)
        val bundle = Bundle().apply {
            putLong("genre_id", genre.id)
            putString("genre_name", genre.name)
            putString("genre_emoji", genre.emoji)
        }
        router.navigateTo(Screens.Genre(bundle))
    }

    /**
     * Only rates that exist go into the bundle, so the dialog sees missing keys rather than zeros.
     */
    fun openMustMatch() {
        trackMatch()
        val bundle = Bundle()
        product?.rate?.imdbRate?.let { bundle.putFloat("imdb_rate", it.toFloat()) }
        product?.rate?.velnodorRate?.let { bundle.putFloat("velnodor_rate", it.toFloat()) }
        product?.rate?.predictedRate?.let { bundle.putFloat("predicted_rate", it.toFloat()) }
        product?.rate?.tomatoesRate?.let { bundle.putInt("tomatoes_rate", it.toInt()) }
        router.showDialog("must_match", bundle)
    }

    /**
     * Opens the streamings dialog with the id and title; openStreamingsTop and
     * openStreamingsBottom only call it once a title is known.
     */
    fun openStreamings() {
        val bundle = Bundle().apply {
            putLong("PRODUCT_ID", productId)
            putString("PRODUCT_NAME", product?.title)
        }
        router.showDialog("streamings", bundle)
    }

    /**
     * The tap is tracked only when a position is given, and nothing opens when the cast entry has
     * no person.
     */
    fun cast_click(person: PersonInfo, position: Int?) {
        position?.apply { trackPersonTap(this) }
        person.person?.let {
            val id = it.id
            val bundle = Bundle()
            bundle.putLong("profile_id", id)
            router.navigateTo(Screens.Person(bundle))
        }
    }

    /**
     * Marks a whole season through getProductUserSeason. If the season comes back as watched, the
     * season review dialog opens; the product info reloads either way so the indexes, rows and
     * counters follow.
     */
    fun season_watch(seasonId: Long) {
       trackAddSeasonReview()
       trackMarkAllWatched()
       productInteractor
               .getProductUserSeason(
                       productId,
                       seasonId
               )
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(
                       {
                           if(it.status == "watched") {
                               review_click(seasonId)
                           }
                           loadProductInfo()
                       },
                       { WatchSeasonErrorLogger(it) })
               .run { disposables.add(this) }
    }

    /**
     * Unmarks a whole season and reloads the product info on success; on error nothing is
     * reloaded.
     */
    fun season_unwatch(seasonId: Long) {
        trackMarkAllUnwatched()
        productInteractor
                .getProductSeason(
                        productId,
                        seasonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { loadProductInfo() },
                        { UnwatchSeasonErrorLogger(it) })
                .run { disposables.add(this) }
    }

    /**
     * Shows the episodes of the season at position, an index into seasonIds, and records that
     * position as choosedSeason so reloads keep it. It expects a summary for that season in
     * topLevelById.
     */
    fun selectSeason(position: Int) {
        val episodeViews = arrayListOf<ProductScreenViewModel.IEpisodeProductView>()
        val id = seasonIds[position]
        val info: ProductInfoResponse = topLevelById.get(id)
        seasonButton = ProductScreenViewModel.SeasonButtonProductView(season = info)
        if (seasonEpisodes.get(id) != null) {
            seasonEpisodes.get(id).forEachIndexed { index, it ->
                episodeViews.add(ProductScreenViewModel.EpisodeProductView(
                        episode = it,
                        position = index))
            }
        } else {
            episodeViews.add(ProductScreenViewModel.EmptySeasonProductView())
        }
        seasons = ProductScreenViewModel.SeasonsProductView(
                seasons = seasons?.seasons,
                choosedSeason = position
        )
        episodes = episodeViews
        updates.onNext(true)
    }

    fun openVideo() {
        trackTrailer()
        if (product != null && product?.trailerUrl != null && product?.title != null && product?.type != null) {
            val bundle = Bundle()
            bundle.putString("video_link", product?.trailerUrl)
            product?.let { bundle.putLong("PRODUCT_ID", it.id) }
            bundle.putString("PRODUCT_NAME", product?.title)
            bundle.putString("PRODUCT_TYPE", product?.type)
            bundle.putString("analytic_category", "feed.friends.video")
            router.navigateTo(Screens.Video(bundle))
        }
    }

    /**
     * Toggles one episode. An episode whose cached entry has a status is unmarked through
     * getProductUserEpisode, otherwise marked through getProductInfoEpisode. Both paths rebuild
     * the episode rows, refresh the header from the product's user info and then the season button
     * from the season's info.
     */
    fun episode_mark(episodeId: Long) {
        val episodeStatus = episodesById[episodeId]?.userProductInfo?.status
        if (episodeStatus != null) {
            trackSwipeToUnwatched()
            productInteractor
                    .getProductUserEpisode(
                            productId,
                            episodeId)
                    .flatMap {
                        val episodeViews = arrayListOf<ProductScreenViewModel.IEpisodeProductView>()
                        // Only rows of type 9 are rebuilt, cast to episode rows; each keeps its
                        // position and is stored again in episodesById.
                        episodes?.forEachIndexed { index, it ->
                            if (it.type == 9) {
                                val episodeView = it as ProductScreenViewModel.EpisodeProductView
                                val episode = episodeView.episode
                                // The unmark path matches the row by its user info product id
                                // against the tapped episode id.
                                if (episode != null && episode.userProductInfo?.productId == episodeId) {
                                    // The copy carries a user info with a null status, so the next
                                    // tap on this episode marks it again.
                                    val updatedEpisode = ProductInfoResponse(
                                            ProductUserResponse(0L, episode.product?.id!!, null, null,
                                                    null, null, false, null),
                                            episode.product
                                    )
                                    updatedEpisode.product?.apply {
                                        episodesById.put(this.id, updatedEpisode)
                                    }
                                    episodeViews.add(ProductScreenViewModel.EpisodeProductView(
                                            episode = updatedEpisode,
                                            position = episodeView.position))
                                } else {
                                    episode?.let { item ->
                                        item.product?.apply {
                                            episodesById.put(this.id, item)
                                        }
                                    }
                                    episodeViews.add(ProductScreenViewModel.EpisodeProductView(
                                            episode = episode,
                                            position = episodeView.position))
                                }
                            }
                        }
                        episodes = episodeViews
                        return@flatMap productInteractor.getProductInfoSelf(productId, true)
                    }
                    .flatMap {
                        userInfoCallback(ProductUserResponse.Mapper.map(it))
                        // seasonNumbers gives the season holding this episode, whose user info
                        // rebuilds the season button.
                        return@flatMap productInteractor.getProductInfoSelf(seasonNumbers[episodeId], true)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { seasonButtonCallback(it) },
                            { UnmarkEpisodeErrorLogger(it) })
                    .run { disposables.add(this) }
        } else {
            trackSwipeToWatched()
            productInteractor
                    .getProductInfoEpisode(
                            productId,
                            episodeId)
                    .flatMap { productResponse ->
                        val episodeViews = arrayListOf<ProductScreenViewModel.IEpisodeProductView>()
                        episodes?.forEachIndexed { index, it ->
                            if (it.type == 9) {
                                val episodeView = it as ProductScreenViewModel.EpisodeProductView
                                val episode = episodeView.episode
                                // The mark path matches the row by product id against the id in
                                // the response, and the copy takes the returned status.
                                if (episode != null && episode.product?.id == productResponse.productId) {
                                    val updatedEpisode = ProductInfoResponse(
                                            ProductUserResponse(0L, episode.product?.id!!, null,
                                                    productResponse.status, null, null, false, null),
                                            episode.product
                                    )
                                    updatedEpisode.product?.apply {
                                        episodesById.put(this.id, updatedEpisode)
                                    }
                                    episodeViews.add(ProductScreenViewModel.EpisodeProductView(
                                            episode = updatedEpisode,
                                            position = episodeView.position))
                                } else {
                                    episode?.let { item ->
                                        item.product?.apply {
                                            episodesById.put(this.id, item)
                                        }
                                    }
                                    episodeViews.add(ProductScreenViewModel.EpisodeProductView(
                                            episode = episode,
                                            position = episodeView.position))
                                }
                            }
                        }
                        episodes = episodeViews
                        return@flatMap productInteractor.getProductInfoSelf(productId, true)
                    }
                    .flatMap {
                        userInfoCallback(ProductUserResponse.Mapper.map(it))
                        return@flatMap productInteractor.getProductInfoSelf(seasonNumbers[episodeId], true)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { seasonButtonCallback(it) },
                            { MarkEpisodeErrorLogger(it) })
                    .run { disposables.add(this) }
        }
    }

    /**
     * Opens the first cinema's link when one exists; openCinemaTicketsTop differs only in its
     * analytics category.
     */
    fun openCinemaTickets() {
        trackTicketsBottom()
        cinemas?.apply {
            if (isNotEmpty()) {
                this[0].link?.let {
                    router.navigateTo(Screens.ExternalLink(it))
                }
            }
        }
    }

    fun openCinemaTicketsTop() {
        trackTicketsTop()
        cinemas?.apply {
            if (isNotEmpty()) {
                this[0].link?.let {
                        router.navigateTo(Screens.ExternalLink(it))
                }
            }
        }
    }

    /**
     * The top and bottom versions differ only in their analytics category; both need a known
     * title.
     */
    fun openStreamingsBottom() {
        trackWatchOnlineBottom()
        if (product?.title != null) {
            openStreamings()
        }
    }

    fun openStreamingsTop() {
        trackWatchOnlineTop()
        if (product?.title != null) {
            openStreamings()
        }
    }

    /**
     * Opens the review editor for a season: the given id is the season and the page's product id
     * goes in as its parent. The parameter shadows the field, hence the qualified this.
     */
    fun review_click(productId: Long) {
        trackEditSeasonReview()
        val bundle = Bundle().apply {
            putLong("PRODUCT_ID", productId)
            putLong("product_parent_id", this@ProductFragmentPresenter.productId)
            putString("REVIEW_PRODUCT_NAME", product?.title)
        }
        router.showDialog("edit_review", bundle)
    }

    /**
     * Opens a user's review of this product; for shows it also passes the review's season id, or 0
     * when the review has none. Nothing opens without both a review user and a loaded product.
     */
    fun review_click(review: UserReview) {
        review.user?.apply { trackReviewTap(id) }
        review.user?.let { user ->
            val userId = user.id
            product?.let { productInfo ->
                val productId = productInfo.id
                if (product?.show != null) {
                    val bundle = Bundle().apply {
                        putLong("REVIEW_PRODUCT_ID", productId)
                        putLong("profile_id", userId)
                        putLong("REVIEW_SEASON_ID", review.season?.id ?: 0L)
                        putBoolean("open_product_from_review", false)
                    }
                    router.showDialog("review_show", bundle)
                } else {
                    val bundle = Bundle().apply {
                        putLong("REVIEW_PRODUCT_ID", productId)
                        putLong("profile_id", userId)
                        putBoolean("open_product_from_review", false)
                    }
                    router.showDialog("review_show", bundle)
                }
            }
        }
    }

    /**
     * Builds the same bundles and opens the same dialog as review_click with a review.
     */
    fun openUserReview(review: UserReview) {
        review.user?.apply { trackReviewTap(id) }
        review.user?.let { user ->
            val userId = user.id
            product?.let { productInfo ->
                val productId = productInfo.id
                if (product?.show != null) {
                    val bundle = Bundle().apply {
                        putLong("REVIEW_PRODUCT_ID", productId)
                        putLong("profile_id", userId)
                        putLong("REVIEW_SEASON_ID", review.season?.id ?: 0L)
                        putBoolean("open_product_from_review", false)
                    }
                    router.showDialog("review_show", bundle)
                } else {
                    val bundle = Bundle().apply {
                        putLong("REVIEW_PRODUCT_ID", productId)
                        putLong("profile_id", userId)
                        putBoolean("open_product_from_review", false)
                    }
                    router.showDialog("review_show", bundle)
                }
            }
        }
    }

    /**
     * Opens another product page, tracking the tap only when a position is given and passing the
     * shared view for the transition when one exists.
     */
    fun openProduct(product: ProductInfoResponse, sharedViewObject: SharedViewObject?, position: Int?) {
        position?.apply {
            trackPosterTap(product, this)
        }
        val bundle = Bundle()
        // The id comes from the user info part of the summary, not from its product part.
        bundle.putLong("PRODUCT_ID", product.userProductInfo.productId)
        sharedViewObject?.let { bundle.putSerializable("transition_view", it) }
        router.navigateTo(Screens.Product(bundle))
    }

    /**
     * Opens the status dialog with the current status and type. Shows use the show dialog and may
     * pass a dialog type; for other products type is ignored.
     */
    fun header_clickActions(type: String? = null) {
        val bundle = Bundle().apply {
            putLong("REVIEW_PRODUCT_ID", productId)
            putString("bundle_status", userProduct?.status)
            putString("bundle_type", product?.type)
            putString("analytic_category", "moviepage.actions")
            putString("predicted_rating", product?.rate?.predictedRate.toString())
            putString("velnodor_rating", product?.rate?.velnodorRate.toString())
        }
        if (product?.type == "show") {
            type?.apply { bundle.putString("dialog_type", this) }
            router.showDialog("change_status_show", bundle)
        } else {
            router.showDialog("change_status", bundle)
        }
    }

    /**
     * Only review, want and watched are tracked; any other value still opens the user list.
     */
    fun header_openUserReviews(bundleStatus: String) {
        when(bundleStatus) {
            "review" -> trackReviewedUsersTap()
            "want" -> trackWantedUsers()
            "watched" -> trackWatchedUsers()
        }
        val bundle = Bundle().apply {
            putString("bundle_status", bundleStatus)
            putLong("PRODUCT_ID", productId)
            putString("bundle_type", product?.type)
        }
        router.navigateTo(Screens.UserList(bundle))
    }

    // ANALYTICS
    private fun trackShowOpened() {
        // Each tracker sends one Event whose category is analyticsScreen, sometimes with a .top,
        // .bottom, .cast or product-type suffix; most params carry the product id, which is null
        // until the product is loaded.
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
            category = analyticsScreen,
            action = "show",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackWatchedUsers() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
            category = analyticsScreen,
            action = "tap_watchedusers",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackWatched() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
            category = analyticsScreen,
            action = "tap_watched",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackWantedUsers() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
            category = analyticsScreen,
            action = "tap_wantusers",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackWant() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
            category = analyticsScreen,
            action = "tap_want",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackTrailer() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
            category = analyticsScreen,
            action = "tap_trailer",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackMatch() {
        val attributes = mutableListOf<EventParam>()
        // Rates go as strings, so a missing rate is sent as the text null.
        attributes.add(EventParam(paramName = "predicted_rating", paramString = product?.rate?.predictedRate.toString()))
        attributes.add(EventParam(paramName = "velnodor_rating", paramString = product?.rate?.velnodorRate.toString()))
        val event = Event(
            category = analyticsScreen,
            action = "tap_match",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackPersonTap(position: Int) {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        // The position is sent as given by the caller; cast_click only calls this when one exists.
        attributes.add(EventParam(paramName = "position_num", paramNumber = position))
        val event = Event(
            category = "$analyticsScreen.cast",
            action = "tap_person",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackGenreTap(genre: String?) {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        attributes.add(EventParam(paramName = "genre_name", paramString = genre))
        val event = Event(
            category = analyticsScreen,
            action = "tap_genre",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackReviewTap(userId: Long) {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        attributes.add(EventParam(paramName = "user_id", paramNumber = userId))
        val event = Event(
            category = analyticsScreen,
            action = "tap_review",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackReviewedUsersTap() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
            category = analyticsScreen,
            action = "tap_reviewedusers",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackPosterTap(product: ProductInfoResponse, position: Int) {
        // For a show the category becomes, for example, seriespage.series; any other type gets
        // .movie.
        val type = if (product.product?.type == "show") "series" else "movie"
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product.product?.id))
        attributes.add(EventParam(paramName = "position_num", paramNumber = position))
        val event = Event(
            category = "$analyticsScreen.$type",
            action = "tap_poster",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackTicketsTop() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
            category = "$analyticsScreen.top",
            action = "tap_tickets",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackTicketsBottom() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
            category = "$analyticsScreen.bottom",
            action = "tap_tickets",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackWatchOnlineTop() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
            category = "$analyticsScreen.top",
            action = "tap_watchonline",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackWatchOnlineBottom() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
            category = "$analyticsScreen.bottom",
            action = "tap_watchonline",
            params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackSwipeToWatched() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
                category = analyticsScreen,
                action = "swipe_episodetowatched",
                params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackSwipeToUnwatched() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
                category = analyticsScreen,
                action = "swipe_episodetounwatched",
                params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackMarkAllWatched() {
        val attributes = mutableListOf<EventParam>()
        // The season trackers send both rates as text plus the product id, under the bottom
        // category.
        attributes.add(EventParam(paramName = "predicted_rating", paramString = product?.rate?.predictedRate.toString()))
        attributes.add(EventParam(paramName = "velnodor_rating", paramString = product?.rate?.velnodorRate.toString()))
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
                category = "$analyticsScreen.bottom",
                action = "tap_markallepisodeswatched",
                params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackMarkAllUnwatched() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "predicted_rating", paramString = product?.rate?.predictedRate.toString()))
        attributes.add(EventParam(paramName = "velnodor_rating", paramString = product?.rate?.velnodorRate.toString()))
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
                category = "$analyticsScreen.bottom",
                action = "tap_markallepisodesunwatched",
                params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackEditSeasonReview() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "predicted_rating", paramString = product?.rate?.predictedRate.toString()))
        attributes.add(EventParam(paramName = "velnodor_rating", paramString = product?.rate?.velnodorRate.toString()))
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
                category = "$analyticsScreen.bottom",
                action = "tap_editseasonreview",
                params = attributes)
        analyticManager.trackEvent(event)
    }

    private fun trackAddSeasonReview() {
        val attributes = mutableListOf<EventParam>()
        attributes.add(EventParam(paramName = "predicted_rating", paramString = product?.rate?.predictedRate.toString()))
        attributes.add(EventParam(paramName = "velnodor_rating", paramString = product?.rate?.velnodorRate.toString()))
        attributes.add(EventParam(paramName = "product_id", paramNumber = product?.id))
        val event = Event(
                category = "$analyticsScreen.bottom",
                action = "tap_addseasonreview",
                params = attributes)
        analyticManager.trackEvent(event)
    }
}
