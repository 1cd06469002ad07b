/*
 * Feeds a RecyclerView with either a list of users or a list of reviews, and shows reviews
 * whenever any are held. Callers add pages with addReviews and addUsers and reset with clearItems.
 * getItemViewType picks the review layout only when reviews exist and likes are enabled; otherwise
 * it picks the user layout. onBindViewHolder fills each holder from the matching list by adapter
 * position, and builds avatar URLs from a base prefix fetched once from the settings interactor
 * plus each user's image path. Clicks on users, reviews and like buttons go out through the three
 * nullable callback properties.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.UserReview
import me.velnodor.android.app.data.entities.responses.UserWant
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.utils.formatDateTimeUtc
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.setOnClickListeners
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemReviewBinding
import me.velnodor.android.databinding.ItemUserBinding

class UserAdapter(settingsInteractor: ISettingsInteractor) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the clicked user's id and the row's adapter position, and fires from both layouts:
     * the user row root and the review avatar.
     */
    var onUserClickListener: ((Long, Int) -> Unit)? = null
    var onReviewClickListener: ((UserReview) -> Unit)? = null
    var onLikeListener: ((UserReview) -> Unit)? = null

    /**
     * Stays null until the subscription in init emits. Every avatar load prepends it to the user's
     * image path.
     */
    private var baseUrl: String? = null

    private val userViewType = 0
    private val reviewViewType = 1
    /**
     * When false, reviews are drawn with the user layout and like controls are hidden.
     */
    private var likesEnabled = true

    private val reviews = ArrayList<UserReview>()
    private val users = ArrayList<UserWant>()

    /**
     * The subscription's error handler is empty, so a failed lookup leaves baseUrl unset.
     */
    init {
        settingsInteractor.getProfilePictureUri(0.2f).subscribe(::setBaseUrl, {})
    }

    private fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    /**
     * The inserted range starts at the old size. For example, holding 10 reviews and adding 5
     * gives a size of 15, so the range starts at 10 and covers 5 items.
     */
    fun addReviews(reviews: List<UserReview>) {
        this.reviews.addAll(reviews)
        notifyItemRangeInserted(this.reviews.size - reviews.size, reviews.size)
    }

    fun addUsers(users: List<UserWant>) {
        this.users.addAll(users)
        notifyItemRangeInserted(this.users.size - users.size, users.size)
    }

    /**
     * Both lists are emptied, so the next add decides again which list drives the adapter.
     */
    fun clearItems() {
        reviews.clear()
        users.clear()
        notifyDataSetChanged()
    }

    /**
     * Only the flag is stored and no change is announced. Rows pick up the new layout and like
     * controls when they are next bound.
     */
    fun setLikesEnabled(enabled: Boolean) {
        this.likesEnabled = enabled
    }

    override fun getItemCount(): Int {
        // Reviews take precedence: users are counted only while the review list is empty.
        return if (reviews.size > 0) reviews.size else users.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Within one state every row gets the same type, because the choice ignores position.
        return if (reviews.size == 0 || !likesEnabled) userViewType else reviewViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserViewHolder) {
            val binding = holder.binding
            // The user layout can also show reviews when likes are disabled. In that case the
            // users list is empty and the reviewer is read from the reviews list at the same
            // position.
            val user = if (users.isNotEmpty()) users[holder.adapterPosition].user else
                reviews[holder.adapterPosition].user
            // Falls back to the uri when the name is null or empty.
            binding.nameView.text = if (user?.name.isNullOrEmpty()) user?.uri else user?.name
            binding.subtitleView.text = String.format("@%s", user?.uri)
            val url: String? = user?.imageUri
            Glide.with(binding.root.context)
                .load(baseUrl + url)
                .placeholder(R.drawable.ic_round_person_fill)
                .circleCrop()
                .into(binding.avatarImage)
            binding.root.setOnClickListener {
                user?.let { user ->
                    onUserClickListener?.invoke(user.id, holder.adapterPosition)
                }
            }
        } else if (holder is ReviewViewHolder) {
            val binding = holder.binding
            val review = reviews[holder.adapterPosition]
            // Tints the rating bar's progress drawable with the rating colour on every bind.
            DrawableCompat.setTint(
                binding.ratingBar.progressDrawable,
                ContextCompat.getColor(binding.root.context, R.color.colorRating)
            )
            val user = review.user
            val name = user?.name
            binding.likesText.text = if (name.isNullOrEmpty()) user?.uri else name
            Glide.with(binding.root.context)
                .load(baseUrl + user?.imageUri)
                .placeholder(R.drawable.ic_round_person_fill)
                .circleCrop()
                .into(binding.avatar)
            val rate = review.rate
            if (rate != null) {
                binding.ratingBar.visible()
                binding.ratingBar.rating = rate.toFloat()
            } else binding.ratingBar.gone()
            val comment = review.review?.body
            if (comment != null) {
                binding.reviewText.visible()
                binding.reviewText.text = comment
            } else binding.reviewText.gone()
            // The review date is preferred over the watch date, and the date text is hidden only
            // when neither is set.
            val reviewDate = review.review?.dateReview
            val watchDate = review.dateWatch
            if (reviewDate != null) {
                binding.dateText.visible()
                binding.dateText.text = reviewDate.formatDateTimeUtc()
            } else if (watchDate != null) {
                binding.dateText.visible()
                binding.dateText.text = watchDate.formatDateTimeUtc()
            } else binding.dateText.gone()
            val season = review.season
            if (season != null) {
                binding.seasonText.visible()
                // Shows the localized season label, a space, and the season number.
                val seasonStr = binding.root.context.resources.getText(R.string.season)
                binding.seasonText.text = "$seasonStr ${season.number}"
            } else binding.seasonText.gone()
            // The like counter is shown only when a discussion exists and its count is above zero.
            if (likesEnabled) {
                binding.likeButton.visible()
                val likesCount = review.discussion?.likes
                if (review.discussion != null && likesCount!! > 0) {
                    binding.likeCounter.text = likesCount.toString()
                    binding.likeCounter.visible()
                } else binding.likeCounter.gone()
                if (review.discussion?.liked == true) {
                    binding.likeButton.setText(R.string.liked)
                } else binding.likeButton.setText(R.string.like)
                binding.likeButton.setOnClickListener {
                    // Toggle the like locally, then report it and redraw the item
                    val liked = review.discussion?.liked == true
                    // Replaces the list entry with a copy whose like state is flipped and whose
                    // count is adjusted. For example, 3 likes with liked true becomes 2 likes with
                    // liked false, and 3 likes with liked false becomes 4 with liked true.
                    if (liked) {
                        val userReview = reviews[holder.adapterPosition]
                        reviews[holder.adapterPosition] = userReview.copy(
                            discussion = reviews[holder.adapterPosition].discussion?.copy(
                                likes = userReview.discussion!!.likes - 1,
                                liked = false,
                            )
                        )
                    } else {
                        val userReview = reviews[holder.adapterPosition]
                        reviews[holder.adapterPosition] = userReview.copy(
                            discussion = reviews[holder.adapterPosition].discussion?.copy(
                                likes = userReview.discussion!!.likes + 1,
                                liked = true
                            )
                        )
                    }
                    // Passes the review object captured when this row was bound, not the copy just
                    // stored in the list.
                    onLikeListener?.invoke(review)
                    // Rebinding the row reads the updated copy, which refreshes the counter and
                    // the button label.
                    notifyItemChanged(holder.adapterPosition)
                }
            } else {
                binding.likeButton.gone()
                binding.likeCounter.gone()
            }
            binding.avatar.setOnClickListener {
                user?.let { user ->
                    onUserClickListener?.invoke(user.id, holder.adapterPosition)
                }
            }
            // The rating bar and review text share one click handler that reports the whole
            // review.
            val viewsList = arrayListOf<View>(binding.ratingBar, binding.reviewText)
            viewsList.setOnClickListeners {
                onReviewClickListener?.invoke(review)
            }
        }
    }

    /**
     * Any unknown view type falls back to the user layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            userViewType -> UserViewHolder(
                ItemUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            reviewViewType -> ReviewViewHolder(
                ItemReviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> UserViewHolder(
                ItemUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Holds the inflated binding so onBindViewHolder can reach the views without looking them up.
     */
    class UserViewHolder(
        val binding: ItemUserBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class ReviewViewHolder(
        val binding: ItemReviewBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
