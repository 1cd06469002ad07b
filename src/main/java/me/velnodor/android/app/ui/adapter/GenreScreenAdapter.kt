/*
 * Shows a genre screen as a RecyclerView list that mixes header rows and product poster rows, with
 * an empty fallback row for any other item. Callers push a new list through submitItems, which
 * diffs it against the current one and dispatches granular updates. getItemViewType maps each item
 * to 1, 2 or 0, and onCreateViewHolder picks the holder for that number. On each bind, product
 * rows derive their rating, watch status, episode progress and overlay groups from the product's
 * user info, and they fetch the poster base URL from the settings interactor. Taps and long taps
 * on product rows go to the optional listeners with the kind "product".
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import com.bumptech.glide.Glide

import timber.log.Timber

import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.ui.BaseViewHolder
import me.velnodor.android.app.ui.models.GenreScreenViewModel
import me.velnodor.android.app.ui.widget.PieProgressDrawable
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.ioToMain
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemDefaultBinding
import me.velnodor.android.databinding.ItemGenreHeaderBinding
import me.velnodor.android.databinding.ItemPosterBinding

class GenreScreenAdapter(
	val settingsInteractor: ISettingsInteractor
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Backing list that submitItems replaces wholesale; every position the framework passes in
	 * indexes into it.
	 */
	private var items = ArrayList<GenreScreenViewModel.GenreView>()

	/**
	 * Called on a tap of a product row with "product", the row's data, the row view and the
	 * adapter position read at click time; nothing happens while it is null.
	 */
	var clickListener: ((type: String, product: ProductInfoResponse, itemView: View, adapterPosition: Int) -> Unit)? = null
	var longClickListener: ((type: String, product: ProductInfoResponse, itemView: View, adapterPosition: Int) -> Unit)? = null

	fun submitItems(updatedViews: List<GenreScreenViewModel.GenreView>) {
		// calculateDiff runs synchronously, so it has finished reading the old contents before
		// this same list is cleared below. The list must already hold the new items at dispatch,
		// so that the rebinds it triggers read the new data.
		val diffResult = DiffUtil.calculateDiff(GenreScreenItemsDiffUtil(items, updatedViews))

		items.clear()
		items.addAll(updatedViews)

		diffResult.dispatchUpdatesTo(this)
	}

	override fun getItemCount(): Int =
		items.size

	/**
	 * Header items get 1, product items 2 and anything else 0; onCreateViewHolder must use the
	 * same numbers.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (items[position]) {
			is GenreScreenViewModel.HeaderGenreView -> 1

			is GenreScreenViewModel.ProductGenreView -> 2

			else -> 0
		}
	}

	/**
	 * Default holders match neither branch and are left unbound.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is HeaderGenreViewHolder -> holder.bind(items[position] as GenreScreenViewModel.HeaderGenreView)

			is ProductGenreViewHolder -> holder.bind(items[position] as GenreScreenViewModel.ProductGenreView)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			1 -> HeaderGenreViewHolder(ItemGenreHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

			2 -> ProductGenreViewHolder(ItemPosterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

			else -> DefaultGenreViewHolder(ItemDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		}
	}

	private inner class DefaultGenreViewHolder(
		ui: ItemDefaultBinding
	): RecyclerView.ViewHolder(ui.root)

	inner class ProductGenreViewHolder(
		private val ui: ItemPosterBinding
	): BaseViewHolder<GenreScreenViewModel.ProductGenreView>(ui.root) {

		/**
		 * Subscription that fetches the poster URL for the current bind.
		 */
		private var posterDisposable: Disposable? = null

		override fun bind(viewData: GenreScreenViewModel.ProductGenreView) {
			// Holders are reused, so the previous bind's request is dropped before a new one
			// starts; otherwise an older result could load another product's poster into this row.
			posterDisposable?.dispose()
			ui.textViewSecond.text = viewData.product.product?.title

			// A rating or review on the product or its last season takes priority over the watch
			// status.
			if (
				viewData.product.userProductInfo.isReviewed
				|| viewData.product.userProductInfo.rate != null
				|| viewData.product.lastSeasonRate != null
				|| viewData.product.isLastSeasonReviewed
			) {

				val starIcon =
					if (viewData.product.userProductInfo.rate != null || viewData.product.lastSeasonRate != null) R.drawable.ic_star
					else 0

				val messageIcon =
					if (viewData.product.userProductInfo.isReviewed || viewData.product.isLastSeasonReviewed) R.drawable.ic_message
					else 0

				// The star goes on the left when any rate exists and the message icon on the right
				// when any review exists; 0 means no drawable.
				ui.userRate.setCompoundDrawablesWithIntrinsicBounds(starIcon, 0, messageIcon, 0)
				// The last season's rate wins over the product rate. With only a review, the text
				// is empty and just the icon shows.
				ui.userRate.text = when {
					viewData.product.lastSeasonRate != null -> viewData.product.lastSeasonRate.toString()

					viewData.product.userProductInfo.rate != null -> viewData.product.userProductInfo.rate.toString()

					else -> ""
				}
				ui.userRate.visible()

			} else {
				// Without any rating or review, a status other than "removed" is shown as plain
				// text with no icons; a null status hides the label.
				if (viewData.product.userProductInfo.status != null && viewData.product.userProductInfo.status != "removed") {
					ui.userRate.visible()
					ui.userRate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
					when (viewData.product.userProductInfo.status) {
						"watching" -> ui.userRate.text =
							ui.root.context.getText(R.string.status_watching)

						"watched" -> ui.userRate.text =
							ui.root.context.getText(R.string.status_watched)

						"want" -> ui.userRate.text =
							ui.root.context.getText(R.string.status_want)

						"removed" -> ui.userRate.text = ""
					}
				} else {
					ui.userRate.gone()
				}
			}

			if (viewData.product.hasMoreReviews) {
				ui.groupFirst?.visible()
			} else {
				ui.groupFirst?.gone()
			}

			// groupThird appears only for shows the user marked as watched.
			if (viewData.product.product?.type == "show" && viewData.product.userProductInfo.status == "watched") {
				ui.groupThird?.visible()
			} else {
				ui.groupThird?.gone()
			}

			if (viewData.product.userProductInfo.status == "watching") {
				ui.episodesLayout.visible()
				ui.unwatchedEpisodeProgress.visible()

				val progress = PieProgressDrawable().apply {
					setColor(ContextCompat.getColor(ui.root.context, android.R.color.white))
					isFilled = true
					setPadding(1f, ui.root.resources.displayMetrics)
					setStrokeWidth(1f, ui.root.resources.displayMetrics)
				}

				ui.unwatchedEpisodeProgress.setImageDrawable(progress)

				// Percent of released episodes watched: 3 of 12 gives 25. It stays null if the
				// show info or the released count is missing, and the drawable then keeps the
				// level it was created with.
				val progressValue = viewData.product.userProductInfo.userShowInfo?.let { showInfo ->
					viewData.product.product?.itemsReleasedCount?.let { (showInfo.episodesWatched.toFloat() / it.toFloat()) * 100 }
				}?.toInt()

				if (progressValue != null) {
					progress.setLevel(progressValue)
				}

				ui.unwatchedEpisodeProgress.invalidate()

				// Episodes left to watch, for example 12 - 3 = 9. Missing data yields 0, which
				// hides the counter just as a negative value would.
				val available = viewData.product.userProductInfo.userShowInfo?.let { showInfo ->
					viewData.product.product?.itemsReleasedCount?.minus(showInfo.episodesWatched)
				} ?: 0

				if (available <= 0) {
					ui.unwatchedEpisodesCounter.gone()
				} else {
					ui.unwatchedEpisodesCounter.visible()
					ui.unwatchedEpisodesCounter.text = available.toString()
				}
			} else {
				ui.episodesLayout.gone()
			}

			// groupSecond is hidden on every product row.
			ui.groupSecond?.gone()

			ui.root.setOnClickListener {
				clickListener?.invoke("product", viewData.product, it, adapterPosition)
			}
			ui.root.setOnLongClickListener {
				longClickListener?.invoke("product", viewData.product, it, adapterPosition)
				// Returning true consumes the long press, so no ordinary click follows it.
				true
			}

			// The poster URL is the image server base URL followed by the product's poster path
			posterDisposable = settingsInteractor.getMoviePosterUri(0.3f)
				.ioToMain()
				.subscribe(
					Consumer { imageServerUrl ->
						viewData.product.product?.posterPath?.let { viewData.product.posterFullPath = "$imageServerUrl$it" }

						// The poster loads into this holder's image view; posterFullPath above is
						// set only when the product has a poster path.
						Glide.with(ui.root.context)
							.load("$imageServerUrl${viewData.product.product?.posterPath}")
							.into(ui.imageViewFirst)
					},
					Consumer { error ->

						Timber.e(error)
					}
				)
		}
	}

	private inner class HeaderGenreViewHolder(
		private val ui: ItemGenreHeaderBinding
	): BaseViewHolder<GenreScreenViewModel.HeaderGenreView>(ui.root) {

		override fun bind(viewData: GenreScreenViewModel.HeaderGenreView) {
			// Header rows show only the genre name and its emoji.
			ui.text.setText(viewData.name)
			ui.emojiText.setText(viewData.emoji)
		}
	}

	inner class GenreScreenItemsDiffUtil(
		private val oldItems: List<GenreScreenViewModel.GenreView>,
		private val newItems: List<GenreScreenViewModel.GenreView>
	): DiffUtil.Callback() {

		override fun getOldListSize(): Int = oldItems.size

		override fun getNewListSize(): Int = newItems.size

		/**
		 * Items match when their types agree; for type 2 they must also share
		 * userProductInfo.productId, so a product that changed position is moved rather than
		 * removed and reinserted.
		 */
		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			return newItems[newItemPosition].type == oldItems[oldItemPosition].type && (
				newItems[newItemPosition].type != 2
					|| (
					(newItems[newItemPosition] as GenreScreenViewModel.ProductGenreView).product.userProductInfo.productId ==
						(oldItems[oldItemPosition] as GenreScreenViewModel.ProductGenreView).product.userProductInfo.productId
					)
				)
		}

		/**
		 * Relies on the items' equals; a mismatch makes DiffUtil rebind that row.
		 */
		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
			oldItems[oldItemPosition] == newItems[newItemPosition]
	}
}
