/*
 * Displays a review screen as one vertical list of cells: a seasons carousel header, a product
 * header with a poster, the review text, and comments, with a plain fallback cell for any other
 * item. The cell kind is chosen from each item's ReviewViewModel subtype. All items live in one
 * mutable list. updateItems replaces it through a DiffUtil pass, while addComment, addComments and
 * updateComment change it in place with matching notify calls. Taps in the cells are reported
 * through actionListener as an action string plus up to two values, and binding the last position
 * calls endReachedListener. Image loads subscribe to settingsInteractor for a URI prefix, and each
 * subscription is kept in the holder's disposables.
 */
package me.velnodor.android.app.ui.adapter.screens

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.local.TextEntity
import me.velnodor.android.app.data.entities.responses.Comment
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.ui.BaseViewHolder
import me.velnodor.android.app.ui.adapter.SeasonAdapter
import me.velnodor.android.app.ui.models.ReviewViewModel
import me.velnodor.android.app.utils.dpToPx
import me.velnodor.android.app.utils.extractYear
import me.velnodor.android.app.utils.formatDateTimeUtc
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.ioToMain
import me.velnodor.android.app.utils.setClickableSpan
import me.velnodor.android.app.utils.setOnClickAndLongClick
import me.velnodor.android.app.utils.setOnClickListeners
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemReviewCommentBinding
import me.velnodor.android.databinding.ItemReviewHeaderBinding
import me.velnodor.android.databinding.ItemReviewHeaderProductBinding
import me.velnodor.android.databinding.ItemReviewTextBinding
import timber.log.Timber

/**
 * The seasonAdapter instance is shared by every HeaderSeasonsReviewViewHolder. Each bind sets its
 * seasons and click listener, so the most recently bound header's data and handler are the ones in
 * effect.
 */
