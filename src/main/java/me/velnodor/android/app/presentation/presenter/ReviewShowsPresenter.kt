/*
 * Runs a screen that shows one user's review of a movie, or of one season of a series, with its
 * discussion thread, like counter and a comment composer that supports @-mentions. setReviewData
 * starts a chain of requests. It loads the product and then the user's product info, which
 * handleSeasons or handleProductInfo turn into state and a first comments load. It then loads the
 * reviewed user's info. Handlers that replace shared state push into updateRelay, and the
 * subscription from onFirstViewAttach rebuilds the full item list on the main thread. New comments
 * appear at once under a random local id and are later swapped for the server copy or flagged as
 * failed.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import androidx.collection.LongSparseArray
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.R
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.requests.CommentRequest
import me.velnodor.android.app.data.entities.requests.ReviewsRequest
import me.velnodor.android.app.data.entities.responses.Comment
import me.velnodor.android.app.data.entities.responses.DiscussionResponse
import me.velnodor.android.app.data.entities.responses.MentionResponse
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.data.entities.responses.TextParam
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.data.entities.responses.UserInfoResponse
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.domain.repositories.ISettingsRepository
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IDiscussionInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.view.ReviewShowsView
import me.velnodor.android.app.ui.models.ReviewViewModel
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.indexOfFirstMatch
import me.velnodor.android.app.utils.ioToMain
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class ReviewShowsPresenter(
    private val settingsInteractor: ISettingsInteractor,
    val productInteractor: IProductInteractor,
    private val accountInteractor: IAccountInteractor,
    val userInfoInteractor: IUserInfoInteractor,
    private val discussionInteractor: IDiscussionInteractor,
    private val settingsRepository: ISettingsRepository,
    private val resourceManager: IResourceManager,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : MvpPresenter<ReviewShowsView>() {

    /**
     * Latest composer text. Mention lookups and onUserMentioned read the part after its first '@'.
     */
    var inputText: String? = null
        private set
    /**
     * Comment picked in the list. retrySendComment and deleteSelectedFailedComment act on it and
     * then reset it to null.
     */
    var selectedComment: Comment? = null

    /**
     * Position in seasonList, not a season id. It is null until handleSeasons runs, and readers
     * fall back to index 0.
     */
    var selectedSeasonIndex: Int? = null
        private set
    /**
     * Comments in display order, including local placeholders for comments still being sent or
     * already failed; those are matched by commentIdlocal.
     */
    var comments: ArrayList<Comment> = arrayListOf()
        private set
    /**
     * Users chosen for mentions, keyed by "@" plus their uri, exactly as the word appears in the
     * text. sendMessage turns only words found here into links, and addCommentToList empties the
     * map.
     */
    val mentionedUsers: HashMap<String, User> = hashMapOf()
    var mentionUsers: ArrayList<User> = arrayListOf()
        private set
    /**
     * Each commenter's review of the current product or season, keyed by user id. onSeasonSelected
     * clears it because reviews are fetched per season.
     */
    val productUsers: LongSparseArray<ProductUserResponse> = LongSparseArray()
    var product: ProductInfoResponse? = null
        private set
    var seasonList: ArrayList<ProductInfoResponse>? = null
        private set

    var discussionId: Long? = null
        private set
    var seasonId: Long? = null
        private set
    var productId: Long? = null
        private set
    var userId: Long? = null
        private set
    var discussion: DiscussionResponse? = null
    var productName: String? = null

    /**
     * Header models are built in renderReviewItems and never reset, so once created a header keeps
     * appearing in later renders.
     */
    var headerReview: ReviewViewModel.HeaderReviewView? = null
        private set
    var headerProductReview: ReviewViewModel.HeaderProductReviewView? = null
        private set
    var textReview: ReviewViewModel.TextReviewView? = null
        private set
    var currentUserInfo: UserInfoResponse? = null
        private set
    /**
     * Total comment count from the server's repliesCount, kept in step with local adds and
     * deletes. It is null while a first page loads, which blocks paging.
     */
    var commentCount: Int? = null

    /**
     * Id of the last listed comment, passed as the cursor when the next page is requested.
     */
    var lastCommentId: Long? = null

    /**
     * True while a page request is in flight, so repeated end-of-list callbacks start no second
     * request.
     */
    var loadingMoreComments = false
    private var mentionTotalCount: Int? = null
    var productType: String? = null
        private set

    /**
     * Same in-flight guard for mention paging.
     */
    var loadingMentions = false

    private val disposables = CompositeDisposable()
    /**
     * Any push of true rebuilds the whole list. Pushes may come from any thread because the
     * subscriber observes on the main thread.
     */
    val updateRelay = PublishRelay.create<Boolean>()

    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen("reviewwithdiscussion")
        // The relay is subscribed here so renders start only once a view is attached. The
        // subscription lives in disposables until onDestroy.
        disposables.add(updateRelay.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ renderReviewItems() }, { Timber.e(it) })
        )
    }

    private fun handleUserInfo(userInfo: UserInfoResponse) {
        currentUserInfo = userInfo
        updateRelay.accept(true)
    }

    private fun handleProductInfo(productInfo: ProductInfoResponse) {
        // productType feeds this analytics category and the spock events, which fall back to
        // "movie" while it is null.
        productType = "movie"
        val event = "reviewwithdiscussion.${productType}"
        trackShowEvent(event)
        // Comments start loading before product is set. loadComments takes the movie's reviews by
        // productId, because seasonList stays null on this path.
        loadComments(productInfo.userProductInfo.discussionId)
        product = productInfo
        updateRelay.accept(true)
    }

    private fun handleSeasons(list: List<ProductInfoResponse>) {
        productType = "series"
        val event = "reviewwithdiscussion.${productType}"
        trackShowEvent(event)
        // Only watched seasons are offered, and the season passed to setReviewData is looked up
        // among them by product id. With no index the first watched season's discussion loads.
        // With no watched season getOrNull gives null and loadComments returns early.
        val watched = list.filter { it.userProductInfo.status == "watched" }
        seasonList = ArrayList(watched)
        val index = watched.indexOfFirstMatch { it.userProductInfo.productId == seasonId }
        selectedSeasonIndex = index
        loadComments(watched.getOrNull(index ?: 0)?.userProductInfo?.discussionId)
        updateRelay.accept(true)
    }

    fun textChanged(text: String) {
        inputText = text
        if (text.contains('@')) {
            // Mentions are searched only when the text has no space or its first space comes
            // before its first '@'. For example, "@bo" (space -1, '@' 0) and "hi @bo" (space 2,
            // '@' 3) both query "bo", while "@bo hi" (space 3, '@' 0) clears the list. The query
            // is everything after the first '@'.
            if ((inputText?.indexOf(" ") ?: 0) <= (inputText?.indexOf("@") ?: 0)) {
                // Without a loaded discussion nothing is requested and the current suggestions
                // stay.
                discussionId?.let { it ->
                    disposables.add(discussionInteractor.getMentions(
                        id = it,
                        mentionedUserId = inputText?.substringAfter("@")
                    )
                        .ioToMain()
                        .doOnSubscribe { loadingMentions = true }.doFinally { loadingMentions = false }
                        .subscribe({ response ->
                            handleMentionResponse(response)
                        }, { Timber.e(it) })
                    )
                }
            } else {
                viewState.setMentions(emptyList())
            }
        } else {
            viewState.setMentions(emptyList())
        }
    }

    fun handleMentionResponse(mentionResponse: MentionResponse) {
        // A returned user whose uri equals the typed text after '@' is registered as mentioned.
        // Typing the full name without tapping a suggestion still yields a link in sendMessage.
        val uri = inputText?.substringAfter("@")
        // Replaces, rather than extends, the loaded users and total, so paging restarts for each
        // new query.
        mentionUsers = mentionResponse.users as ArrayList<User>
        mentionTotalCount = mentionResponse.total
        for (user in mentionResponse.users) {
            if (uri == user.uri) {
                mentionedUsers["@$uri"] = user
            }
        }
        viewState.setMentions(mentionResponse.users)
    }

    fun onMentionLoadMore() {
        // Pages only while fewer users are loaded than mentionTotalCount and no request is in
        // flight; a null total counts as 0 and stops paging. The number already loaded is sent as
        // count.
        if (mentionUsers.count() < (mentionTotalCount
                ?: 0) && loadingMentions.not()
        ) {
            discussionId?.let { it ->
                disposables.add(discussionInteractor.getMentions(
                    id = it,
                    mentionedUserId = inputText?.substringAfter("@"),
                    count = mentionUsers.count()
                )
                    .ioToMain()
                    .doOnSubscribe { loadingMentions = true }
                    .doFinally { loadingMentions = false }
                    .subscribe({ response ->
                        mentionUsers.addAll(response.users)
                        // Same exact-uri rule as handleMentionResponse, applied to the added page.
                        val uri = inputText?.substringAfter("@")
                        for (user in response.users) {
                            if (uri == user.uri) {
                                mentionedUsers["@$uri"] = user
                            }
                        }
                        viewState.addMentions(response.users)
                    }, { Timber.e(it) })
                )
            }
        }
    }

    fun openMention(mention: String) {
        router.openDeepLink(mention)
    }

    private fun onLikeSuccess() {
        // Copies the discussion instead of mutating it; a null discussion stays null and only a
        // re-render happens. likeDiscussion is not observed on main, so this runs on an io thread
        // and the relay moves rendering to main.
        discussion = discussion?.copy(likesCount = discussion?.likesCount?.plus(1), liked = true)
        updateRelay.accept(true)
    }

    private fun onUnlikeSuccess() {
        discussion = discussion?.copy(likesCount = discussion?.likesCount?.minus(1), liked = false)
        updateRelay.accept(true)
    }

    fun onUserMentioned(user: User) {
        mentionedUsers["@${user.uri}"] = user
        // replaceAfter swaps everything after the first '@' for the chosen uri plus a space. For
        // example, "hi @bo" with uri "bob" becomes "hi @bob ".
        inputText?.replaceAfter("@", "${user.uri} ")?.let { viewState.setEnterField(it) }
    }

    /**
     * Called before the like request, so the event is logged whether or not the request succeeds.
     */
    private fun trackAddSpock() {
        val event =
            Event(productType ?: "movie",
                "tap_add_spock",
                params = arrayListOf(
                    EventParam("product_id", paramNumber = productId),
                    EventParam("user_id", paramNumber = userId),
                    EventParam("discussion_id", paramNumber = discussionId)
                ))

        analyticManager.trackEvent(event)
    }

    private fun trackShowEvent(category: String) {
        val event =
            Event(category,
                "show",
                params = arrayListOf(
                    EventParam("product_id", paramNumber = productId),
                    EventParam("user_id", paramNumber = userId)
                ))

        analyticManager.trackEvent(event)
    }

    private fun trackRemoveSpock() {
        val event =
            Event(productType ?: "movie",
                "tap_remove_spock",
                params = arrayListOf(
                    EventParam("product_id", paramNumber = productId),
                    EventParam("user_id", paramNumber = userId),
                    EventParam("discussion_id", paramNumber = discussionId)
                ))

        analyticManager.trackEvent(event)
    }

    private fun loadComments(discussionId: Long?) {
        if (discussionId == null) return
        // Clearing the count blocks loadMoreComments until the new first page sets it again.
        commentCount = null
        this.discussionId = discussionId
        disposables.add(discussionInteractor
            .getComments(discussionId, true, 30, null, null)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                commentCount = it.repliesCount
                discussion = it
                comments.clear()
                comments.addAll(it.comments.currentComments)
                lastCommentId = if (comments.isNotEmpty()) comments.last().commentId else null
                val userIds: MutableList<Long> = mutableListOf()
                comments.forEach { comment -> userIds.add(comment.user.id) }
                // Series use the selected season's product id; movies use the productId from
                // setReviewData.
                if (seasonList != null) {
                    seasonList?.get(selectedSeasonIndex ?: 0)?.userProductInfo?.productId?.let { seasonId ->
                        productInteractor.getReviews(
                            seasonId,
                            ReviewsRequest(userIds.toList())
                        ).subscribeOn(Schedulers.io())
                    }
                } else {
                    productId?.let { productId ->
                        productInteractor.getReviews(
                            productId,
                            ReviewsRequest(userIds.toList())
                        ).subscribeOn(Schedulers.io())
                    }
                }
            }
            .ioToMain()
            .doOnSubscribe { viewState.showProgress(true) }.doFinally { viewState.showProgress(false) }
            .subscribe({ response ->
                for (userProduct in response) {
                    // Entries are added or overwritten. Older ones stay until a season change
                    // clears the map.
                    productUsers.put(userProduct.userId, userProduct)
                }
                // One render after the reviews arrive shows the new comments and their reviews
                // together.
                updateRelay.accept(true)
            }, { Timber.e(it) }))
    }

    private fun loadMoreComments() {
        commentCount?.let { count ->
            if (comments.size != count && !loadingMoreComments && lastCommentId != null) {
                discussionId?.let {
                    disposables.add(discussionInteractor
                        .getComments(it, true, 10, lastCommentId, null)
                        .ioToMain()
                        .doOnSubscribe { loadingMoreComments = true; viewState.showProgress(true) }
                        .doFinally { loadingMoreComments = false; viewState.showProgress(false) }
                        .subscribe({
                            // The first returned comment is skipped and the rest appended. A
                            // response of 5 adds 4, and a response of 1 adds none and leaves
                            // lastCommentId unchanged.
                            if (it.comments.currentComments.isNotEmpty()) {
                                comments.addAll(it.comments.currentComments.subList(1, it.comments.currentComments.size))
                                lastCommentId = comments.last().commentId
                                val viewModels = arrayListOf<ReviewViewModel.CommentReviewView>()
                                it.comments.currentComments.subList(1, it.comments.currentComments.size)
                                    .forEach { comment ->
                                        viewModels.add(ReviewViewModel.CommentReviewView(
                                            comment = comment,
                                            review = productUsers.get(comment.user.id),
                                            typeProduct = product?.product?.type ?: "show"
                                        ))
                                    }
                                // Paged comments go straight to the view as appended rows, with no
                                // full rebuild through updateRelay.
                                viewState.addViews(viewModels)
                            }
                        }, { Timber.e(it) }))
                }
            }
        }
    }

    fun onCommentsEndReached() {
        loadMoreComments()
    }

    private fun addCommentToList(comment: Comment?, integer: Int?) {
        // The field and the mention map are cleared even when the comment ends up not being added.
        viewState.clearField()
        mentionedUsers.clear()
        if (comment == null) return
        // While pages are still unloaded (for example, count 15 with 12 listed), the comment is
        // not appended and the view only scrolls. loadMoreComments appends pages at the end, so
        // they would land after it.
        if ((commentCount ?: 0) > comments.size) {
            viewState.scrollToBottom()
            return
        }
        // Appending one comment and adding one to the count keeps size and count equal, so paging
        // stays finished.
        comments.add(comment)
        lastCommentId = comment.commentId
        commentCount = (commentCount ?: 0) + 1
        viewState.addComment(
            ReviewViewModel.CommentReviewView(
                comment = comment,
                review = productUsers.get(comment.user.id),
                typeProduct = product?.product?.type ?: "show"
            )
        )
        viewState.scrollToBottom()
    }

    /**
     * Matched by local id because placeholders all carry commentId 0. The re-render shows the
     * failed state.
     */
    private fun markCommentFailed(localId: String) {
        comments.forEachIndexed { index, comment ->
            if (comment.commentIdlocal == localId) {
                comments[index] = comment.copy(isFailed = true)
            }
        }
        updateRelay.accept(true)
    }

    private fun deleteFailedComment(localId: String) {
        comments.removeIf {
            it.commentIdlocal == localId
        }
        router.showMessage(
            resourceManager.getString(R.string.comment_deleted), null, R.drawable.ic_comment_deleted
        )
        // The count drops with the list so the size-versus-count checks in paging and
        // addCommentToList still hold.
        commentCount = commentCount?.minus(1)
        updateRelay.accept(true)
    }

    private fun responseCommentSuccess(sentComment: Comment) {
        // Swaps the placeholder for the server copy, which the callers give the same local id.
        comments.forEachIndexed { index, comment ->
            if (comment.commentIdlocal == sentComment.commentIdlocal) {
                comments[index] = sentComment.copy(isFailed = false)
            }
        }
        // If this author has no review cached, for example their first comment, the review is
        // fetched before the row updates so the row can show it. The selected season's product id
        // is used, otherwise the movie's.
        if (!productUsers.containsKey(sentComment.user.id)) {
            val productId = seasonList?.get(selectedSeasonIndex ?: 0)?.userProductInfo?.productId
                ?: product?.userProductInfo?.productId
            if (productId != null) {
                disposables.add(productInteractor.getUserReview(productId)
                    .ioToMain().subscribe({
                        productUsers.put(it.userId, it)
                        viewState.updateItem(sentComment)
                    }, { Timber.e(it) }))
            }
        } else {
            viewState.updateItem(sentComment)
        }
    }

    private fun responseDeleteComment(commentId: Long) {
        comments.removeIf {
            it.commentId == commentId
        }
        router.showMessage(
            resourceManager.getString(R.string.comment_deleted), null, R.drawable.ic_comment_deleted
        )
        // Keeps the count in step with the shortened list.
        commentCount = commentCount?.minus(1)
        updateRelay.accept(true)
    }

    /**
     * Completes on an io thread; onLikeSuccess only touches fields and the relay.
     */
    fun likeReview() {
        discussionId?.let {
            disposables.add(discussionInteractor
                .likeDiscussion(it)
                .subscribeOn(Schedulers.io()).subscribe({ onLikeSuccess() }, { Timber.e(it) }))
        }
    }

    fun unlikeReview() {
        discussionId?.let {
            disposables.add(discussionInteractor
                .removeLike(it)
                .subscribeOn(Schedulers.io()).subscribe({ onUnlikeSuccess() }, { Timber.e(it) }))
        }
    }

    /**
     * Works with server ids only. Failed local comments are removed through
     * deleteSelectedFailedComment instead.
     */
    fun deleteMessage(commentId: Long) {
        discussionId?.let { discussionId ->
            disposables.add(discussionInteractor
                .deleteComment(discussionId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe({ responseDeleteComment(commentId) }, { Timber.e(it) }))
        }
    }

    private fun renderReviewItems() {

        // Item order is product header, season header, review text, then one row per comment.
        val items = mutableListOf<ReviewViewModel.ReviewView>()
        val userInfo = currentUserInfo
        val loadedProduct = product
        val likesCount: Int? = discussion?.likesCount
        val liked: Boolean? = discussion?.liked

        // For a series the selected season's info stands in for product. With no selected index it
        // is null.
        textReview = ReviewViewModel.TextReviewView(
            userInfo = userInfo,
            productInfo = loadedProduct ?: selectedSeasonIndex?.let { seasonList?.get(it) },
            isLiked = liked,
            likeCounter = likesCount
        )

        if (product == null) {
            headerReview = ReviewViewModel.HeaderReviewView(
                seasons = seasonList,
                choosedSeason = selectedSeasonIndex,
                productName = productName
            )
        } else {
            headerProductReview = ReviewViewModel.HeaderProductReviewView(product = product)
        }

        headerProductReview?.let { items.add(it) }
        headerReview?.let { items.add(it) }
        textReview?.let { items.add(it) }

        comments.forEach {
            items.add(
                ReviewViewModel.CommentReviewView(
                    comment = it,
                    review = productUsers.get(it.user.id),
                    typeProduct = product?.product?.type ?: "show"
                )
            )
        }

        viewState.setReviewModel(items)
    }

    fun sendMessage(text: String, commentCount: Int?) {
        if (text.isEmpty()) return
        // Words are split on single spaces, so a mention with trailing punctuation such as "@bob,"
        // is not a key in mentionedUsers and is sent as plain text.
        val splits: List<String> = text.split(" ")
        val mentionIds: ArrayList<String> = arrayListOf()
        val newText: String
        val mentions: MutableList<String> = splits.filter { it.contains("@") }.toMutableList()
        val params: MutableList<TextParam> = mutableListOf()
        var newMessage = text

        // Each known mention becomes a TextParam with link "user/<id>" and is replaced in the text
        // by its param index. For example, "hi @bob" with bob's id 7 is sent as "hi {0}" with
        // params [("@bob", "user/7")].
        for ((index, mention) in mentions.withIndex()) {
            if (mentionedUsers.containsKey(mention)) {
                val user = mentionedUsers[mention]
                val mentionId = "user/${user?.id.toString()}"
                params.add(TextParam(mention, mentionId))
                mentionIds.add(mentionId)
                newMessage = newMessage.replace(mention, "{${params.size - 1}}")
            }
        }
        newText = newMessage
        // The random local id ties the placeholder to its later server copy or failure mark.
        val localId = UUID.randomUUID().toString()
        // Shown before posting, with commentId 0 and an empty commentedAt until the server copy
        // replaces it.
        addCommentToList(
            Comment(
                commentId = 0L,
                commentIdlocal = localId,
                commentedAt = "",
                user = accountInteractor.currentUser!!,
                body = newText,
                bodyParams = params
            ),
            commentCount
        )

        discussionId?.let {
            disposables.add(discussionInteractor
                .postComment(it, CommentRequest(newText, mentionIds))
                .ioToMain()
                .doOnSubscribe { viewState.showMessageProgress(true) }
                .doFinally { viewState.showMessageProgress(false) }
                .subscribe({ comment ->
                    responseCommentSuccess(comment.copy(commentIdlocal = localId))
                }, {
                    // On failure the placeholder stays, flagged, so it can be retried or deleted
                    // from the edit layout.
                    markCommentFailed(localId)
                }))
        }
    }

    fun retrySendComment() {
        val comment = selectedComment
        if (comment != null) {
            discussionId?.let { discussionId ->
                val mentionIds: ArrayList<String> = arrayListOf()
                // Mention links are rebuilt from the stored params, so the resent body keeps its
                // "{n}" placeholders paired with the same ids.
                selectedComment?.bodyParams?.forEach { param ->
                    param.link?.let { mentionIds.add(it) }
                }
                disposables.add(discussionInteractor
                    .postComment(discussionId, CommentRequest(comment.body ?: "", mentionIds))
                    .ioToMain()
                    .doOnSubscribe { viewState.showMessageProgress(true) }
                    .doFinally { viewState.showMessageProgress(false) }
                    .subscribe({ newComment ->
                        selectedComment?.commentIdlocal?.let { localId ->
                            responseCommentSuccess(newComment.copy(commentIdlocal = localId))
                        }
                        // Runs only on success. After an error selectedComment stays set and the
                        // edit layout stays open.
                        selectedComment = null
                        viewState.showEditCommentLayout(false)
                    }, { Timber.e(it) }))
            }
        }
    }

    fun toggleLike() {
        // The like state is read from the discussion as last loaded or updated, and analytics fire
        // before the request.
        if (discussion?.liked == true) {
            trackRemoveSpock()
            unlikeReview()
        } else {
            trackAddSpock()
            likeReview()
        }
    }

    fun openProfile(userId: Long) {
        val bundle = Bundle()
        bundle.putLong("profile_id", userId)
        router.navigateTo(Screens.Profile(bundle))
    }

    fun setReviewData(productId: Long, userId: Long, seasonId: Long, userUri: String? = null) {
        // A review opened by username loads once the username has given the user's id.
        if (userUri != null) {
            disposables.add(userInfoInteractor.getUserByName(userUri, false).ioToMain()
                .subscribe({ setReviewData(productId, it.id ?: userId, seasonId) }, { Timber.e(it) }))
            return
        }
        // Ids are stored before any request, so the show events and loadComments can read them.
        this.userId = userId
        this.productId = productId
        this.seasonId = seasonId
        disposables.add(productInteractor.getProduct(productId).flatMap {
            productName = it.title
            // A "show" product is resolved to its seasons' ids; any other type asks only for
            // productId.
            if (it.type == "show") {
                val seasonIds: MutableList<Long> = mutableListOf()
                it.show?.seasons?.forEach { season ->
                    season.seasonId?.let { id -> seasonIds.add(id) }
                }
                productInteractor.getUserProductsInfo(userId, seasonIds)
            } else {
                productInteractor.getUserProductsInfo(userId, listOf(productId))
            }
        }.observeOn(AndroidSchedulers.mainThread()).flatMap { productList ->

            if (productList.isNotEmpty()) {
                // Only the first entry's type picks the path. "season" sends the whole list to
                // handleSeasons, and anything else treats the first entry as a movie. An empty
                // list skips both, yet the user info still loads.
                if (productList[0].product?.type == "season") {
                    handleSeasons(productList)
                } else {
                    handleProductInfo(productList[0])
                }
            }
            // Fetched after the product handling, so handleUserInfo's render follows the product
            // state.
            userInfoInteractor.getUserById(userId).subscribeOn(Schedulers.io())
        }
            .ioToMain()
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) }
            .subscribe(
                {
                    handleUserInfo(it)
                }, { Timber.e(it) })
        )
    }

    fun selectComment(comment: Comment) {
        selectedComment = comment
        viewState.showEditCommentLayout(true)
    }

    fun clearSelectedComment() {
        selectedComment = null
        viewState.showEditCommentLayout(false)
    }

    fun deleteSelectedFailedComment() {
        // Removes only the local placeholder by its local id; no server request is made.
        selectedComment?.commentIdlocal?.let { deleteFailedComment(it) }
        selectedComment = null
        viewState.showEditCommentLayout(false)
    }

    fun openProductScreen() {
        val bundle = Bundle()
        // Does nothing until setReviewData has stored productId.
        productId?.let {
            bundle.putLong("PRODUCT_ID", it)
            router.navigateTo(Screens.Product(bundle))
        }
    }

    fun copyComment(comment: String) {
        disposables.add(settingsRepository
            .copyToClipboard(comment)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { router.showMessage(resourceManager.getString(R.string.draft_saved)) })
    }

    fun onSeasonSelected(index: Int) {
        selectedSeasonIndex = index
        // Reviews are per season, so the cached ones are dropped before the new season's
        // discussion loads.
        productUsers.clear()
        loadComments(seasonList?.get(selectedSeasonIndex ?: 0)?.userProductInfo?.discussionId)
    }

    fun onCommentClicked(comment: Comment) {
        // Ownership is decided by comparing the comment author's uri with the signed-in user's.
        viewState.showEditPopup(
            comment,
            accountInteractor.currentUser?.uri == comment.user.uri
        )
    }

    fun onReplyToComment(comment: Comment) {
        // Registered so sendMessage turns the inserted "@uri" into a link.
        mentionedUsers["@${comment.user.uri}"] = comment.user
        viewState.addText("@${comment.user.uri}" + " ")
    }
}
