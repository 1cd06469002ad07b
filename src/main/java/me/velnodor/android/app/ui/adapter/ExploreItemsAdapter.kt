/*
 * Shows a mixed list of product and trailer cards and picks a row layout from each element's size
 * and type. Every row holder fetches a poster base address from settingsInteractor on an IO
 * thread. It then appends the element's image path on the main thread and loads the result with
 * Glide. Clicks and long clicks are passed back through three optional listener lambdas that the
 * owner sets. The adapter owns the elements list, which replaceElements and updateProductInfo
 * change. It also owns a CompositeDisposable that holds the poster subscriptions of lead and
 * product rows.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.local.ElementLocal
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.ui.widget.PieProgressDrawable
import me.velnodor.android.app.utils.dpToPx
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemExploreLeadProductBinding
import me.velnodor.android.databinding.ItemExploreProductBinding
import me.velnodor.android.databinding.ItemExploreTrailerBinding
import timber.log.Timber

/**
 * settingsInteractor is the source of the poster base address; every holder calls
 * getMoviePosterUri on it with its own size ratio.
 */
class ExploreItemsAdapter(val settingsInteractor: ISettingsInteractor) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own backing list: holders read elements from it when they bind, and
     * updateProductInfo changes entries in it in place.
     */
    private var elements: ArrayList<ElementLocal> = arrayListOf()
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder turns them back into
     * layouts, with 2 and 3 both giving the trailer layout.
     */
    private val productViewType = 1
    private val trailerViewType = 2
    private val leadTrailerViewType = 3
    /**
     * Code 0 is also the fallback that getItemViewType returns for element sizes other than 0 and
     * 1.
     */
    private var leadProductViewType = 0
    /**
     * Lead and product rows add their poster subscriptions here and remove the previous one each
     * time the row is bound again.
     */
    private val disposables = CompositeDisposable()


    /**
     * Each lambda is null until the owner sets it, and holders call it with ?.invoke, so an unset
     * listener simply ignores the click.
     */
    var itemClickListener: ((view: View, productId: Long, isReviewed: Boolean, poster: String?, position: Int) -> Unit)? = null
    var longClickListener: ((productId: Long, status: String?, type: String, position: Int) -> Unit)? = null
    var trailerClickListener: ((view: View, trailer: String, productId: Long?, position: Int) -> Unit)? = null


    /**
     * The adapter copies the entries into its own list, so later adds or removals in the caller's
     * list don't reach the adapter, though the element objects are shared.
     */
    fun replaceElements(newElements: List<ElementLocal>) {
        this.elements.clear()
        this.elements.addAll(newElements)
        // The whole list is replaced, so every list that shows it redraws all of it.
        notifyDataSetChanged()
    }

    /**
     * Looks for the first element whose id equals the response's userProductInfo.productId, swaps
     * in the new product and redraws only that row. For example, a match at index 4 calls
     * notifyItemChanged(4) and stops looking. If nothing matches, the list and the screen stay as
     * they are.
     */
    fun updateProductInfo(productInfo: ProductInfoResponse) {
        for (i in 0 until elements.size) {
            if (elements[i].id == productInfo.userProductInfo.productId) {
                elements[i].product = productInfo
                notifyItemChanged(i)
                break
            }
        }
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    /**
     * Worked cases: size 0 with type "trailer" gives 2 and any other type gives 0; size 1 with
     * "product" gives 1, with "trailer" gives 3 and otherwise 1. Any other size gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        val element = elements[position]
        return when (elements[position].size) {
            0 -> {
                when (element.type) {
                    "product" -> leadProductViewType
                    "trailer" -> trailerViewType
                    else -> leadProductViewType
                }
            }
            1 -> {
                when (element.type) {
                    "product" -> productViewType
                    "trailer" -> leadTrailerViewType
                    else -> productViewType
                }
            }
            else -> leadProductViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the element at the holder's current adapterPosition rather than the position
        // argument, then hands it to the bind method of whichever holder class this row uses.
        val element = elements[holder.adapterPosition]

        when (holder) {
            is ProductViewHolder -> {
                holder.bind(element)
            }
            is LeadProductViewHolder -> {
                holder.bind(element)
            }
            is TrailerViewHolder -> {
                holder.bind(element)
            }
            is LeadTrailerViewHolder -> {
                holder.bind(element)
            }
            is DefaultExploreViewHolder -> {
                holder.bind(element)
            }
        }

    }

    /**
     * Layouts by code: 0 inflates the lead product card, 1 the product card, and 2 or 3 the
     * trailer card with a TrailerViewHolder. Any other code gets the lead layout with a holder
     * that binds nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            leadProductViewType -> {
                val binding = ItemExploreLeadProductBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LeadProductViewHolder(binding)
            }

            productViewType -> {
                val binding = ItemExploreProductBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductViewHolder(binding)
            }

            trailerViewType, leadTrailerViewType -> {
                val binding = ItemExploreTrailerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TrailerViewHolder(binding)
            }

            else -> {
                val binding = ItemExploreLeadProductBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DefaultExploreViewHolder(binding)
            }
        }
    }


    /**
     * bind is empty, so a row of this kind keeps the layout exactly as it was inflated.
     */
    private inner class DefaultExploreViewHolder(ui: ItemExploreLeadProductBinding) :
        RecyclerView.ViewHolder(ui.root) {


        fun bind(element: ElementLocal) {

        }
    }

    inner class LeadTrailerViewHolder protected constructor() : RecyclerView.ViewHolder(null!!) {
        private lateinit var binding: ItemExploreTrailerBinding
        private var sizeRatio: Float = 0f
        private lateinit var elementLocal: ElementLocal
        private var imagePath: String? = null
        private lateinit var adapter: ExploreItemsAdapter

        /**
         * Follows the same steps as TrailerViewHolder.bind, but a title click sends the trailer's
         * productId as the id.
         */
        fun bind(element: ElementLocal) {
            elementLocal = element
            val trailerBinding = binding
            val exploreItemsAdapter = adapter
            this.imagePath = element.trailer?.linkBackdrop
            trailerBinding.titleText.text = elementLocal.trailer?.product?.title

            exploreItemsAdapter.settingsInteractor.getMoviePosterUri(sizeRatio)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    elementLocal.product?.posterFullPath = it + imagePath
                    Glide.with(trailerBinding.root.context)
                        .load(it + imagePath)
                        .into(binding.trailerImage)
                }, {
                    Timber.e(it)
                })
            trailerBinding.trailerCard.setOnClickListener { view ->
                elementLocal.trailer?.trailerUrl?.let { trailerUrl ->
                    exploreItemsAdapter.trailerClickListener?.invoke(
                        view,
                        trailerUrl,
                        elementLocal.product?.userProductInfo?.productId,
                        adapterPosition
                    )
                }
            }
            trailerBinding.titleText.setOnClickListener { view ->
                elementLocal.trailer?.let {
                    exploreItemsAdapter.itemClickListener?.invoke(
                        view,
                        it.productId,
                        false,
                        it.product?.posterPath,
                        adapterPosition
                    )
                }
            }
        }
    }


    inner class LeadProductViewHolder(private val binding: ItemExploreLeadProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder passes its own ratio to getMoviePosterUri: 0.35 here, 0.3 for product rows and
         * 0.25 for trailer rows.
         */
        private val sizeRatio = 0.35f
        /**
         * Keeps this holder's latest poster subscription so that the next bind can take it out of
         * the shared disposables.
         */
        private var imageDisposable: Disposable? = null
        private lateinit var elementLocal: ElementLocal
        private var imagePath: String? = null

        fun bind(element: ElementLocal) {
            elementLocal = element

            // The description line appears only when the element has a non-empty reason title;
            // otherwise it is hidden, so a recycled row never keeps an old text.
            if (element.extra?.reason?.title.isNullOrEmpty().not()) {
                binding.description.visible()
                binding.description.text = element.extra?.reason?.title
            } else {
                binding.description.gone()
            }

            binding.priceText.text = element.product?.product?.title

            elementLocal.product?.product?.posterPath?.let {
                imagePath = it

            }

            // The poster callback reads imagePath from this field when the result arrives, not
            // from the element.
            imagePath = elementLocal.product?.product?.posterPath


            // Removing a subscription from a CompositeDisposable also disposes it, so a slow
            // result for the row's previous element can't load over the new poster.
            imageDisposable?.let { disposables.remove(it) }
            imageDisposable = settingsInteractor.getMoviePosterUri(sizeRatio)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The full poster path is saved on the element, and the click listener below
                    // passes it on.
                    elementLocal.product?.posterFullPath = it + imagePath
                    Glide.with(binding.root.context)
                        .load(it + imagePath)
                        .centerCrop()
                        .transform(
                            RoundedCornersTransformation(
                                5.dpToPx(binding.root.resources.displayMetrics),
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                        .into(binding.filmImage)

                }, {
                    Timber.e(it)
                })
            imageDisposable?.let { disposables.add(it) }

            // Shows with status "watching" display how many released episodes are still unwatched,
            // counting a null watched count as 0. For example, 10 released and 4 watched gives
            // "6". Every other show status hides the badge.
            when (elementLocal.product?.product?.type) {
                "show" -> {
                    when (elementLocal.product?.userProductInfo?.status) {
                        "watching" -> {
                            binding.userRate.visible()
                            binding.userRate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            binding.userRate.text =
                                elementLocal.product?.product?.itemsReleasedCount?.minus(
                                    elementLocal.product?.userProductInfo?.userShowInfo?.episodesWatched
                                        ?: 0
                                )?.toString()


                        }
                        "watched" -> {
                            binding.userRate.gone()

                        }
                        else -> {
                            binding.userRate.gone()

                        }
                    }
                }
                else -> {
                    // For anything that isn't a show and has no rate and no review, the badge
                    // shows a status label, and it is hidden when there is no status.
                    if (elementLocal.product?.userProductInfo?.rate == null && element.product?.userProductInfo?.review == null) {
                        if (element.product?.userProductInfo?.status != null) {
                            binding.userRate.visible()
                            binding.userRate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                            // Any status other than want, watching or watched hides the badge,
                            // even though it was just made visible.
                            when (element.product?.userProductInfo?.status) {
                                "want" -> binding.userRate.text =
                                    binding.root.context.getText(R.string.want_to_watch)
                                "watching" -> binding.userRate.text =
                                    binding.root.context.getText(R.string.watching)
                                "watched" -> binding.userRate.text =
                                    binding.root.context.getText(R.string.watched)
                                else -> binding.userRate.gone()
                            }


                        } else {
                            binding.userRate.gone()
                        }


                    } else {
                        // A star appears at the left when there is a rate and a chat icon at the
                        // right when there is a review. For example, rate 8 and no review shows a
                        // star and "8", while a review alone shows only the chat icon and an empty
                        // text.
                        binding.userRate.visible()
                        binding.userRate.setCompoundDrawablesWithIntrinsicBounds(
                            if (elementLocal.product?.userProductInfo?.rate != null) R.drawable.ic_star_16 else 0,
                            0,
                            if (elementLocal.product?.userProductInfo?.review != null) R.drawable.vector_chat_16 else 0,
                            0
                        )
                        binding.userRate.text =
                            element.product?.userProductInfo?.rate?.toString() ?: ""
                    }

                }

            }

            binding.root.setOnClickListener {

                // The click fires only when both productId and isReviewed are non-null, and it
                // passes filmImage as the view along with the poster path saved by the callback
                // above.
                element.product?.userProductInfo?.productId?.let { productId ->
                    element.product?.userProductInfo?.isReviewed?.let { isReviewed ->
                        itemClickListener?.invoke(
                            binding.filmImage, productId, isReviewed,
                            element.product?.posterFullPath, adapterPosition
                        )
                    }
                }
            }

            binding.root.setOnLongClickListener {
                // Needs both the user productId and the product type, and sends the
                // userProductInfo status.
                element.product?.userProductInfo?.productId?.let { productId ->
                    element.product?.product?.type?.let { type ->
                        longClickListener?.invoke(
                            productId,
                            element.product?.userProductInfo?.status, type,
                            adapterPosition
                        )
                    }
                }

                // Returning true marks the long press as handled, so no normal click follows it.
                true
            }

        }

    }

    inner class ProductViewHolder(private val binding: ItemExploreProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val sizeRatio = 0.3f
        private var imageDisposable: Disposable? = null

        fun bind(element: ElementLocal) {

            // Keeps an explicit reference to the enclosing adapter for the listener lambdas below.
            val exploreItemsAdapter = this@ExploreItemsAdapter

            binding.badgeText.text = element.product?.product?.title


            binding.root.setOnClickListener {
                // Only productId is required here, and isReviewed falls back to false. The view
                // passed is the whole card, not the image.
                element.product?.userProductInfo?.productId?.let { productId ->
                    exploreItemsAdapter.itemClickListener?.invoke(
                        binding.root, productId,
                        element.product?.userProductInfo?.isReviewed ?: false,
                        element.product?.posterFullPath, adapterPosition
                    )
                }
            }

            binding.root.setOnLongClickListener {
                // Unlike the lead row, this uses product.id and selfStatus instead of the
                // userProductInfo fields.
                element.product?.product?.type?.let { type ->
                    element.product?.product?.id?.let { id ->
                        exploreItemsAdapter.longClickListener?.invoke(
                            id,
                            element.product?.selfStatus, type,
                            adapterPosition
                        )
                    }
                }

                true
            }



            when {
                // Any rate or review, for the product or for its last season, selects this branch.
                // The last-season rate wins for the text: lastSeasonRate 7 with rate 9 shows "7"
                // and a star.
                element.product?.userProductInfo?.isReviewed == true || element.product?.userProductInfo?.rate != null || element.product?.lastSeasonRate != null || element.product?.isLastSeasonReviewed == true -> {

                    binding.rate.setCompoundDrawablesWithIntrinsicBounds(
                        if (element.product?.userProductInfo?.rate != null || element.product?.lastSeasonRate != null) R.drawable.ic_star_16 else 0,
                        0,
                        if (element.product?.userProductInfo?.isReviewed == true || element.product?.isLastSeasonReviewed == true) R.drawable.vector_chat_16 else 0,
                        0
                    )
                    binding.rate.text = if (element.product?.lastSeasonRate != null) {
                        (element.product?.lastSeasonRate).toString()
                    } else {
                        if (element.product?.userProductInfo?.rate != null) {
                            if (element.product?.userProductInfo?.rate != null) {
                                element.product?.userProductInfo?.rate.toString()
                            } else {
                                ""
                            }
                        } else ""
                    }
                    binding.rate.visible()
                }
                // This branch is reached only when there is no rate or review, and a status other
                // than "removed" turns into a label.
                element.product?.userProductInfo?.status != null && element.product?.userProductInfo?.status != "removed" -> {
                    binding.rate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    element.product?.userProductInfo?.status?.let {
                        when (it) {
                            "want" -> {
                                binding.rate.text = binding.root.context.getText(R.string.want_to_watch)
                            }
                            "watching" -> {
                                binding.rate.text = binding.root.context.getText(R.string.watching)
                            }
                            "removed" -> {
                                binding.rate.text = ""
                            }
                            "watched" -> {
                                binding.rate.text = binding.root.context.getText(R.string.watched)
                            }
                        }
                    }

                    // For shows, the label stays visible only for "want"; watched and watching
                    // shows use their own layouts below.
                    if (element.product?.product?.type == "show" && element.product?.userProductInfo?.status != "want") {
                        binding.rate.gone()
                    } else {
                        binding.rate.visible()
                    }

                }
                else -> {
                    binding.rate.gone()
                }
            }


            // The three-dots layout appears only when hasMoreReviews is exactly true; a null value
            // hides it.
            if (element.product?.hasMoreReviews == true) {
                binding.threeDotsLayout.visible()
            } else {
                binding.threeDotsLayout.gone()
            }

            // The watched marker is only for shows whose status is "watched".
            if (element.product?.product?.type == "show" && element.product?.userProductInfo?.status == "watched") {
                binding.watchedLayout.visible()
            } else {
                binding.watchedLayout.gone()
            }

            // The episodes block depends only on the status "watching", not on the product type.
            if (element.product?.userProductInfo?.status == "watching") {
                binding.episodesLayout.visible()

                binding.unwatchedEpisodeProgress.visible()
                // A new white, filled pie drawable is built on every bind, so no progress level
                // carries over from the row's previous element.
                val drawable = PieProgressDrawable();
                drawable.setColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        android.R.color.white
                    )
                )
                drawable.isFilled = true
                drawable.setStrokeWidth(
                    1.0f,
                    binding.root.resources.displayMetrics
                )
                drawable.setPadding(
                    1.0f,
                    binding.root.resources.displayMetrics
                )

                binding.unwatchedEpisodeProgress.setImageDrawable(drawable)

                // The level is the percentage of released episodes already watched, truncated to
                // an Int. For example, 3 watched of 12 released gives 0.25 * 100 = 25. If
                // either count is null, the level is 0.
                drawable.level = (element.product?.product?.itemsReleasedCount?.toFloat()?.let { released ->
                    element.product?.userProductInfo?.userShowInfo?.episodesWatched?.toFloat()?.div(released)
                })
                    ?.times(100)?.toInt() ?: 0

                // Forces the image to redraw after the drawable's level has been set.
                binding.unwatchedEpisodeProgress.invalidate()

                element.product?.product?.itemsReleasedCount
                    ?.minus(element.product?.userProductInfo?.userShowInfo?.episodesWatched ?: 0)
                    ?.let {

                        // The counter shows only a positive number of unwatched episodes. For
                        // example, 12 released and 12 watched gives 0 and hides it.
                        if (it > 0) {
                            binding.unwatchedEpisodesCounter.visible()
                            binding.unwatchedEpisodesCounter.text = it.toString()
                        } else {
                            binding.unwatchedEpisodesCounter.gone()
                        }
                    }
            } else {
                binding.episodesLayout.gone()
            }




            // Same rebind handling as the lead row: the previous poster request is disposed before
            // a new one starts.
            imageDisposable?.let { disposables.remove(it) }
            imageDisposable = settingsInteractor.getMoviePosterUri(sizeRatio)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Skips the image when the holder is no longer attached to a position or the
                    // list has been emptied before the base address arrives.
                    if (adapterPosition != RecyclerView.NO_POSITION && elements.size != 0) {
                        // Builds the path from the element this bind received rather than a holder
                        // field, so the closure keeps the element it started with.
                        element.product?.posterFullPath =
                            it + element.product?.product?.posterPath
                        Glide.with(binding.root.context)
                            .load(it + element.product?.product?.posterPath)
                            .centerCrop()
                            .transform(
                                RoundedCornersTransformation(
                                    5.dpToPx(binding.root.resources.displayMetrics),
                                    0,
                                    RoundedCornersTransformation.CornerType.ALL
                                )
                            )
                            .into(binding.imageView)

                    }
                }, {
                    Timber.e(it)
                })
            imageDisposable?.let { disposables.add(it) }

        }
    }

    inner class TrailerViewHolder(private val binding: ItemExploreTrailerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val sizeRatio = 0.25f
        private lateinit var elementLocal: ElementLocal
        private var imagePath: String? = null

        fun bind(element: ElementLocal) {

            elementLocal = element
            val exploreItemsAdapter = this@ExploreItemsAdapter
            // Trailer rows use the trailer's backdrop path, not a product poster.
            imagePath = element.trailer?.linkBackdrop
            binding.titleText.text = elementLocal.trailer?.product?.title

            settingsInteractor.getMoviePosterUri(sizeRatio)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The full path is stored on element.product, which is not the trailer that
                    // the image came from.
                    elementLocal.product?.posterFullPath = it + imagePath
                    Glide.with(binding.root.context)
                        .load(it + imagePath)
                        .into(binding.trailerImage)
                }, {
                    Timber.e(it)
                })
            // The card click fires only when the trailer has a trailerUrl; the product id passed
            // with it may be null.
            binding.trailerCard.setOnClickListener { view ->
                elementLocal.trailer?.trailerUrl?.let {
                    exploreItemsAdapter.trailerClickListener?.invoke(
                        view, it,
                        elementLocal.product?.userProductInfo?.productId, adapterPosition
                    )
                }
            }
            binding.titleText.setOnClickListener {
                elementLocal.trailer?.let {
                    // The id is the trailer's product id or, when that is null, the trailer's own
                    // id. isReviewed is always false, and trailerCard is the view passed.
                    exploreItemsAdapter.itemClickListener?.invoke(
                        binding.trailerCard,
                        it.product?.id ?: it.id,
                        false,
                        it.product?.posterPath,
                        adapterPosition
                    )
                }
            }
        }

    }
}