class ReviewScreenAdapter(
    private val settingsInteractor: ISettingsInteractor,
    private val accountInteractor: IAccountInteractor,
    private val seasonAdapter: SeasonAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position n in the RecyclerView is reviewItems[n]. Each mutator below must pair its change
     * with a notify call so the RecyclerView's view of the list stays in step.
     */
    private val reviewItems = arrayListOf<ReviewViewModel.ReviewView>()

    /**
     * What value1 and value2 carry depends on the action. ACTION_USER_AVATAR passes a user id,
     * ACTION_COMMENT passes a Comment copy and the long-pressed View, ACTION_FAILED_COMMENT passes
     * the comment, ACTION_COMMENT_MENTION passes a param link, and the like and poster actions
     * pass nulls.
     */
    private var actionListener: ((action: String, value1: Any?, value2: Any?) -> Unit)? = null

    private var itemSelectedListener: ((value1: Any?) -> Unit)? = null

    /**
     * Fired from onBindViewHolder each time the last position binds, including rebinds, so the
     * receiver may be called more than once for the same end.
     */
    private var endReachedListener: (() -> Unit)? = null

    /**
     * Action keys passed as the first argument of actionListener so the receiver can tell which
     * cell gesture occurred.
     */
    companion object {
        const val ACTION_LIKE_BUTTON = "like_button"
        const val ACTION_COMMENT = "comment"
        const val ACTION_FAILED_COMMENT = "failed_comment"
        const val ACTION_USER_AVATAR = "user_avatar"
        const val ACTION_POSTER_SEASON = "poster_season"
        const val ACTION_COMMENT_MENTION = "comment_mention"
    }

    /**
     * These numbers must match the branches in onCreateViewHolder. For example, a TextReviewView
     * yields 3, which creates a TextReviewViewHolder. Any other ReviewView subtype yields 0 and
     * gets the DefaultViewHolder, which binds nothing.
     */
    override fun getItemViewType(position: Int): Int {
        return when (reviewItems[position]) {
            is ReviewViewModel.HeaderReviewView -> 1
            is ReviewViewModel.TextReviewView -> 3
            is ReviewViewModel.HeaderProductReviewView -> 2
            is ReviewViewModel.CommentReviewView -> 4
            else -> 0
        }
    }

    override fun getItemCount(): Int = reviewItems.size

    /**
     * Each cast holds because a holder class is only created for the view type derived from the
     * same item subtype. A DefaultViewHolder matches no branch and is left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderSeasonsReviewViewHolder -> {
                holder.bind(reviewItems[position] as ReviewViewModel.HeaderReviewView)
            }
            is TextReviewViewHolder -> {
                holder.bind(reviewItems[position] as ReviewViewModel.TextReviewView)
            }
            is HeaderProductReviewViewHolder -> {
                holder.bind(reviewItems[position] as ReviewViewModel.HeaderProductReviewView)
            }
            is CommentReviewViewHolder -> {
                holder.bind(reviewItems[position] as ReviewViewModel.CommentReviewView)
            }
        }
        // With 10 items, binding position 9 triggers the listener. It fires on every bind of that
        // row, not only the first one.
        if (position == reviewItems.size - 1 && endReachedListener != null) {
            endReachedListener?.invoke()
        }
    }

    /**
     * setupViews runs once per holder at creation rather than on every bind, so carousel
     * configuration is not repeated when a header is rebound. The comment holder is created
     * without that call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> {
            val binding = ItemReviewHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderSeasonsReviewViewHolder(binding).apply {
                setupViews()
            }
        }
        3 -> {
            val binding = ItemReviewTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TextReviewViewHolder(binding).apply {
                setupViews()
            }
        }
        2 -> {
            val binding = ItemReviewHeaderProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderProductReviewViewHolder(binding).apply {
                setupViews()
            }
        }
        4 -> {
            val binding = ItemReviewCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CommentReviewViewHolder(binding)
        }
        else -> {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_constraint_layout_base_video, parent, false)
            DefaultViewHolder(view)
        }
    }

    /**
     * Only holders extending BaseViewHolder receive the attach and detach hooks; the safe cast
     * skips DefaultViewHolder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? BaseViewHolder<*>)?.onViewAttached()
    }

    /**
     * Detaching from the window calls the holder's onViewRecycled hook, so that hook runs whenever
     * the row scrolls off screen.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? BaseViewHolder<*>)?.onViewRecycled()
    }

    private inner class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class HeaderSeasonsReviewViewHolder(ui: ItemReviewHeaderBinding) :
        BaseViewHolder<ReviewViewModel.HeaderReviewView>(ui.root) {

        private val binding = ui

        private var headerData: ReviewViewModel.HeaderReviewView? = null

        /**
         * Holds the carousel index. bind sets it from viewData.choosedSeason, and the carousel's
         * change listener overwrites it as the user scrolls.
         */
        private var selectedSeason: Int? = null

        /**
         * The position argument is ignored; the result is always the product name, or an empty
         * string before the first bind.
         */
        fun getHeaderTitle(position: Int): String = headerData?.productName ?: ""

        /**
         * When seasons is non-null, position must be within its bounds, because get throws for an
         * index outside the list. A null seasons list or a missing title yields an empty string.
         */
        fun getSeasonName(position: Int): String = headerData?.seasons?.get(position)?.product?.title ?: ""

        /**
         * Off-center carousel items are scaled down toward 92% of full size, and item transitions
         * take 100 ms.
         */
        override fun setupViews() {
            binding.carousel.apply {
                setItemTransformer(
                    ScaleTransformer.Builder().apply {
                        setMinScale(0.92f)
                    }.build()
                )
                setItemTransitionTimeMillis(100)
                // Whenever the carousel settles on an item, the title shows that season's title
                // and the subtitle shows the product name, both read from the headerData stored by
                // bind.
                addOnItemChangedListener { viewHolder, adapterPosition ->
                    selectedSeason = adapterPosition
                    binding.titleText.text = getSeasonName(adapterPosition)
                    binding.subtitleText.text = getHeaderTitle(adapterPosition)
                }
                adapter = seasonAdapter
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bind(viewData: ReviewViewModel.HeaderReviewView) {
            // headerData is stored before any scrolling so the change listener reads the current
            // item's seasons.
            headerData = viewData
            selectedSeason = viewData.choosedSeason
            viewData.seasons?.let { seasonAdapter.setSeasons(it) }
            // Tapping a poster that is not centered scrolls to it; tapping the centered one fires
            // ACTION_POSTER_SEASON. With the carousel on 0, tapping 2 scrolls, while tapping 0
            // reports the action.
            seasonAdapter.setOnItemClickListener { position ->
                if (binding.carousel.currentItem != position) {
                    binding.carousel.smoothScrollToPosition(position)
                } else {
                    actionListener?.invoke(ACTION_POSTER_SEASON, null, null)
                }
            }
            // Jumps to the chosen season without animation. A null choosedSeason leaves the
            // carousel where it was.
            selectedSeason?.let {
                binding.carousel.scrollToPosition(selectedSeason!!)
            }
        }
    }

    inner class TextReviewViewHolder(ui: ItemReviewTextBinding) :
        BaseViewHolder<ReviewViewModel.TextReviewView>(ui.root) {

        private val binding = ui

        override fun setupViews() {
        }

        /**
         * Loads a circular avatar with the user placeholder, passing 0.2 as the percent argument
         * from bind to the interactor.
         */
        fun loadProfilePicture(percent: Float, imageUri: String, targetImageView: ImageView) {
            // The value emitted by getProfilePictureUri is prefixed to imageUri to form the load path.
            // The subscription is kept in disposables, and errors are ignored.
            disposables.add(settingsInteractor.getProfilePictureUri(percent).subscribe({
                Glide
                    .with(targetImageView)
                    .load(it + imageUri)
                    .placeholder(R.drawable.ic_user_profile)
                    .circleCrop()
                    .into(targetImageView)
            }, {}))
        }

        @SuppressLint("SetTextI18n")
        override fun bind(viewData: ReviewViewModel.TextReviewView) {
            val userInfo = viewData.userInfo
            val productInfo = viewData.productInfo
            // The rating bar's drawable is tinted white on every bind.
            DrawableCompat.setTint(binding.ratingBar.progressDrawable, ContextCompat.getColor(binding.root.context, R.color.white))
            binding.nameReviewText.text = userInfo?.name
            userInfo?.userImage?.let { loadProfilePicture(0.2f, it, binding.avatarReviewImage) }

            // A null rate hides the bar; a rate of 4 shows it with 4.0 stars.
            productInfo?.userProductInfo?.rate?.let {
                binding.ratingBar.visible()
                binding.ratingBar.rating = it.toFloat()
            } ?: binding.ratingBar.gone()

            // The review text view is hidden when the body is null and shown otherwise.
            if (productInfo?.userProductInfo?.review?.body != null) {
                binding.reviewText.visible()
                binding.reviewText.text = productInfo.userProductInfo.review?.body
            } else {
                binding.reviewText.gone()
            }

            // The date falls back from the review date to modifiedAt to an error string. Each let
            // block yields Unit rather than null, so a fallback runs only when the date before it
            // is null.
            productInfo?.userProductInfo?.review?.dateReview?.let {
                binding.nameText.text = it.formatDateTimeUtc()
            } ?: productInfo?.userProductInfo?.modifiedAt?.let {
                binding.nameText.text = it.formatDateTimeUtc()
            } ?: let {
                binding.nameText.text = binding.root.resources.getString(R.string.error_base_msg)
            }

            // The counter is visible only above zero: 3 shows "3", while 0 or null hides it.
            viewData.likeCounter?.let {
                if (viewData.likeCounter.toInt() > 0) {
                    binding.likeCounter.text = viewData.likeCounter.toString()
                    binding.likeCounter.visible()
                } else {
                    binding.likeCounter.gone()
                }
            } ?: binding.likeCounter.gone()

            // A null isLiked is treated as not liked.
            if (viewData.isLiked == true) {
                binding.commentText.setText(R.string.lb_like_review)
            } else {
                binding.commentText.setText(R.string.lb_not_like_review)
            }

            // Both the like label and the counter report the same action with no values.
            arrayListOf<View>(binding.commentText, binding.likeCounter).setOnClickListeners {
                actionListener?.invoke(ACTION_LIKE_BUTTON, null, null)
            }
            // The user id may be null if userInfo is null.
            arrayListOf<View>(binding.avatarReviewImage, binding.nameReviewText).setOnClickListeners {
                actionListener?.invoke(ACTION_USER_AVATAR, userInfo?.id, null)
            }
        }
    }

    inner class CommentReviewViewHolder(ui: ItemReviewCommentBinding) :
        BaseViewHolder<ReviewViewModel.CommentReviewView>(ui.root) {

        private val binding = ui

        /**
         * Same loading path as the text holder, but with a percent of 0.1.
         */
        fun loadProfilePicture(percent: Float, imageUri: String, targetImageView: ImageView) {
            disposables.add(settingsInteractor.getProfilePictureUri(percent).subscribe({
                Glide
                    .with(targetImageView)
                    .load(it + imageUri)
                    .placeholder(R.drawable.ic_user_profile)
                    .circleCrop()
                    .into(targetImageView)
            }, {}))
        }

        @SuppressLint("SetTextI18n")
        override fun bind(viewData: ReviewViewModel.CommentReviewView) {
            // Only a non-empty body is parsed for placeholders and given clickable spans.
            if (viewData.comment.body.isNullOrEmpty().not()) {
                var body = viewData.comment.body
                val listLinks = ArrayList<TextEntity>()
                val listParamIndexes = ArrayList<Int>()
                if (viewData.comment.bodyParams != null) {
                    // Each bodyParams entry i replaces the placeholder "{i}", ignoring case, with
                    // its text. The first occurrence of that text in the updated body then becomes
                    // the span. For example, "hi {0}" with text "Ann" becomes "hi Ann", with a
                    // span at 3 of length 3. If the same text appears earlier in the body, the
                    // span lands on that earlier occurrence. Params with null text are skipped and
                    // their placeholder stays in the body.
                    for ((index, param) in viewData.comment.bodyParams.withIndex()) {
                        val link = param.text
                        if (link != null) {
                            body = body?.replace("{$index}", link, true)
                            val startIndex: Int = body?.indexOf(link, 0, false) ?: -1
                            if (startIndex != -1) {
                                listLinks.add(
                                    TextEntity(
                                        startIndex,
                                        link.length
                                    )
                                )
                                // listParamIndexes stays parallel to listLinks and records which
                                // param produced each span.
                                listParamIndexes.add(index)
                            }
                        }
                    }
                }
                val spannable = SpannableString(body)
                listLinks.forEachIndexed { idx, link ->
                    spannable.setClickableSpan(
                        link.start,
                        link.start + link.length,
                        false
                    ) {
                        // idx counts entries in listLinks; listParamIndexes maps it back to the
                        // bodyParams entry that produced the span.
                        viewData.comment.bodyParams?.get(listParamIndexes[idx])?.link?.let {
                            actionListener?.invoke(ACTION_COMMENT_MENTION, it, null)
                        }
                    }
                }
                // The rating line is built as a localized prefix, the rate, then a suffix, for
                // example prefix + " 8 " + suffix. The prefix is chosen by gender "male" or
                // "female" and by typeProduct "movie" or "show". Any other gender, a null rate, or
                // no review hides the line.
                viewData.review?.let {
                    if (it.rate != null) {
                        binding.rating.visible()
                        if (viewData.comment.user.gender == "male") {
                            if (viewData.typeProduct == "movie") {
                                binding.rating.text = "${binding.root.resources.getString(R.string.movie_rated_man_1)} ${it.rate} ${
                                    binding.root.resources.getString(R.string.movie_rated_man_2)
                                }"
                            }
                            if (viewData.typeProduct == "show") {
                                binding.rating.text = "${binding.root.resources.getString(R.string.show_rated_man_1)} ${it.rate} ${
                                    binding.root.resources.getString(R.string.movie_rated_man_2)
                                }"
                            }
                        } else if (viewData.comment.user.gender == "female") {
                            if (viewData.typeProduct == "movie") {
                                binding.rating.text = "${binding.root.resources.getString(R.string.movie_rated_wom_1)} ${it.rate} ${
                                    binding.root.resources.getString(R.string.movie_rated_man_2)
                                }"
                            }
                            if (viewData.typeProduct == "show") {
                                binding.rating.text = "${binding.root.resources.getString(R.string.show_rated_wom_1)} ${it.rate} ${
                                    binding.root.resources.getString(R.string.movie_rated_man_2)
                                }"
                            }
                        } else {
                            binding.rating.gone()
                        }
                    } else {
                        binding.rating.gone()
                    }
                } ?: binding.rating.gone()
                binding.reviewCommentText.text = spannable
                // A transparent highlight prevents a colored flash on tap. LinkMovementMethod is
                // what lets the ClickableSpans receive taps at all.
                binding.reviewCommentText.highlightColor = binding.root.resources.getColor(android.R.color.transparent)
                binding.reviewCommentText.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // An empty body clears the text and hides the rating, so no content from a
                // recycled row remains.
                binding.reviewCommentText.text = ""
                binding.rating.gone()
            }

            // A failed comment shows an attention icon in place of the avatar. A tap or long press
            // on the avatar or the text reports ACTION_FAILED_COMMENT with the comment.
            if (viewData.comment.isFailed) {
                Glide.with(binding.root).load(R.drawable.ic_attention).into(binding.reviewCommentAvatar)
                arrayListOf<View>(binding.reviewCommentAvatar, binding.reviewCommentText).setOnClickAndLongClick {
                    actionListener?.invoke(ACTION_FAILED_COMMENT, viewData.comment, null)
                }
            } else {
                // Holders are recycled, so listeners set for a failed comment must be replaced or
                // cleared here. Otherwise a sent comment would still report ACTION_FAILED_COMMENT.
                binding.reviewCommentAvatar.setOnClickListener {
                    actionListener?.invoke(ACTION_USER_AVATAR, viewData.comment.user.id, null)
                }
                binding.reviewCommentAvatar.setOnLongClickListener(null)
                binding.reviewCommentText.setOnClickListener(null)
                // Sends a copy whose body is the displayed text with placeholders substituted,
                // plus the pressed view. Returning true consumes the long press.
                binding.reviewCommentText.setOnLongClickListener {
                    actionListener?.invoke(
                        ACTION_COMMENT,
                        viewData.comment.copy(body = binding.reviewCommentText.text.toString()),
                        it
                    )
                    return@setOnLongClickListener true
                }
                viewData.comment.user.imageUri?.let {
                    // The avatar loads only when the user has an image; otherwise the default
                    // profile picture is shown.
                    loadProfilePicture(0.1f, it, binding.reviewCommentAvatar)
                } ?: run {
                    // Clearing the view cancels any Glide request still targeting it before the
                    // default image is set.
                    Glide.with(binding.reviewCommentAvatar).clear(binding.reviewCommentAvatar)
                    binding.reviewCommentAvatar.setImageResource(R.drawable.ic_user_profile)
                }
            }
        }
    }

    inner class HeaderProductReviewViewHolder(ui: ItemReviewHeaderProductBinding) :
        BaseViewHolder<ReviewViewModel.HeaderProductReviewView>(ui.root) {

        private val binding = ui

        @SuppressLint("SetTextI18n")
        override fun bind(viewData: ReviewViewModel.HeaderProductReviewView) {
            // The value emitted by getMoviePosterUri is prefixed to posterPath. bg_poster covers both
            // loading and failure, and subscription errors are logged.
            disposables.add(settingsInteractor.getMoviePosterUri(0.3f).ioToMain()
                .subscribe({
                    // The poster is center-cropped and then given 6dp rounded corners on all
                    // sides.
                    Glide
                        .with(binding.root.context)
                        .load(
                            it + viewData.product?.product?.posterPath
                        )
                        .error(R.drawable.bg_poster)
                        .placeholder(R.drawable.bg_poster)
                        .transform(
                            CenterCrop(),
                            RoundedCornersTransformation(
                                6.dpToPx(binding.root.resources.displayMetrics),
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                        .into(binding.productImage)
                }, { Timber.e(it) }))
            // titleText receives the release year and priceText receives the product title.
            binding.titleText.text = viewData.product?.product?.releaseDate?.extractYear()
            binding.priceText.text = viewData.product?.product?.title
            // A poster tap reports the same action as tapping the centered season in the carousel.
            binding.productImage.setOnClickListener {
                actionListener?.invoke(ACTION_POSTER_SEASON, null, null)
            }
        }
    }

    inner class ReviewScreenDiffUtil(
        private val oldItems: List<ReviewViewModel.ReviewView>,
        private val newItems: List<ReviewViewModel.ReviewView>
    ) : DiffUtil.Callback() {

        /**
         * For the seasons header, each new season is compared with the old one at the same index;
         * an index missing from the old list compares against false and counts as different. For
         * example, 2 old seasons against 3 new ones returns false, 3 old against 2 new can return
         * true, and a null new list returns true. Comments match only when commentId,
         * commentIdlocal and isFailed are all equal, so a comment changing from failed counts as a
         * different item. Every other kind relies on equals.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // type 1 is the seasons header cell
            return if (oldItem.type == 1 && newItem.type == 1) {
                val new = newItem as ReviewViewModel.HeaderReviewView
                val old = oldItem as ReviewViewModel.HeaderReviewView
                new.seasons?.forEachIndexed { index, season ->
                    if (season != old.seasons?.getOrNull(index) ?: false) {
                        return@areItemsTheSame false
                    }
                }
                true
            } else if (oldItem is ReviewViewModel.CommentReviewView && newItem is ReviewViewModel.CommentReviewView) {
                (
                    oldItem.comment.commentId ==
                        newItem.comment.commentId
                    ) &&
                    (
                        oldItem.comment.commentIdlocal ==
                            newItem.comment.commentIdlocal
                        ) &&
                    (
                        oldItem.comment.isFailed ==
                            newItem.comment.isFailed
                        )
            } else oldItem == newItem
        }

        /**
         * Contents count as unchanged whenever the view types are equal.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            newItems[newItemPosition].type == oldItems[oldItemPosition].type

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size
    }

    /**
     * The diff must be calculated before clear, because reviewItems is passed by reference;
     * clearing first would diff against an empty list. The full data set notification that follows
     * makes every visible row rebind as well.
     */
    fun updateItems(newViews: List<ReviewViewModel.ReviewView>) {
        val diffResult = DiffUtil.calculateDiff(ReviewScreenDiffUtil(this@ReviewScreenAdapter.reviewItems, newViews))
        this.reviewItems.clear()
        this.reviewItems.addAll(newViews)
        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    /**
     * With 5 items, the new comment lands at index 5 and only that position is announced.
     */
    fun addComment(comment: ReviewViewModel.CommentReviewView) {
        reviewItems.add(comment)
        notifyItemInserted(reviewItems.lastIndex)
    }

    /**
     * The insert range starts at the size after adding minus the count: 5 items plus 3 comments
     * gives start 5 and count 3.
     */
    fun addComments(newComments: ArrayList<ReviewViewModel.CommentReviewView>) {
        reviewItems.addAll(newComments)
        notifyItemRangeInserted(reviewItems.size - newComments.size, newComments.size)
    }

    /**
     * An item matches on either the local id or the server id, and every matching item is
     * replaced, not only the first. Assigning by index is not a structural change, so the
     * iteration continues.
     */
    fun updateComment(updatedComment: Comment) {
        reviewItems.forEachIndexed { index, item ->
            if (item is ReviewViewModel.CommentReviewView && (
                item.comment.commentIdlocal == updatedComment.commentIdlocal ||
                    item.comment.commentId == updatedComment.commentId
                )
            ) {
                // copy keeps the item's other fields and swaps only the comment.
                reviewItems[index] = item.copy(
                    comment = updatedComment
                )
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Passing null disables all cell actions until a new listener is set.
     */
    fun setActionListener(onActionListener: ((action: String, value1: Any?, value2: Any?) -> Unit)?) {
        this.actionListener = onActionListener
    }

    /**
     * Stores the listener, or null to remove it.
     */
    fun setOnItemSelectedListener(onItemSelectedListener: ((value: Any?) -> Unit)?) {
        this.itemSelectedListener = onItemSelectedListener
    }

    /**
     * Passing null stops end-of-list callbacks from onBindViewHolder.
     */
    fun setOnEndReachedListener(onEndReachedListener: (() -> Unit)?) {
        this.endReachedListener = onEndReachedListener
    }
}
