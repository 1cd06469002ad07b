/*
 * Drives the person screen. On first attach it loads the person, then the person's product stats,
 * then the actor and director product lists, and keeps each result in a field. Every handler
 * changes fields and then pushes into updateRelay. The relay's subscriber rebuilds the whole model
 * list in buildScreen, so the view is always redrawn from this stored state rather than patched
 * piece by piece. Like and unlike call the interactor and, on success, patch the cached person
 * locally. Product events refetch one product and swap it into both lists. setPersonId and
 * setTabIndex have to be called before the first attach for loading and the bottom-sheet tab to
 * take effect.
 */
package me.velnodor.android.app.presentation.presenter

import android.annotation.SuppressLint
import android.os.Bundle

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import me.velnodor.analytic.EventParam
import me.velnodor.android.R
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.responses.PersonLikes
import me.velnodor.android.app.data.entities.responses.PersonProductsResponse
import me.velnodor.android.app.data.entities.responses.PersonResponse
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IPersonInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.view.PersonView
import me.velnodor.android.app.ui.models.PersonScreenViewModel
import me.velnodor.android.app.ui.models.PersonScreenViewModel.FansPersonView
import me.velnodor.android.app.ui.models.PersonScreenViewModel.HeaderPersonView
import me.velnodor.android.app.ui.models.PersonScreenViewModel.ProductPersonView
import me.velnodor.android.app.ui.models.PersonScreenViewModel.SubtitlePersonView
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.ioToMain
import me.velnodor.android.app.utils.SharedViewObject

import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Bundle keys used when building navigation arguments in openProduct, openProductReview and
 * openProfile.
 */
private const val PRODUCT_ID_KEY = "PRODUCT_ID"
private const val TRANSITION_VIEW_KEY = "transition_view"
private const val REVIEW_PRODUCT_ID = "REVIEW_PRODUCT_ID"
private const val BUNDLE_STATUS = "bundle_status"
private const val BUNDLE_TYPE = "bundle_type"
private const val PROFILE_ID = "profile_id"

/**
 * Moxy's view state lets viewState calls be made while no view is attached.
 */
