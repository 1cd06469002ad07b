/*
 * Shows a feed of social events in a RecyclerView, picking one of two row layouts from each
 * event's type string. The adapter owns a mutable list: setEvents replaces it and appendEvents
 * extends it. getItemViewType maps each type to a layout, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills in text, follow state and images. Clicks go to listener
 * lambdas set by the host, and the handle helpers quietly do nothing when any link in the event's
 * data chain is null. Avatar and poster images load asynchronously by joining a base URI from the
 * settings interactor with a path taken from the event.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.DiscussionFeed
import me.velnodor.android.app.data.entities.responses.SocialEvent
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.utils.capitalize
import me.velnodor.android.app.utils.dpToPx
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.setOnClickListeners
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemFeedActivityProductBinding
import me.velnodor.android.databinding.ItemFeedActivityUserBinding
import timber.log.Timber

class FeedSocialAdapter(
    private val settingsInteractor: ISettingsInteractor
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder, so the two
     * values must stay distinct.
     */
    private val userViewType = 0
    private val productViewType = 1

    /**
     * Compared against SocialEvent.type. A type not listed here gets the user layout and an empty
     * description.
     */
    private val joinedEventType = "user_joined"
    private val followEventType = "user_follow"
    private val mentionEventType = "user_mention"
    private val likeEventType = "user_liked_your_post"
    private val commentEventType = "comment_on_your_post"

    /**
     * Every listener is called with ?.invoke, so a listener that was never set makes the matching
     * click do nothing.
     */
    private var unfollowListener: ((View, Long) -> Unit)? = null
    private var followListener: ((View, Long) -> Unit)? = null
    /**
     * The getter is public but the setter is private, so it can only be assigned through
     * setOnUserClickListener. The product row reads it directly for username and avatar taps.
     */
    var userClickListener: ((View, Long) -> Unit)? = null
        private set
    private var productClickListener: ((View, Long) -> Unit)? = null
    private var discussionClickListener: ((View, DiscussionFeed) -> Unit)? = null

    /**
     * Adapter positions are indices into this list. setEvents and appendEvents copy the caller's
     * items into it instead of keeping the caller's list.
     */
    private val events = mutableListOf<SocialEvent>()

    /**
     * Clears and refills the list, then redraws every row, since the whole content may differ. An
     * empty list empties the feed.
     */
    fun setEvents(items: List<SocialEvent>) {
        events.clear()
        events.addAll(items)
        notifyDataSetChanged()
    }

    fun appendEvents(items: List<SocialEvent>) {
        events.addAll(items)
        // The start index is computed after addAll. With 10 rows and 5 new items, size is 15 and
        // the range starts at 15 - 5 = 10 with count 5. An empty list notifies a range of zero.
        notifyItemRangeInserted(events.size - items.size, items.size)
    }

    fun prepareEvents(eventList: List<SocialEvent>) {

    }

    /**
     * position must be a valid index into events or the lookup throws. If socialData or user is
     * null, no flag changes but the row is still rebound, which redraws the follow button from the
     * flag.
     */
    fun followUser(position: Int) {
        events[position].socialData?.user?.isYouFollow = true
        notifyItemChanged(position)
    }

    /**
     * Mirror of followUser. Sets the flag to false so the next bind shows the inactive follow
     * drawables.
     */
    fun unfollowUser(position: Int) {
        events[position].socialData?.user?.isYouFollow = false
        notifyItemChanged(position)
    }

    fun setOnUnfollowListener(listener: ((View, Long) -> Unit)?) {
        this.unfollowListener = listener
    }

    fun setOnFollowListener(listener: ((View, Long) -> Unit)?) {
        this.followListener = listener
    }

    fun setOnProductClickListener(listener: ((View, Long) -> Unit)?) {
        this.productClickListener = listener
    }

    fun setOnUserClickListener(listener: ((View, Long) -> Unit)?) {
        this.userClickListener = listener
    }

    fun setOnDiscussionClickListener(listener: ((View, DiscussionFeed) -> Unit)?) {
        this.discussionClickListener = listener
    }

    /**
     * Row count comes straight from the backing list, so every notify call must happen after that
     * list changes.
     */
    override fun getItemCount() = events.size

    /**
     * Like and comment taps are handled the same way: both send the event's discussion to
     * discussionClickListener, and nothing happens when the discussion is null.
     */
    private fun handleLikeClick(item: SocialEvent, adapter: FeedSocialAdapter, view: View) {
        item.socialData?.discussion?.let { discussion ->
            adapter.discussionClickListener?.invoke(view, discussion)
        }
    }

    private fun handleCommentClick(item: SocialEvent, adapter: FeedSocialAdapter, view: View) {
        item.socialData?.discussion?.let { discussion ->
            adapter.discussionClickListener?.invoke(view, discussion)
        }
    }

    /**
     * The product id is reached through the discussion's link object arguments. A null anywhere on
     * that path skips the callback.
     */
    private fun handleProductClick(item: SocialEvent, adapter: FeedSocialAdapter, view: View) {
        item.socialData?.discussion?.linkObject?.args?.product?.id?.let { productId ->
            adapter.productClickListener?.invoke(view, productId)
        }
    }

    /**
     * Sends the event user's id. Used for the tap on the whole user row.
     */
    private fun handleUserClick(item: SocialEvent, adapter: FeedSocialAdapter, view: View) {
        item.socialData?.user?.id?.let { userId ->
            adapter.userClickListener?.invoke(view, userId)
        }
    }

    /**
     * A true flag calls unfollowListener and a false flag calls followListener. A null flag calls
     * neither. The flag itself is not changed here; the host is expected to call followUser or
     * unfollowUser afterwards to update the row.
     */
    private fun handleFollowClick(item: SocialEvent, adapter: FeedSocialAdapter, view: View) {
        item.socialData?.user?.let { user ->
            user.isYouFollow?.let { isFollow ->
                if (isFollow) {
                    adapter.unfollowListener?.invoke(view, user.id)
                } else {
                    adapter.followListener?.invoke(view, user.id)
                }
            }
        }
    }

    /**
     * Mention, like and comment events use the product layout. Joined, follow and any unknown type
     * use the user layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (events[position].type) {
            joinedEventType -> userViewType
            followEventType -> userViewType
            mentionEventType -> productViewType
            likeEventType -> productViewType
            commentEventType -> productViewType
            else -> userViewType
        }
    }

    /**
     * An unexpected view type also gets the user layout, so this never returns without a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            userViewType -> SocialEventViewHolderUser(
                ItemFeedActivityUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            productViewType -> SocialEventViewHolderProduct(
                ItemFeedActivityProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> SocialEventViewHolderUser(
                ItemFeedActivityUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read at holder.adapterPosition, and the click lambdas below capture this
        // item, so they act on the event that was bound at this time.
        val item = events[holder.adapterPosition]
        val type = item.type

        when (holder) {
            is SocialEventViewHolderUser -> {
                with(holder) {
                    // On the user row, tapping anywhere sends the user's id.
                    ui.root.setOnClickListener {
                        handleUserClick(item, this@FeedSocialAdapter, it)
                    }
                    // Shows the name when it is non-empty and falls back to uri otherwise. Because
                    // this is plain let rather than ?.let, a null user still runs the block and
                    // sets null text.
                    ui.nameTextView.text = item.socialData?.user.let {
                        if (!it?.name.isNullOrEmpty())
                            it?.name
                        else it?.uri
                    }
                    // The description text is picked per event type. Unknown types clear it to an
                    // empty string so a recycled row shows no old text.
                    ui.descriptionTextView.text = when (type) {
                        joinedEventType -> {
                            StringBuilder().apply {
                                // When from is present, a prefix is added: the "from" string, a
                                // space, the from value, then a space. For example, from = X gives
                                // "<from text> X " followed by the lowercase joined text.
                                if (item.socialData != null && item.socialData.from != null) {
                                    append(itemView.resources.getString(R.string.appboy_eventting_activity_from))
                                    append(" ")
                                    append(item.socialData.from)
                                    append(" ")
                                }
                                item.socialData?.let {
                                    // Without a prefix, the joined string starts the sentence and
                                    // is capitalized. With a prefix, it is used as is.
                                    // joinedAndFollowed adds the followed-you string right after
                                    // it.
                                    if (it.joinedAndFollowed) {
                                        if (it.from == null) {
                                            append(itemView.resources.getString(R.string.appboy_eventting_activity_joined).capitalize())
                                            append(itemView.resources.getString(R.string.appboy_eventting_activity_followed_you))
                                        } else {
                                            append(itemView.resources.getString(R.string.appboy_eventting_activity_joined))
                                            append(itemView.resources.getString(R.string.appboy_eventting_activity_followed_you))
                                        }
                                    } else {
                                        if (it.from == null) {
                                            append(itemView.resources.getString(R.string.appboy_eventting_activity_joined).capitalize())
                                        } else {
                                            append(itemView.resources.getString(R.string.appboy_eventting_activity_joined))
                                        }
                                    }
                                }
                            }
                        }
                        followEventType -> {
                            // Only the exact value "male" picks the "his" string. Any other
                            // gender, including null, picks the "her" string. The same rule
                            // applies to mention and comment events.
                            if (item.socialData?.user?.gender == "male") {
                                ui.root.resources.getString(R.string.appboy_eventting_activity_his_profile)
                            } else {
                                ui.root.resources.getString(R.string.appboy_eventting_activity_her_profile)
                            }
                        }
                        mentionEventType -> {
                            if (item.socialData?.user?.gender == "male") {
                                ui.root.resources.getString(R.string.appboy_eventting_activity_in_his_post)
                            } else {
                                ui.root.resources.getString(R.string.appboy_eventting_activity_in_her_post)
                            }
                        }
                        likeEventType -> {
                            ui.root.resources.getString(R.string.appboy_eventting_activity_liked_your_post)
                        }
                        commentEventType -> {
                            if (item.socialData?.user?.gender == "male") {
                                ui.root.resources.getString(R.string.appboy_eventting_activity_his_comment)
                            } else {
                                ui.root.resources.getString(R.string.appboy_eventting_activity_her_comment)
                            }
                        }
                        else -> ""
                    }

                    // The follow controls are shown only when isYouFollow is non-null. A true flag
                    // uses the active background and check icon. When the flag or any link before
                    // it is null, the elvis branch hides the follow button.
                    item.socialData?.user?.isYouFollow?.let { isFollow ->
                        ui.followButton.visible()
                        ui.followSign.visible()
                        ui.followBackground.visible()
                        if (isFollow) {
                            ui.followBackground.background = ui.root.resources.getDrawable(R.drawable.bg_button_follow_active)
                            ui.followSign.setImageDrawable(ui.root.resources.getDrawable(R.drawable.ic_check_circle_active))
                        } else {
                            ui.followBackground.background = itemView.resources.getDrawable(R.drawable.bg_button_follow_ripple)
                            ui.followSign.setImageDrawable(itemView.resources.getDrawable(R.drawable.ic_check_circle))
                        }
                    } ?: ui.followButton.gone()

                    // The click reads the captured item's flag at tap time to decide between the
                    // follow and unfollow callbacks.
                    ui.followButton.setOnClickListener {
                        handleFollowClick(item, this@FeedSocialAdapter, it)
                    }

                    // Each bind starts a new request for the base avatar URI on the io scheduler
                    // and delivers the result on the main thread. Because the row may be recycled
                    // or removed by then, the callback checks the holder's position again. It
                    // skips loading when the position is NO_POSITION or the list is empty, and
                    // otherwise reads the event at the current position.
                    settingsInteractor.getProfilePictureUri(0.15f)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            with(holder.itemView) {
                                if (holder.adapterPosition != RecyclerView.NO_POSITION && events.size != 0) {
                                    Glide.with(context)
                                        .load(it + events[holder.adapterPosition].socialData?.user?.imageUri)
                                        .circleCrop()
                                        .placeholder(R.drawable.ic_user_photo)
                                        .into(ui.userImageView)
                                }
                            }
                        }, {
                            // On failure the error is only logged, and the image view keeps
                            // whatever it showed before.
                            Timber.e(it)
                        })
                }
            }
            is SocialEventViewHolderProduct -> {
                with(holder) {
                    // The product row loads its avatar the same way as the user row, with the same
                    // position checks when the result arrives.
                    settingsInteractor.getProfilePictureUri(0.15f)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            with(holder.itemView) {
                                if (holder.adapterPosition != RecyclerView.NO_POSITION && events.size != 0) {
                                    Glide.with(context)
                                        .load(it + events[holder.adapterPosition].socialData?.user?.imageUri)
                                        .circleCrop()
                                        .placeholder(R.drawable.ic_user_photo)
                                        .into(ui.userImageProduct)
                                }
                            }
                        }, {
                            Timber.e(it)
                        })
                    //product image
                    val cornerRadius = ui.root.resources?.displayMetrics?.let { 2.dpToPx(it) } ?: 0
                    // The poster URL is the base poster URI joined with the product's posterPath.
                    // All four corners are rounded by 2 dp converted to pixels, or by 0 when
                    // display metrics are unavailable.
                    settingsInteractor.getMoviePosterUri(0.1f)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            with(holder.itemView) {
                                if (holder.adapterPosition != RecyclerView.NO_POSITION && events.size != 0) {
                                    Glide.with(context)
                                        .load(it + events[holder.adapterPosition].socialData?.discussion?.linkObject?.args?.product?.posterPath)
                                        .placeholder(R.color.color_cultured)
                                        .transform(RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL))
                                        .into(ui.productImageView)
                                }
                            }
                        }, {
                            // As with the avatar, a failure is only logged and leaves the image
                            // view as it was.
                            Timber.e(it)
                        })

                    // Only like events make the whole row clickable. For other types the listener
                    // is cleared, because a recycled holder would otherwise keep the listener from
                    // an earlier like binding.
                    if (type == likeEventType) {
                        ui.root.setOnClickListener {
                            handleLikeClick(item, this@FeedSocialAdapter, it)
                        }
                    } else {
                        ui.root.setOnClickListener(null)
                    }

                    // Descriptions for the product layout. For joined events the result is null
                    // when socialData is null. Follow events always use the "his profile" string
                    // here.
                    ui.descriptionTextView.text = when (type) {
                        joinedEventType -> {
                            item.socialData?.let {
                                if (it.joinedAndFollowed) {
                                    ui.root.resources.getString(R.string.appboy_eventting_activity_joined) + ui.root.resources.getString(R.string.appboy_eventting_activity_followed)
                                } else {
                                    ui.root.resources.getString(R.string.appboy_eventting_activity_joined)
                                }
                            }
                        }
                        followEventType -> {
                            ui.root.resources.getString(R.string.appboy_eventting_activity_his_profile)
                        }
                        mentionEventType -> {
                            if (item.socialData?.user?.gender == "male") {
                                ui.root.resources.getString(R.string.appboy_eventting_activity_in_his_post)
                            } else {
                                ui.root.resources.getString(R.string.appboy_eventting_activity_in_her_post)
                            }
                        }
                        likeEventType -> {
                            ui.root.resources.getString(R.string.appboy_eventting_activity_liked_your_post)
                        }
                        commentEventType -> {
                            if (item.socialData?.user?.gender == "male") {
                                ui.root.resources.getString(R.string.appboy_eventting_activity_his_comment)
                            } else {
                                ui.root.resources.getString(R.string.appboy_eventting_activity_her_comment)
                            }
                        }
                        else -> ""
                    }

                    // Tapping the poster opens the product only when a product id can be reached
                    // through the discussion.
                    ui.productImageView.setOnClickListener {
                        handleProductClick(item, this@FeedSocialAdapter, it)
                    }

                    // The username and avatar share one handler, which sends the user's id with
                    // ui.root as the view, not the view that was tapped.
                    arrayListOf<View>(ui.usernameProduct, ui.userImageProduct).setOnClickListeners {
                        item.socialData?.user?.id?.let { userId ->
                            userClickListener?.invoke(ui.root, userId)
                        }
                    }

                    // Tapping the comment text opens the discussion, the same way a like row tap
                    // does.
                    ui.commentTextProduct.setOnClickListener {
                        handleCommentClick(item, this@FeedSocialAdapter, it)
                    }

                    // Same name-or-uri fallback as the user row.
                    ui.usernameProduct.text = item.socialData?.user.let {
                        if (!it?.name.isNullOrEmpty())
                            it?.name
                        else it?.uri
                    }

                    // Placeholders are filled in by index: each bodyParams entry at position i
                    // replaces "{i}", ignoring case, and entries with null text are skipped. For
                    // example, "{0} replied: {1}" with texts ["Ann", "Nice"] becomes "Ann replied:
                    // Nice". Empty or null text hides the comment view.
                    if (!item.socialData?.text.isNullOrEmpty()) {
                        var text: String? = item.socialData?.text
                        item.socialData?.bodyParams?.forEachIndexed { index, bodyParam ->
                            text = bodyParam.text?.let {
                                text?.replace("{$index}", it, true)
                            } ?: text
                        }
                        ui.commentTextProduct.text = text
                        ui.commentTextProduct.visible()
                    } else {
                        ui.commentTextProduct.gone()
                    }
                }
            }
        }
    }

    /**
     * Holds the user row binding so onBindViewHolder can reach its views through ui.
     */
    class SocialEventViewHolderUser(
        val ui: ItemFeedActivityUserBinding
    ) : RecyclerView.ViewHolder(ui.root)

    /**
     * Holds the product row binding. The when in onBindViewHolder tells the two holder classes
     * apart by type.
     */
    class SocialEventViewHolderProduct(
        val ui: ItemFeedActivityProductBinding
    ) : RecyclerView.ViewHolder(ui.root)
}
