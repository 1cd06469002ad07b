/*
 * Feeds a RecyclerView with product posters kept in an ArrayList, reporting every change through
 * the matching notify call or a DiffUtil result. One adapter-wide viewType picks which of four
 * item layouts is inflated, and each holder wraps its generated binding in PosterBaseBinding so
 * onBindViewHolder fills every layout with the same code. Binding sets the title, year, rating or
 * status label, episode progress and poster image, and it starts Rx requests for image base URLs.
 * Those subscriptions are kept per holder in bindDisposables, cleared on rebind and disposed when
 * the holder is recycled or the adapter leaves its RecyclerView. imageBaseUrl is requested while
 * it is null and cached from the first emission.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.ui.widget.PieProgressDrawable
import me.velnodor.android.app.utils.dpToPx
import me.velnodor.android.app.utils.extractYear
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.ioToMain
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemPosterBinding
import me.velnodor.android.databinding.ItemRelatedPosterBinding
import me.velnodor.android.databinding.ItemSearchPosterBinding
import me.velnodor.android.databinding.ItemSuggestedPosterBinding

import timber.log.Timber

/**
 * settingsInteractor supplies the base URLs for posters and profile pictures, and
 * accountInteractor supplies the current user's image path that is appended to one of them.
 */
class PosterAdapter(
        private val settingsInteractor: ISettingsInteractor,
        val accountInteractor: IAccountInteractor
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list. Every method below that changes it follows up with a notify call or a diff
     * dispatch, so RecyclerView positions stay in step with it.
     */
    private val items = ArrayList<ProductInfoResponse>()
    /**
     * Receives the tapped view, the item and the holder's position at tap time. Just before the
     * call, the item's posterFullPath is set from imageBaseUrl when the item has a poster path.
     */
    var itemClickListener: ((View, ProductInfoResponse, Int) -> Unit)? = null
    /**
     * Receives the item, its product type and its position. It is skipped when the product or its
     * type is null.
     */
    var itemLongClickListener: ((ProductInfoResponse, String, Int) -> Unit)? = null
    // 1 = search, 2 = suggested, 3 = related; any other value uses the default poster layout
    var viewType: Int = 0
    /**
     * In the unrated branch of onBindViewHolder, the status label in userRate stays visible only
     * when this is true.
     */
    var showStatusIcon = false
    /**
     * Enables the block showing the current user's own rating, review icon and profile picture for
     * items with selfRate or selfReview.
     */
    var showEpisodeCounter = false
    /**
     * Prefix for posterPath. It stays null until a getMoviePosterUri emission in onBindViewHolder
     * sets it, and later binds and clicks then reuse it.
     */
    var imageBaseUrl: String? = null
    /**
     * One CompositeDisposable per holder for the subscriptions started while binding it, created
     * lazily by getOrPut in onBindViewHolder.
     */
    private val bindDisposables = HashMap<RecyclerView.ViewHolder, CompositeDisposable>()

    /**
     * The inserted range starts at the old size. For example, 10 items plus 3 new ones notifies
     * start 10, count 3, and an empty list notifies a count of 0.
     */
    fun addProducts(products: List<ProductInfoResponse>) {
        items.addAll(products)
        notifyItemRangeInserted(items.size - products.size, products.size)
    }

    /**
     * Inserts at the top, so every existing row shifts down by one position.
     */
    fun addProduct(product: ProductInfoResponse) {
        items.add(0, product)
        notifyItemInserted(0)
    }

    /**
     * Without known positions, every row is redrawn and no item animation runs.
     */
    fun clearProducts() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes only the first item with this productId. When none matches, nothing changes and
     * nothing is notified.
     */
    fun removeProductById(id: Long) {
        val itemPos = items.indexOfFirst { item -> item.userProductInfo.productId == id }

        if (itemPos != -1) {
            items.removeAt(itemPos)
            notifyItemRemoved(itemPos)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Stops this holder's pending image requests before RecyclerView reuses it. remove also drops
     * the map entry, so recycled holders do not pile up in the map.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        bindDisposables.remove(holder)?.dispose()
        super.onViewRecycled(holder)
    }

    /**
     * Disposes every remaining subscription and empties the map. After a reattach, binds create
     * fresh composites through getOrPut.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        bindDisposables.values.forEach { it.dispose() }
        bindDisposables.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun getItemId(position: Int): Long = position.toLong()
    /**
     * Every row reports the same type, so RecyclerView only reuses holders created while viewType
     * had its current value.
     */
    override fun getItemViewType(position: Int) = viewType

    /**
     * Replaces the whole list in place and redraws every row.
     */
    fun replaceProducts(products: List<ProductInfoResponse>) {
        items.clear()
        items.addAll(products)
        notifyDataSetChanged()
    }

    /**
     * Copies the user fields onto the existing object rather than replacing it, then rebinds only
     * the first matching row.
     */
    fun updateProductUser(product: ProductUserResponse) {
        for (index in items.indices) {
            val productInfoResponse = items[index]
            if (productInfoResponse.userProductInfo.productId == product.productId) {
                productInfoResponse.userProductInfo.rate = product.rate
                productInfoResponse.userProductInfo.isReviewed = product.isReviewed
                productInfoResponse.userProductInfo.review = product.review
                productInfoResponse.userProductInfo.status = product.status
                notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * Swaps the first item with the same productId for the given object. When none matches,
     * nothing happens.
     */
    fun replaceProduct(product: ProductInfoResponse) {
        for (index in items.indices) {
            val productInfoResponse = items[index]
            if (productInfoResponse.userProductInfo.productId == product.userProductInfo.productId) {
                items[index] = product
                notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * The diff must be computed before clear: PostersItemsDiffUtil keeps a reference to
     * this.items, so running it afterwards would compare against the new list. The updates are
     * dispatched after the swap so rebinding reads the new items.
     */
    fun updateProducts(products: List<ProductInfoResponse>) {
        val diffResult = DiffUtil.calculateDiff(PostersItemsDiffUtil(this.items, products))
        this.items.clear()
        this.items.addAll(products)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Updates the first matching item in place. Because forEachIndexed is inline, return leaves
     * the whole function after that item.
     */
    fun updateProductDetails(product: ProductInfoResponse) {
        items.forEachIndexed { index, productInfoResponse ->
            if (productInfoResponse.userProductInfo.productId == product.userProductInfo.productId) {
                productInfoResponse.selfStatus = product.selfStatus
                productInfoResponse.selfRate = product.selfRate
                productInfoResponse.selfReview = product.selfReview
                productInfoResponse.lastSeasonRate = product.lastSeasonRate
                productInfoResponse.isLastSeasonReviewed = product.isLastSeasonReviewed
                productInfoResponse.hasMoreReviews = product.hasMoreReviews
                productInfoResponse.watchedSeasons = product.watchedSeasons
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Reads holder.adapterPosition rather than position. clear drops subscriptions from this
     * holder's previous bind, so their late results cannot touch the views again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = items[holder.adapterPosition]
        val disposables = bindDisposables.getOrPut(holder) { CompositeDisposable() }
        disposables.clear()

        // Only holders implementing PosterBaseViewHolder are filled, and all four created by
        // onCreateViewHolder do.
        if (holder is PosterBaseViewHolder) holder.binding.apply {
            filmTitle.text = product.product?.title
            // Only the search layout touches dateTitle here. It shows the year only when a poster
            // path exists and is blanked otherwise, so a reused holder does not keep an old year.
            if (viewType == 1 && !product.product?.posterPath.isNullOrEmpty()) {
                dateTitle.text = product.product?.releaseDate?.extractYear()
            } else if (viewType == 1) {
                dateTitle.text = ""
            }

            // The position is read at tap time, so inserts or removals after binding are taken
            // into account. Taps on a holder with NO_POSITION are ignored. The item itself is the
            // one captured at bind.
            root.setOnClickListener { view ->
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    itemClickListener?.let {
                        product.product?.posterPath?.let { path -> product.posterFullPath = imageBaseUrl + path }
                        it(view!!, product, holder.adapterPosition)
                    }
                }
            }

            // The press counts as handled whenever the holder has a position, even when the type
            // is null or no listener is set. It is unhandled only for NO_POSITION.
            root.setOnLongClickListener {
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    val productType = product.product?.type ?: return@setOnLongClickListener true
                    itemLongClickListener?.invoke(product, productType, holder.adapterPosition)
                    return@setOnLongClickListener true
                }
                return@setOnLongClickListener false
            }

            // Rated or reviewed branch. A star goes on the left when either rating exists, and a
            // chat bubble on the right when either review flag is set. Movies show
            // userProductInfo.rate, shows show lastSeasonRate, and anything else hides the label.
            // For example, a show with only userProductInfo.rate gets the star, but the label is
            // hidden.
            if (product.userProductInfo.isReviewed
                    || product.userProductInfo.rate != null
                    || product.lastSeasonRate != null
                    || product.isLastSeasonReviewed
            ) {
                userRate.setCompoundDrawablesWithIntrinsicBounds(
                        if (product.userProductInfo.rate != null || product.lastSeasonRate != null) R.drawable.ic_star
                        else 0,
                        0,
                        if (product.userProductInfo.isReviewed || product.isLastSeasonReviewed) R.drawable.chat_bubble_small
                        else 0,
                        0)
                userRate.text = when {
                    product.product?.type == "movie" && product.userProductInfo.rate != null -> {
                        userRate.visible()
                        "${product.userProductInfo.rate}"
                    }
                    product.product?.type == "show" && product.lastSeasonRate != null -> {
                        userRate.visible()
                        "${product.lastSeasonRate}"
                    }
                    else -> {
                        userRate.gone()
                        ""
                    }
                }
            } else {
                // Unrated branch. A missing or "removed" status hides the label.
                if (product.userProductInfo.status == null || product.userProductInfo.status == "removed") {
                    userRate.gone()
                } else {
                    if (viewType != 1 && viewType != 2 && viewType != 3 && !showStatusIcon) {
                        userRate.gone()
                    } else userRate.visible()

                    // Removes icons left over from an earlier bind through the rated branch.
                    userRate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                    // Sets text only for the listed statuses, so any other string keeps whatever
                    // text the view already had.
                    when (product.userProductInfo.status) {
                        "want" -> userRate.text = root.context.getText(R.string.watch_want)
                        "watching" -> userRate.text = root.context.getText(R.string.status_watching)
                        "watched" -> userRate.text = root.context.getText(R.string.status_watched)
                        "removed" -> userRate.text = ""
                    }

                    // Decides the final visibility over the choice made just above. Shows stay
                    // hidden unless their status is "want". Movies here have a null rate, so they
                    // hide unless a review exists. Everything else is visible only with
                    // showStatusIcon.
                    if (product.product?.type == "show" && product.userProductInfo.status != "want") {
                        userRate.gone()
                    } else if (product.product?.type == "movie" && product.userProductInfo.rate == null && product.userProductInfo.review == null) {
                        userRate.gone()
                    } else if (showStatusIcon) userRate.visible()
                    else userRate.gone()
                }
            }

            threeDotsLayout?.let {
                if (product.hasMoreReviews) it.visible() else it.gone()
            }

            // The watched overlay appears only for shows whose status is "watched".
            watchedLayout?.let {
                if (product.product?.type == "show" && product.userProductInfo.status == "watched") it.visible() else it.gone()
            }

            // Episode progress appears only for "watching". Each bind builds a new
            // PieProgressDrawable with a white fill.
            if (product.userProductInfo.status == "watching") {
                episodesLayout.visible()
                unwatchedEpisodeProgress.visible()

                val pieDrawable = PieProgressDrawable()
                pieDrawable.setColor(ContextCompat.getColor(root.context, android.R.color.white))
                pieDrawable.isFilled = true
                pieDrawable.setStrokeWidth(1f, root.resources.displayMetrics)
                pieDrawable.setPadding(1f, root.resources.displayMetrics)
                unwatchedEpisodeProgress.setImageDrawable(pieDrawable)

                // toFloat keeps the division fractional. For example, 3 of 12 released episodes
                // gives 100 * 0.25 = 25 as the level. When userShowInfo or the released count is
                // null the level is left unset.
                product.userProductInfo.userShowInfo
                        ?.let { info -> product.product?.itemsReleasedCount?.let { (100 * (info.episodesWatched / it.toFloat())).toInt() } }
                        ?.let { pieDrawable.level = it }
                // Requests a redraw so the new level is drawn.
                unwatchedEpisodeProgress.invalidate()

                // Released minus watched, or 0 when the info or the released count is null. For
                // example, 12 released and 3 watched shows 9. When watched reaches or passes the
                // released count, the counter is hidden.
                val unwatched = product.userProductInfo.userShowInfo?.let {
                    product.product?.itemsReleasedCount?.minus(it.episodesWatched)
                } ?: 0

                if (unwatched > 0) {
                    unwatchedEpisodesCounter.visible()
                    unwatchedEpisodesCounter.text = unwatched.toString()
                } else unwatchedEpisodesCounter.gone()

            } else {
                episodesLayout.gone()
            }

            // Shown only when the flag is on and the item has the user's own rating or review.
            // Otherwise the group is hidden, which also resets a reused holder.
            if (showEpisodeCounter && (product.selfRate != null || product.selfReview != null)) {
                ratingCount?.setCompoundDrawablesWithIntrinsicBounds(
                        if (product.selfRate != null) R.drawable.ic_star else 0,
                        0,
                        if (product.selfReview != null) R.drawable.chat_bubble_small else 0,
                        0)

                // The emitted string, with the current user's image path appended, is the backdrop
                // URL. The call runs on a background scheduler and the image load on the main thread.
                disposables.add(settingsInteractor.getProfilePictureUri(0.1f)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Glide.with(root.context)
                                    .load(it + accountInteractor.currentUser?.imageUri)
                                    .placeholder(R.drawable.backdrop_placeholder)
                                    .circleCrop()
                                    .into(backdropImage!!)
                        }, { Timber.e(it) }))

                // Shows the own rating number, or empty text when only a review exists.
                ratingCount?.text = "${product.selfRate ?: ""}"

                episodesGroup?.visible()
            } else {
                episodesGroup?.gone()
            }

            // While no base URL is cached, each bind starts its own request and stores the result.
            // Once it is cached, the poster loads directly with 4 dp rounded corners.
            if (imageBaseUrl == null) disposables.add(settingsInteractor.getMoviePosterUri(0.3f).ioToMain()
                    .subscribe({
                        imageBaseUrl = it
                        // Skips the load if the holder lost its position or now shows another item
                        // after the request was started.
                        if (items.getOrNull(holder.adapterPosition) != product) return@subscribe
                        Glide.with(root.context)
                                .load(it + product.product?.posterPath)
                                .transform(RoundedCornersTransformation(4.dpToPx(root.resources.displayMetrics), 0, RoundedCornersTransformation.CornerType.ALL))
                                .into(filmImage)
                    }, { Timber.e(it) }))
            else Glide.with(root.context)
                    .load(imageBaseUrl + product.product?.posterPath)
                    .transform(RoundedCornersTransformation(4.dpToPx(root.resources.displayMetrics), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(filmImage)
        }
    }

    /**
     * Switches on the viewType field rather than the parameter. They agree because getItemViewType
     * returns the field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.viewType) {
        1 -> SearchViewHolder(ItemSearchPosterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        2 -> SuggestedViewHolder(ItemSuggestedPosterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        3 -> RelatedViewHolder(ItemRelatedPosterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> PosterViewHolder(ItemPosterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    companion object

    /**
     * Items count as the same when their productId matches, and their contents count as the same
     * when the objects are equal by ==.
     */
    inner class PostersItemsDiffUtil(
        private val oldItems: List<ProductInfoResponse>,
        private val newItems: List<ProductInfoResponse>
    ) : DiffUtil.Callback() {
        override fun getNewListSize() = newItems.size
        override fun getOldListSize() = oldItems.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].userProductInfo.productId == newItems[newItemPosition].userProductInfo.productId
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    /**
     * Lets onBindViewHolder reach the shared views without knowing which layout the holder holds.
     */
    interface PosterBaseViewHolder {
        val binding: PosterBaseBinding
    }

    class PosterViewHolder(itemBinding: ItemPosterBinding) : RecyclerView.ViewHolder(itemBinding.root), PosterBaseViewHolder {
        override val binding = PosterBaseBinding(itemBinding)
    }

    class SearchViewHolder(itemBinding: ItemSearchPosterBinding) : RecyclerView.ViewHolder(itemBinding.root), PosterBaseViewHolder {
        override val binding = PosterBaseBinding(itemBinding)
    }

    class SuggestedViewHolder(itemBinding: ItemSuggestedPosterBinding) : RecyclerView.ViewHolder(itemBinding.root), PosterBaseViewHolder {
        override val binding = PosterBaseBinding(itemBinding)
    }

    class RelatedViewHolder(itemBinding: ItemRelatedPosterBinding) : RecyclerView.ViewHolder(itemBinding.root), PosterBaseViewHolder {
        override val binding = PosterBaseBinding(itemBinding)
    }

    /**
     * Brings the four generated bindings under one type so onBindViewHolder can bind any layout.
     * ratingCount, episodesGroup and backdropImage are null for the search layout, so the bind
     * code reaches them with ?., except for backdropImage!! in the showEpisodeCounter block.
     */
    class PosterBaseBinding(
            val root: View,
            val filmImage: ImageView,
            val filmTitle: TextView,
            val dateTitle: TextView,
            val userRate: TextView,
            val ratingCount: TextView?,
            val episodesGroup: Group?,
            val backdropImage: ImageView?,
            val watchedLayout: Group,
            val episodesLayout: LinearLayout,
            val unwatchedEpisodeProgress: ImageView,
            val unwatchedEpisodesCounter: TextView,
            val threeDotsLayout: Group,
    ) {
        /**
         * Default layout: textViewFifth, groupSecond and imageViewSecond fill ratingCount,
         * episodesGroup and backdropImage.
         */
        constructor(binding: ItemPosterBinding) : this(
                binding.root,
                binding.filmImage,
                binding.filmTitle,
                binding.dateTitle,
                binding.userRate,
                binding.textViewFifth,
                binding.groupSecond,
                binding.imageViewSecond,
                binding.watchedLayout,
                binding.episodesLayout,
                binding.unwatchedEpisodeProgress,
                binding.unwatchedEpisodesCounter,
                binding.threeDotsLayout,
        )

        /**
         * Suggested layout: statusView, statsGroup and coverImage fill ratingCount, episodesGroup
         * and backdropImage.
         */
        constructor(binding: ItemSuggestedPosterBinding) : this(
                binding.root,
                binding.filmImage,
                binding.filmTitle,
                binding.dateTitle,
                binding.userRate,
                binding.statusView,
                binding.statsGroup,
                binding.coverImage,
                binding.watchedLayout,
                binding.episodesLayout,
                binding.unwatchedEpisodeProgress,
                binding.unwatchedEpisodesCounter,
                binding.threeDotsLayout,
        )

        /**
         * Related layout: yearText, extraGroup and thumbnail fill ratingCount, episodesGroup and
         * backdropImage.
         */
        constructor(binding: ItemRelatedPosterBinding) : this(
                binding.root,
                binding.filmImage,
                binding.filmTitle,
                binding.dateTitle,
                binding.userRate,
                binding.yearText,
                binding.extraGroup,
                binding.thumbnail,
                binding.watchedLayout,
                binding.episodesLayout,
                binding.unwatchedEpisodeProgress,
                binding.unwatchedEpisodesCounter,
                binding.threeDotsLayout,
        )

        /**
         * Arguments are positional, so their order must follow the primary constructor. The three
         * nulls are ratingCount, episodesGroup and backdropImage.
         */
        constructor(binding: ItemSearchPosterBinding) : this(
                binding.root,
                binding.filmImage,
                binding.filmTitle,
                binding.dateTitle,
                binding.userRate,
                null,
                null,
                null,
                binding.watchedLayout,
                binding.episodesLayout,
                binding.unwatchedEpisodeProgress,
                binding.unwatchedEpisodesCounter,
                binding.threeDotsLayout,
        )
    }
}
