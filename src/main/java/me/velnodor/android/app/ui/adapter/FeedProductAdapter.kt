package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.ProductEvent
import me.velnodor.android.app.data.entities.responses.ProductFeedData
import me.velnodor.android.app.data.entities.responses.ProductResponse
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemFeedPosterBinding
import me.velnodor.android.databinding.ItemFeedProductBinding
import me.velnodor.android.databinding.ItemSuggestedUsersBinding
import me.velnodor.android.databinding.LayoutFindFriendsBinding
import timber.log.Timber
import java.util.WeakHashMap

/**
 * The friends' content feed: one row per ProductEvent. The presenter puts the find-friends card and
 * the suggested-users row in front of the events it loads.
 */
class FeedProductAdapter(
    private val settingsInteractor: ISettingsInteractor
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values must stay distinct, since onCreateViewHolder picks the layout by matching them.
     */
    private val findFriendsViewType = 0
    private val suggestedUsersViewType = 1
    private val contentViewType = 2

    /**
     * Matched against ProductEvent.type to choose the row and its description.
     */
    private val findFriendsEventType = "find_friends"
    private val suggestedUsersEventType = "suggested_users"
    private val wantEventType = "user_want"
    private val watchedEventType = "user_watched"

    var onReviewClick: ((view: View, user: User, product: ProductResponse) -> Unit)? = null
    var onPosterClick: ((poster: View?, productId: Long, userId: Long, type: String?) -> Unit)? = null
    var onSeasonClick: ((view: View, userId: Long, showId: Long, seasonId: Long) -> Unit)? = null
    var onProfileClick: ((view: View, userId: Long) -> Unit)? = null
    var onCollectionClick: ((view: View, collectionId: Long) -> Unit)? = null
    var onSuggestedUsersClick: (() -> Unit)? = null
    var onEnableContactsClick: (() -> Unit)? = null
    var onFacebookLoginClick: (() -> Unit)? = null
    var onContactsPermissionClick: (() -> Unit)? = null
    var onLinkClick: ((view: View, link: String, newsId: String?) -> Unit)? = null
    var onReviewStatusClick: ((productId: Long, userId: Long, status: String?, type: String) -> Unit)? = null
    var onVideoClick: ((view: View, link: String, newsId: String?) -> Unit)? = null
    var onSettingsClick: (() -> Unit)? = null

    private val events = arrayListOf<ProductEvent>()

    private val imageLoads = WeakHashMap<ImageView, Disposable>()

    /**
     * Replaces the whole list and rebinds every visible row.
     */
    fun setData(newEvents: ArrayList<ProductEvent>) {
        events.clear()
        events.addAll(newEvents)
        notifyDataSetChanged()
    }

    /**
     * Older events go to the end. For example, 10 rows plus 5 older ones insert the range 10..14.
     */
    fun addOldData(oldEvents: List<ProductEvent>) {
        events.addAll(oldEvents)
        notifyItemRangeInserted(events.size - oldEvents.size, oldEvents.size)
    }

    /**
     * A card of the same kind already at the position is replaced: the presenter sends a new
     * find-friends card for each change of what is linked.
     */
    fun insertEvent(position: Int, event: ProductEvent) {
        if (events.getOrNull(position)?.type == event.type) {
            events[position] = event
            notifyItemChanged(position)
            return
        }
        events.add(position, event)
        notifyItemInserted(position)
    }

    /**
     * A position outside the list is ignored.
     */
    fun removeItem(position: Int) {
        if (position !in events.indices) return
        events.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount() = events.size

    override fun getItemViewType(position: Int) = when (events[position].type) {
        findFriendsEventType -> findFriendsViewType
        suggestedUsersEventType -> suggestedUsersViewType
        else -> contentViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            findFriendsViewType -> FindFriendsViewHolder(LayoutFindFriendsBinding.inflate(inflater, parent, false))
            suggestedUsersViewType -> SuggestedUsersViewHolder(ItemSuggestedUsersBinding.inflate(inflater, parent, false))
            else -> ContentViewHolder(ItemFeedProductBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FindFriendsViewHolder -> holder.bind(events[position])
            is SuggestedUsersViewHolder -> holder.bind()
            is ContentViewHolder -> holder.bind(events[position])
        }
    }

    /**
     * Loads prefix + path into the view once the prefix arrives on the main thread. A null path
     * leaves the view as it is.
     */
    private fun loadImage(prefix: Single<String>, path: String?, view: ImageView, circle: Boolean = false) {
        imageLoads.remove(view)?.dispose()
        path ?: return
        imageLoads[view] = prefix.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                imageLoads.remove(view)
                val request = Glide.with(view).load(it + path)
                (if (circle) request.circleCrop() else request).into(view)
            }, {
                imageLoads.remove(view)
                Timber.e(it)
            })
    }

    /**
     * The switches show what is linked: the first row is contacts, the second Facebook. A tap
     * does not toggle the switch; it starts the linking, and the presenter sends a new card.
     */
    private inner class FindFriendsViewHolder(private val ui: LayoutFindFriendsBinding) : RecyclerView.ViewHolder(ui.root) {

        fun bind(event: ProductEvent) {
            ui.firstSwitch.isChecked = event.contactsLinked
            ui.secondSwitch.isChecked = event.facebookLinked
            ui.firstSwitch.setOnClickListener {
                ui.firstSwitch.isChecked = event.contactsLinked
                if (event.contactsLinked) onEnableContactsClick?.invoke() else onContactsPermissionClick?.invoke()
            }
            ui.secondSwitch.setOnClickListener {
                ui.secondSwitch.isChecked = event.facebookLinked
                onFacebookLoginClick?.invoke()
            }
            ui.iconImage.setOnClickListener { onSettingsClick?.invoke() }
        }
    }

    private inner class SuggestedUsersViewHolder(private val ui: ItemSuggestedUsersBinding) : RecyclerView.ViewHolder(ui.root) {

        fun bind() {
            ui.nameView.setText(R.string.title_suggested)
            ui.root.setOnClickListener { onSuggestedUsersClick?.invoke() }
            ui.actionView.setOnClickListener { onSuggestedUsersClick?.invoke() }
        }
    }

    /**
     * A user's wants or watched titles as a row of posters, or a publisher's post with its text,
     * image or video, selections and action buttons. Parts the event lacks are hidden, since rows
     * are recycled.
     */
    private inner class ContentViewHolder(private val ui: ItemFeedProductBinding) : RecyclerView.ViewHolder(ui.root) {

        private val postersAdapter = PostersAdapter()
        private val selectionAdapter = FeedSelectionAdapter()
        private val actionsAdapter = FeedActionButtonAdapter()

        init {
            ui.postersList.layoutManager = LinearLayoutManager(ui.root.context, LinearLayoutManager.HORIZONTAL, false)
            ui.postersList.adapter = postersAdapter
            ui.selectionsList.layoutManager = LinearLayoutManager(ui.root.context, LinearLayoutManager.HORIZONTAL, false)
            ui.selectionsList.adapter = selectionAdapter
            ui.actionsList.layoutManager = LinearLayoutManager(ui.root.context, LinearLayoutManager.VERTICAL, false)
            ui.actionsList.adapter = actionsAdapter
        }

        fun bind(event: ProductEvent) {
            val data = event.productData
            val user: User? = data?.user

            if (user != null) {
                ui.userName.text = if (user.name.isNullOrEmpty()) "@${user.uri}" else user.name
                ui.userImage.setImageResource(R.drawable.ic_avatar)
                loadImage(settingsInteractor.getProfilePictureUri(0.1f), user.imageUri, ui.userImage, true)
                listOf(ui.userImage, ui.userName).forEach { view ->
                    view.setOnClickListener { onProfileClick?.invoke(it, user.id) }
                }
            } else {
                // A post has a publisher instead of a user, and its header opens nothing.
                ui.userName.text = data?.publisher?.name
                ui.userImage.setImageResource(R.drawable.ic_avatar)
                loadImage(settingsInteractor.getPublisherPictureUri(0.1f), data?.publisher?.image, ui.userImage, true)
                ui.userImage.setOnClickListener(null)
                ui.userName.setOnClickListener(null)
            }

            when (event.type) {
                wantEventType -> ui.descriptionText.setText(R.string.want_to_watch)
                watchedEventType -> ui.descriptionText.setText(R.string.watched)
                else -> ui.descriptionText.text = ""
            }

            val products = data?.wants.orEmpty() + data?.watched.orEmpty()
            postersAdapter.replace(products, user)
            if (products.isNotEmpty()) ui.postersList.visible() else ui.postersList.gone()

            // Placeholders "{0}", "{1}", ... take the body params' texts, in order.
            var text = data?.text
            data?.bodyParams?.forEachIndexed { index, param ->
                param.text?.let { text = text?.replace("{$index}", it, true) }
            }
            if (!text.isNullOrEmpty()) {
                ui.bodyText.text = text
                ui.bodyText.visible()
            } else ui.bodyText.gone()

            val video = data?.video
            val image = data?.image?.pathImage
            if (image != null) {
                ui.postImage.visible()
                loadImage(settingsInteractor.getFeedImageUri(1f), image, ui.postImage)
            } else ui.postImage.gone()
            // The image of a video post opens the video.
            ui.postImage.setOnClickListener(video?.let { link -> View.OnClickListener { onVideoClick?.invoke(it, link, event.uid) } })

            selectionAdapter.replaceSelections(data?.selections.orEmpty())
            selectionAdapter.itemClickListener = { view, link -> link?.let { onLinkClick?.invoke(view, it, event.uid) } }
            if (data?.selections.isNullOrEmpty()) ui.selectionsList.gone() else ui.selectionsList.visible()

            actionsAdapter.replaceActions(data?.actions.orEmpty())
            actionsAdapter.itemClickListener = { view, link -> onLinkClick?.invoke(view, link, event.uid) }
            if (data?.actions.isNullOrEmpty()) ui.actionsList.gone() else ui.actionsList.visible()
        }
    }

    /**
     * The titles of one event. A tap opens the title, a long press changes its status, and a tap
     * on the rating opens the user's review when there is one.
     */
    private inner class PostersAdapter : RecyclerView.Adapter<PosterViewHolder>() {

        private val items = arrayListOf<ProductFeedData>()
        private var user: User? = null

        fun replace(newItems: List<ProductFeedData>, owner: User?) {
            items.clear()
            items.addAll(newItems)
            user = owner
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PosterViewHolder(ItemFeedPosterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PosterViewHolder, position: Int) {
            val item = items[position]
            val product = item.product
            val owner = user
            val ui = holder.ui

            ui.posterImage.setImageResource(R.drawable.poster_placeholder)
            loadImage(settingsInteractor.getMoviePosterUri(0.3f), product.posterPath, ui.posterImage)

            // The user's rate, with the review mark when the user reviewed the title.
            if (item.userRating != null || item.hasUserReview) {
                ui.rateText.text = item.userRating?.toString() ?: ""
                ui.rateText.setCompoundDrawablesWithIntrinsicBounds(
                    if (item.userRating != null) R.drawable.ic_star else 0, 0,
                    if (item.hasUserReview) R.drawable.chat_bubble_small else 0, 0)
                ui.rateText.visible()
            } else ui.rateText.gone()

            owner ?: return
            ui.posterImage.setOnClickListener { onPosterClick?.invoke(it, product.id, owner.id, product.type) }
            ui.posterImage.setOnLongClickListener {
                product.type?.let { type -> onReviewStatusClick?.invoke(product.id, owner.id, item.status, type) }
                true
            }
            ui.rateText.setOnClickListener {
                if (!item.hasUserReview) return@setOnClickListener
                // A season's review is shown on its show, with the season selected.
                if (product.type == "season") {
                    onSeasonClick?.invoke(it, owner.id, product.seasonShow?.id ?: product.id, product.id)
                } else {
                    onReviewClick?.invoke(it, owner, product)
                }
            }
        }
    }

    private class PosterViewHolder(val ui: ItemFeedPosterBinding) : RecyclerView.ViewHolder(ui.root)
}
