/*
 * Shows a person screen as one RecyclerView list made of header, fans, subtitle and product rows.
 * setItems replaces the backing list, getItemViewType maps each row class to a number,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the row back and
 * passes it to that holder. Every holder reports taps through the adapter's shared clickListener
 * or longClickListener, which must be assigned before taps do anything. Fans and product rows
 * fetch a base URI from settingsInteractor off the main thread, and each holder keeps that
 * subscription so that rebinding a recycled holder drops the old request first.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.velnodor.android.R
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.ui.models.PersonScreenViewModel
import me.velnodor.android.app.ui.widget.PieProgressDrawable
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.ioToMain
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemDefaultBinding
import me.velnodor.android.databinding.ItemPersonFansBinding
import me.velnodor.android.databinding.ItemPersonHeaderBinding
import me.velnodor.android.databinding.ItemPersonProductBinding
import me.velnodor.android.databinding.ItemPersonSubtitleBinding

import timber.log.Timber

class PersonScreenAdapter(val settingsInteractor: ISettingsInteractor) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<PersonScreenViewModel.PersonView>()
    /**
     * Arguments are a tag ("user", "user_list", "like" or "product"), a payload (a user id, a
     * product view or null), the tapped view, the adapter position and, for product rows, knownAs;
     * while null, taps are ignored.
     */
    var clickListener: ((String, Any?, View, Int, Any?) -> Unit)? = null
    var longClickListener: ((String, Any?, View, Int, Any?) -> Unit)? = null

    /**
     * Replaces the whole list with no diffing, so every visible row rebinds.
     */
    fun setItems(newViews: List<PersonScreenViewModel.PersonView>) {
        items.clear()
        items.addAll(newViews)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * These numbers must match the branches of onCreateViewHolder; any other row class gets 0,
     * which is the empty default holder.
     */
    override fun getItemViewType(position: Int): Int =
            when(items[position]) {
                is PersonScreenViewModel.HeaderPersonView -> 1
                is PersonScreenViewModel.FansPersonView -> 2
                is PersonScreenViewModel.SubtitlePersonView -> 3
                is PersonScreenViewModel.ProductPersonView -> 4
                else -> 0
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because a holder's class is chosen from the class of the item at that
        // position; the default holder matches no branch and is never bound.
        when (holder) {
            is HeaderPersonViewHolder -> holder.bind(items[position] as PersonScreenViewModel.HeaderPersonView)
            is FansPersonViewHolder -> holder.bind(items[position] as PersonScreenViewModel.FansPersonView)
            is SubtitlePersonViewHolder -> holder.bind(items[position] as PersonScreenViewModel.SubtitlePersonView)
            is ProductPersonViewHolder -> holder.bind(items[position] as PersonScreenViewModel.ProductPersonView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> HeaderPersonViewHolder(ItemPersonHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 -> FansPersonViewHolder(ItemPersonFansBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            3 -> SubtitlePersonViewHolder(ItemPersonSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            4 -> ProductPersonViewHolder(ItemPersonProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> DefaultPersonViewHolder(ItemDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
        }
    }

    private inner class HeaderPersonViewHolder(private val binding: ItemPersonHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        private var viewModel: PersonScreenViewModel.HeaderPersonView? = null

        fun bind(viewModel: PersonScreenViewModel.HeaderPersonView) {
            this.viewModel = viewModel
            binding.nameText.text = viewModel.personName
            binding.detailText.text = viewModel.personRole
        }

    }

    private inner class FansPersonViewHolder(private val binding: ItemPersonFansBinding) : RecyclerView.ViewHolder(binding.root) {

        private var viewModel: PersonScreenViewModel.FansPersonView? = null
        /**
         * Holds the pending base-URI requests for the avatars; it is cleared on each bind so a
         * recycled holder does not receive avatars from a previous row.
         */
        private val imageDisposables = CompositeDisposable()

        fun bind(viewModel: PersonScreenViewModel.FansPersonView) {
            this.viewModel = viewModel
            imageDisposables.clear()

            binding.fansCount.visible()
            // A zero total hides the count and forces the unliked look, whatever isLiked says.
            if (viewModel.total != 0L) {
                binding.fansCount.text =
                        binding.root.resources.getQuantityString(R.plurals.fans_placeholder, viewModel.total.toInt(), viewModel.total)
                if (viewModel.isLiked) {
                    binding.badgeOne.setImageResource(R.drawable.ic_like_active)
                    binding.fansCount.setTextColor(binding.root.resources.getColor(android.R.color.white))
                    binding.separator.background = binding.root.resources.getDrawable(R.drawable.bg_separator_selected)
                } else {
                    binding.badgeOne.setImageResource(R.drawable.ic_like_empty)
                    binding.fansCount.setTextColor(binding.root.resources.getColor(R.color.BLACK_O40))
                    binding.separator.background = binding.root.resources.getDrawable(R.drawable.bg_separator_normal)
                }
            } else {
                binding.badgeOne.setImageResource(R.drawable.ic_like_empty)
                binding.fansCount.setTextColor(binding.root.resources.getColor(R.color.BLACK_O40))
                binding.separator.background = binding.root.resources.getDrawable(R.drawable.bg_separator_normal)
                binding.fansCount.gone()
            }

            // All three avatars are reset first, because a recycled holder may have shown more
            // users than this row has.
            for (userView in listOf(binding.firstUser, binding.secondUser, binding.thirdUser)) {
                Glide.with(userView).clear(userView)
                userView.setOnClickListener(null)
            }
            // Three or more users fill all three slots and ignore the rest, two fill the first
            // two, one fills the first; a null or empty list leaves every slot cleared.
            viewModel.topUsers?.let {
                if (it.size > 2) {
                    loadUserImage(it[0].imageUri, binding.firstUser)
                    loadUserImage(it[1].imageUri, binding.secondUser)
                    loadUserImage(it[2].imageUri, binding.thirdUser)
                    binding.firstUser.setOnClickListener { view -> clickListener?.invoke("user", it[0].id, view, adapterPosition, null) }
                    binding.secondUser.setOnClickListener { view -> clickListener?.invoke("user", it[1].id, view, adapterPosition, null) }
                    binding.thirdUser.setOnClickListener { view -> clickListener?.invoke("user", it[2].id, view, adapterPosition, null) }
                } else if (it.size > 1) {
                    loadUserImage(it[0].imageUri, binding.firstUser)
                    loadUserImage(it[1].imageUri, binding.secondUser)
                    binding.firstUser.setOnClickListener { view -> clickListener?.invoke("user", it[0].id, view, adapterPosition, null) }
                    binding.secondUser.setOnClickListener { view -> clickListener?.invoke("user", it[1].id, view, adapterPosition, null) }
                } else if (it.size == 1) {
                    loadUserImage(it[0].imageUri, binding.firstUser)
                    binding.firstUser.setOnClickListener { view -> clickListener?.invoke("user", it[0].id, view, adapterPosition, null) }
                }
            }

            // The counter covers the third avatar, so it counts it as well
            if (viewModel.total > 3) {
                // Shown only above three, so a total of exactly 3 shows the three avatars with no
                // counter.
                binding.userCounter.setOnClickListener { clickListener?.invoke("user_list", null, it, adapterPosition, null) }
                binding.counterBackground.visible()
                binding.userCounter.visible()
                // For example, a total of 5 shows "+3", which with two avatars accounts for all
                // five.
                binding.userCounter.text = "+" + (viewModel.total - 2)
            } else {
                binding.counterBackground.gone()
                binding.userCounter.gone()
            }

            // The like tap carries no payload; what the tap changes is up to the listener.
            binding.separator.setOnClickListener { clickListener?.invoke("like", null, it, adapterPosition, null) }
        }

        /**
         * A null path loads the placeholder directly, with no crop. Otherwise the base URI is
         * fetched on the io scheduler, and the path is appended on the main thread and loaded
         * circle-cropped. A failure is only logged, and the view keeps whatever it showed before.
         */
        fun loadUserImage(imagePath: String?, targetView: ImageView) {
            if (imagePath == null) {
                Glide.with(targetView.context)
                        .load(R.drawable.ph_person)
                        .placeholder(R.drawable.ph_person)
                        .into(targetView)
            } else {
                imageDisposables.add(settingsInteractor.getProfilePictureUri(0.15f).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { baseUri ->
                                    Glide.with(targetView).load("$baseUri$imagePath")
                                            .circleCrop()
                                            .placeholder(R.drawable.ph_person)
                                            .into(targetView)
                                },
                                { Timber.e(it) }
                        ))
            }
        }
    }

    private inner class SubtitlePersonViewHolder(private val binding: ItemPersonSubtitleBinding) : RecyclerView.ViewHolder(binding.root) {

        private var viewModel: PersonScreenViewModel.SubtitlePersonView? = null

        fun bind(viewModel: PersonScreenViewModel.SubtitlePersonView) {
            this.viewModel = viewModel
            binding.subtitleView.text = viewModel.title
        }

    }

    inner class ProductPersonViewHolder(private val binding: ItemPersonProductBinding) : RecyclerView.ViewHolder(binding.root) {

        private var viewModel: PersonScreenViewModel.ProductPersonView? = null
        /**
         * At most one poster request per holder; it is disposed at the start of bind so that a
         * late poster from an earlier row cannot land in this one.
         */
        private var posterDisposable: Disposable? = null

        fun bind(viewModel: PersonScreenViewModel.ProductPersonView) {
            this.viewModel = viewModel
            posterDisposable?.dispose()
            val productView = viewModel.productInfo
            val userProduct = productView.userProductInfo
            val product = productView.product

            binding.titleText.text = product?.title

            // A rate or review wins over the plain status text
            if (userProduct.isReviewed || userProduct.rate != null || productView.lastSeasonRate != null || productView.isLastSeasonReviewed) {
                // Zero means no drawable: the star appears when either rate is set, and the thumb
                // appears when either review flag is set.
                val drawableLeft = if (userProduct.rate == null && productView.lastSeasonRate == null)
                    0 else R.drawable.ic_rate_small
                val drawableRight = if (!userProduct.isReviewed && !productView.isLastSeasonReviewed)
                    0 else R.drawable.ic_thumb_small

                binding.userRate.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, drawableRight, 0)

                // The last season rate takes precedence over the overall rate; with only a review,
                // the text is empty and just the thumb shows.
                binding.userRate.text =
                        if (productView.lastSeasonRate != null) productView.lastSeasonRate.toString()
                        else if (userProduct.rate != null) userProduct.rate.toString() else ""

                binding.userRate.visible()

            } else if (userProduct.status == null || userProduct.status == "removed") {
                binding.userRate.gone()
            } else {
                binding.userRate.visible()
                binding.userRate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                when(userProduct.status) {
                    "watched" -> binding.userRate.text = binding.root.context.getText(R.string.text_status_watched)
                    "watching" -> binding.userRate.text = binding.root.context.getText(R.string.text_status_watching)
                    "want" -> binding.userRate.text = binding.root.context.getText(R.string.text_status_want)
                    "removed" -> binding.userRate.text = ""
                }
            }

            // These group fields are nullable bindings, so a layout without the group is skipped.
            if (productView.hasMoreReviews) {
                binding.imageGroup?.visible()
            } else {
                binding.imageGroup?.gone()
            }

            // The price group appears only for a show whose status is "watched".
            if (product?.type == "show" && userProduct.status == "watched") {
                binding.priceGroup?.visible()
            } else {
                binding.priceGroup?.gone()
            }

            if (userProduct.status == "watching") {
                binding.episodesLayout.visible()
                binding.unwatchedEpisodeProgress.visible()

                // A new pie drawable is built on each bind, with a white fill and a stroke and
                // padding of 1.0 each, scaled by display metrics.
                val drawable = PieProgressDrawable().apply {
                    setColor(ContextCompat.getColor(binding.root.context, android.R.color.white))
                    isFilled = true
                    setStrokeWidth(1.0f, binding.root.resources.displayMetrics)
                    setPadding(1.0f, binding.root.resources.displayMetrics)
                }

                binding.unwatchedEpisodeProgress.setImageDrawable(drawable)

                // Percent watched, truncated, for example 3 of 12 released episodes gives 25; it
                // is null when either the show info or the product is missing.
                val progress =
                        userProduct.userShowInfo?.let { watchInfo ->
                            product?.let { (watchInfo.episodesWatched.toFloat() / it.itemsReleasedCount.toFloat() * 100).toInt() }
                        }

                // With a null progress the drawable keeps its default level.
                progress?.let {
                    drawable.level = it
                }
                binding.unwatchedEpisodeProgress.invalidate()

                // Released minus watched, or 0 when either piece is missing; for example, 12
                // released and 9 watched shows "3".
                val newEpisodes = userProduct.userShowInfo?.let { watchInfo ->
                    product?.let {
                        it.itemsReleasedCount - watchInfo.episodesWatched
                    }
                } ?: 0

                // The counter appears only for a positive difference, so zero or negative values
                // hide it.
                if (newEpisodes > 0) {
                    binding.unwatchedEpisodesCounter.visible()
                    binding.unwatchedEpisodesCounter.text = newEpisodes.toString()
                } else {
                    binding.unwatchedEpisodesCounter.gone()
                }

            } else {
                binding.episodesLayout.gone()
            }

            // The discount group is hidden for every product row.
            binding.discountGroup?.gone()

            // The click passes the whole productView, so the listener can read posterFullPath once
            // the poster request has set it.
            binding.root.setOnClickListener {
                clickListener?.invoke("product", productView, it, adapterPosition, viewModel.knownAs)
            }
            // Returning true consumes the long press, so no plain click follows it.
            binding.root.setOnLongClickListener {
                longClickListener?.invoke("product", productView, it, adapterPosition, viewModel.knownAs)
                true
            }

            // On success, the full poster path is stored in productView as well as loaded into the
            // image; with no poster path, posterFullPath keeps its earlier value and Glide is
            // given null. Errors are only logged.
            posterDisposable = settingsInteractor.getMoviePosterUri(0.3f).ioToMain()
                    .subscribe({
                        val posterPath = product?.posterPath
                        if (posterPath != null) productView.posterFullPath = it + posterPath
                        Glide.with(binding.root.context)
                                .load(posterPath?.let { path -> "$it$path" })
                                .into(binding.productImage)
                    }, { Timber.e(it) })
        }

    }

    /**
     * Used for any unrecognised row type; it holds the inflated default layout and binds nothing.
     */
    private inner class DefaultPersonViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