@InjectViewState
class PersonPresenter(
    private val personInteractor: IPersonInteractor,
    private val productInteractor: IProductInteractor,
    private val settingsInteractor: ISettingsInteractor,
    private val resourceManager: IResourceManager,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : MvpPresenter<PersonView>() {

    /**
     * headerView gathers the name and the role from two separate responses through
     * HeaderPersonView.merge, while fansView is rebuilt whole each time.
     */
    private var headerView: PersonScreenViewModel.HeaderPersonView? = null
    private var fansView: PersonScreenViewModel.FansPersonView? = null

    /**
     * Set in bindPersonProducts only when the matching product list is non-empty; a null title
     * decides whether " & " and a second title are added to the role.
     */
    private var actorTitle: String? = null
    private var directorTitle: String? = null

    /**
     * A null or 0 personId means onFirstViewAttach loads nothing; tabIndex is reapplied on every
     * attachView.
     */
    private var personId: Long? = null
    private var tabIndex: Int? = null

    /**
     * person comes from getPerson and is later replaced by copies built in the like and unlike
     * handlers.
     */
    private var person: PersonResponse? = null
    private var personProducts: PersonProductsResponse? = null

    /**
     * Pure rebuild signal whose Boolean value is ignored; each accept causes one full buildScreen.
     */
    private var updateRelay: PublishRelay<Boolean> = PublishRelay.create()

    //Products
    private var actorProducts: List<ProductInfoResponse>? = mutableListOf()
    /**
     * Both lists start empty, are replaced by the zipped results of getProductsByIds, and are
     * later replaced again by copies from updateProductInfo.
     */
    private var directorProducts: List<ProductInfoResponse>? = mutableListOf()

    private val disposables = CompositeDisposable()
    /**
     * Distinct product ids across both roles, used for the count passed to setWatched; the
     * contains check keeps the count stable even though renderPersonInfo runs on every rebuild.
     */
    private var productIds = arrayListOf<Long>()

    /**
     * Rebuilds person with liked set to false and the total lowered by one, for example 5 becomes
     * 4; a null total stays null and the fans view then shows 0.
     */
    private fun onUnlikeSuccess() {
        person = PersonResponse(
            person?.id ?: 0,
            person?.image ?: "",
            person?.name ?: "",
            person?.gender,
            person?.overview ?: "",
            person?.personProducts,
            PersonLikes(false, person?.personLikes?.topUsers,
                person?.personLikes?.total?.minus(1))
        )
        // Built from the freshly copied person, so the fans row shows the new like state.
        fansView = FansPersonView(isLiked = person?.personLikes?.liked ?: false,
            topUsers = person?.personLikes?.topUsers,
            total = person?.personLikes?.total ?: 0)
        // The view only changes through the rebuild this triggers.
        updateRelay.accept(true)
    }

    /**
     * Mirror of onUnlikeSuccess: liked becomes true and the total rises by one, for example 4
     * becomes 5.
     */
    private fun onLikeSuccess() {
        person = PersonResponse(
            person?.id ?: 0,
            person?.image ?: "",
            person?.name ?: "",
            person?.gender,
            person?.overview ?: "",
            person?.personProducts,
            PersonLikes(true, person?.personLikes?.topUsers,
                person?.personLikes?.total?.plus(1))
        )
        fansView = FansPersonView(isLiked = person?.personLikes?.liked ?: false,
            topUsers = person?.personLikes?.topUsers,
            total = person?.personLikes?.total ?: 0)
        updateRelay.accept(true)
    }

    /**
     * Called from buildScreen on every rebuild, so it has to tolerate repeats: the header is
     * merged rather than replaced, ids are deduplicated, and a new poster URI request starts each
     * time.
     */
    private fun renderPersonInfo(response: PersonResponse) {
        response.name?.let { name -> viewState.setName(name) }

        //Update personName
        headerView = HeaderPersonView.merge(headerView,
            HeaderPersonView(personName = response.name))

        //Update fansView
        fansView = FansPersonView(
            isLiked = person?.personLikes?.liked ?: false,
            topUsers = person?.personLikes?.topUsers,
            total = person?.personLikes?.total ?: 0
        )

        // Ids from both lists are converted to Long and counted once each; actor [1,2] and
        // director [2,3] give a size of 3.
        response.personProducts?.actorProducts?.forEach {
            if (!productIds.contains(it.toLong())) {
                productIds.add(it.toLong())
            }
        }

        response.personProducts?.directorProducts?.forEach {
            if (!productIds.contains(it.toLong())) {
                productIds.add(it.toLong())
            }
        }

        viewState.setWatched(
            response.personProducts?.watched.toString(),
            productIds.size.toString()
        )
        // The fans count is only pushed when the total is present.
        response.personLikes?.total?.let { viewState.setFans(it.toString()) }
        viewState.setRating(response.personProducts?.averageRating.toString())

        // The poster URL is the prefix from settingsInteractor at scale 1.0f followed by the
        // person's image path.
        val imagePath = response.image
        disposables.add(
            settingsInteractor.getPersonPosterUri(1.0f).ioToMain()
                .subscribe({ imageUrl ->
                    viewState.setImage(imageUrl + imagePath)
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Works out the role titles and the header role text from the stats, then signals a rebuild.
     */
    private fun bindPersonProducts(response: PersonProductsResponse) {
        personProducts = response

        if (!response.actor.isNullOrEmpty()) {
            // Only gender "female" gives the actress title; any other value, null included, gives
            // actor.
            actorTitle = if (person?.gender == "female") {
                resourceManager.getString(R.string.actress)
            } else {
                resourceManager.getString(R.string.actor)
            }
        }

        if (!response.director.isNullOrEmpty()) {
            directorTitle = resourceManager.getString(R.string.director)
        } else {
            resourceManager.getString(R.string.producer)
        }

        // The role text is built only when knownAs is "director" or "actor", with the known-as
        // title first; for knownAs "actor" with both titles set it reads actor title & director
        // title, and any other knownAs leaves it empty.
        val sb = StringBuilder()

        if (response.knownAs == "director") {
            directorTitle?.let {
                sb.append(it)
                if (actorTitle != null) {
                    sb.append(" & ")
                    sb.append(actorTitle)
                }
            }
        }

        if (response.knownAs == "actor") {
            actorTitle?.let {
                sb.append(it)
                if (directorTitle != null) {
                    sb.append(" & ")
                    sb.append(directorTitle)
                }
            }
        }

        // Merging keeps the personName already stored by renderPersonInfo.
        headerView = HeaderPersonView.merge(headerView,
            HeaderPersonView(personRole = sb.toString()))

        updateRelay.accept(true)
    }

    /**
     * Action example: role "director" and type "show" give "person.productlist.director.series";
     * any role other than "actor" counts as director, and any type other than "show" counts as
     * movie.
     */
    private fun trackProductTap(productId: Long, type: String?, role: String?, position: Int) {
        var action = if (role == "actor") "person.productlist.actor" else "person.productlist.director"
        action += if (type == "show") ".series" else ".movie"

        val event =
            Event(
                action = action,
                category = "tap_poster",
                params = arrayListOf(
                    EventParam(paramName = "product_id", paramNumber = productId),
                    EventParam(paramName = "position_num", paramNumber = position),
                    EventParam(paramName = "person_id", paramNumber = personId)
                )
            )

        analyticManager.trackEvent(event)
    }

    /**
     * Same action scheme as trackProductTap, reported under category force_touch_poster.
     */
    private fun trackProductForceTouch(productId: Long, type: String?, role: String?, position: Int) {
        var action = if (role == "actor") "person.productlist.actor" else "person.productlist.director"
        action += if (type == "show") ".series" else ".movie"

        val event =
            Event(
                action = action,
                category = "force_touch_poster",
                params = arrayListOf(
                    EventParam(paramName = "product_id", paramNumber = productId),
                    EventParam(paramName = "position_num", paramNumber = position),
                    EventParam(paramName = "person_id", paramNumber = personId)
                )
            )

        analyticManager.trackEvent(event)
    }

    /**
     * personId is sent as it stands and may still be null.
     */
    private fun trackPersonShow() {
        val event =
            Event(
                action = "person",
                category = "show",
                params = arrayListOf(
                    EventParam(paramName = "person_id", paramNumber = personId)
                )
            )

        analyticManager.trackEvent(event)
    }

    /**
     * Entries are matched by userProductInfo.productId in both lists, and the matching entry is swapped
     * for the fresh response while order is kept. A null list becomes an empty list.
     */
    private fun updateProductInfo(response: ProductInfoResponse) {
        // New lists are built so the fields are replaced as a whole, keeping the original order.
        val updatedActorProducts = mutableListOf<ProductInfoResponse>()
        val updatedDirectorProducts = mutableListOf<ProductInfoResponse>()

        actorProducts?.forEach {
            if (it.userProductInfo.productId == response.userProductInfo.productId) {
                updatedActorProducts.add(response)
            } else {
                updatedActorProducts.add(it)
            }
        }

        actorProducts = updatedActorProducts

        directorProducts?.forEach {
            if (it.userProductInfo.productId == response.userProductInfo.productId) {
                updatedDirectorProducts.add(response)
            } else {
                updatedDirectorProducts.add(it)
            }
        }

        directorProducts = updatedDirectorProducts

        updateRelay.accept(true)
    }

    /**
     * Produces the full ordered model list: header, fans, then the two product sections; each
     * section is a subtitle followed by rows tagged with their role and is left out when its list
     * is empty.
     */
    private fun buildScreen() {
        person?.let { person ->
            renderPersonInfo(person)
        }

        val models = mutableListOf<PersonScreenViewModel.PersonView>()

        headerView?.let { headerView ->
            models.add(headerView)
        }

        fansView?.let { fansView ->
            models.add(fansView)
        }

        // The section order follows knownAs: for "director" with 2 director and 1 actor product
        // the list is header, fans, director subtitle, 2 rows, actor subtitle, 1 row; any other
        // value puts the actor section first.
        if (personProducts?.knownAs == "director") {
            if (!directorProducts.isNullOrEmpty()) {
                models.add(SubtitlePersonView(title = directorTitle ?: ""))

                this.directorProducts?.forEach {
                    val personView = ProductPersonView(productInfo = it, knownAs = "director")
                    models.add(personView)
                }
            }

            if (!actorProducts.isNullOrEmpty()) {
                models.add(SubtitlePersonView(title = actorTitle ?: ""))

                this.actorProducts?.forEach {
                    val personView = ProductPersonView(productInfo = it, knownAs = "actor")
                    models.add(personView)
                }
            }

        } else {
            if (!actorProducts.isNullOrEmpty()) {
                models.add(SubtitlePersonView(title = actorTitle ?: ""))

                this.actorProducts?.forEach {
                    val personView = ProductPersonView(productInfo = it, knownAs = "actor")
                    models.add(personView)
                }
            }

            if (!directorProducts.isNullOrEmpty()) {
                models.add(SubtitlePersonView(title = directorTitle ?: ""))

                this.directorProducts?.forEach {
                    val personView = ProductPersonView(productInfo = it, knownAs = "director")
                    models.add(personView)
                }
            }
        }

        // The whole list is handed over on each rebuild.
        viewState.setDetailedInfo(models)
    }

    /**
     * Reapplies the stored tab each time a view attaches, for example after recreation.
     */
    override fun attachView(view: PersonView?) {
        super.attachView(view)
        tabIndex?.let {
            viewState.setBottomSheetState(it)
        }
    }

    fun trackProductListShow() {
        val event =
            Event(
                action = "person.productlist",
                category = "show",
                params = arrayListOf(
                    EventParam(paramName = "person_id", paramNumber = personId)
                )
            )

        analyticManager.trackEvent(event)
    }

    fun goBack() {
        router.goBack()
    }

    /**
     * Returns quietly while the like state is unknown; the tap event is tracked before the id
     * check, and local state changes only in the success callbacks, while errors are just logged.
     */
    fun toggleLike() {
        val liked = person?.personLikes?.liked ?: return
        if (liked) {
            trackUnlikeTap()

            val id = personId ?: return

            disposables.add(personInteractor.unsubscribePerson(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onUnlikeSuccess()
                }, {
                    Timber.e(it)
                }))
        } else {
            trackLikeTap()

            val id = personId ?: return

            disposables.add(personInteractor.subscribePerson(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onLikeSuccess()
                }, {
                    Timber.e(it)
                }))
        }
    }

    /**
     * The tap is tracked only when a position is given; the shared view goes into the bundle as a
     * Serializable for the transition.
     */
    fun openProduct(product: ProductInfoResponse,
                    sharedView: SharedViewObject?,
                    position: Int?,
                    role: String?) {
        if (position != null) {
            trackProductTap(product.userProductInfo.productId, product.product?.type, role, position)
        }

        router.navigateTo(Screens.Product(Bundle().apply {
            putLong(PRODUCT_ID_KEY, product.userProductInfo.productId)
            putSerializable(TRANSITION_VIEW_KEY, sharedView)
        }))
    }

    fun openProductReview(product: ProductInfoResponse, position: Int?, role: String?) {
        if (position != null) {
            trackProductForceTouch(product.userProductInfo.productId, product.product?.type, role, position)
        }

        // The dialog name depends on type: "show" opens change_status_show, and anything else
        // opens change_status.
        router.showDialog(
            if (product.product?.type == "show") "change_status_show" else "change_status", Bundle().apply {
                putLong(REVIEW_PRODUCT_ID, product.userProductInfo.productId)
                putString(BUNDLE_STATUS, product.userProductInfo.status)
                putString(BUNDLE_TYPE, product.product?.type)
            })
    }

    /**
     * Must run before the first attachView for the tab to be applied.
     */
    fun setTabIndex(tabIndex: Int?) {
        this.tabIndex = tabIndex
    }

    /**
     * Must run before onFirstViewAttach, which reads it to decide whether to load.
     */
    fun setPersonId(personId: Long?) {
        this.personId = personId
    }

    fun trackLikeTap() {
        val event =
            Event(
                action = "person",
                category = "tap_like",
                params = arrayListOf(
                    EventParam(paramName = "person_id", paramNumber = personId)
                )
            )
        analyticManager.trackEvent(event)
    }

    fun trackUnlikeTap() {
        val event =
            Event(
                action = "person",
                category = "tap_unlike",
                params = arrayListOf(
                    EventParam(paramName = "person_id", paramNumber = personId)
                )
            )
        analyticManager.trackEvent(event)
    }

    fun openProfile(id: Long) {
        router.navigateTo(Screens.Profile(Bundle().apply {
            putLong(PROFILE_ID, id)
        }))
    }

    /**
     * Does nothing while personId is null.
     */
    fun openFans() {
        personId?.let { id ->
            router.navigateTo(Screens.Fans(id))
        }
    }

    /**
     * Disposes pending requests and subscriptions before the presenter is torn down.
     */
    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        analyticManager.trackScreen("person")
        trackPersonShow()

        // Subscribed first because a PublishRelay does not replay, so rebuild signals sent by the
        // loads below before this point would be lost.
        updateRelay.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ buildScreen() },
                Timber::e)?.let { disposables.add(it) }

        // Each product event triggers a fetch of that product's info, and the result replaces the
        // matching entries in both lists.
        disposables.add(productInteractor.productEvents
            .flatMapSingle {
                productInteractor.getProductInfoSelf(it.product.productId, false)
            }
            .subscribe({
                updateProductInfo(it)
            }, {
                Timber.e(it)
            }))

        // Loading runs only for a non-null, non-zero id.
        personId?.also { id ->
            if (id != 0L) {

                // Sequential chain: the person is stored and a rebuild is signalled, then the
                // stats are fetched and bound, then both product lists are fetched.
                val request = personInteractor.getPerson(id, true).observeOn(AndroidSchedulers.mainThread()).flatMap {
                    person = it
                    updateRelay.accept(true)

                    personInteractor.getPersonProducts(id).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }.flatMap { stats ->
                    bindPersonProducts(stats)

                    // zipWith waits for both id lookups, and its BiFunction only assigns the two
                    // fields; the rebuild is signalled by the final subscriber.
                    productInteractor.getProductsByIds(stats.actor)?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())?.zipWith<ArrayList<ProductInfoResponse>, Any>(
                        productInteractor.getProductsByIds(stats.director).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()),
                        BiFunction<List<ProductInfoResponse>?, List<ProductInfoResponse>?, Unit> { actor, director ->
                            actorProducts = actor
                            directorProducts = director
                        }
                    )
                }

                // The loading indicator is shown on subscribe and hidden after either success or
                // error.
                disposables.add(
                    request.ioToMain()
                    .doOnSubscribe { viewState.showLoading(true) }
                    .doAfterTerminate { viewState.showLoading(false) }
                    .subscribe({
                        updateRelay.accept(true)
                    }, { Timber.e(it) })
                )
            }
        }
    }
}
