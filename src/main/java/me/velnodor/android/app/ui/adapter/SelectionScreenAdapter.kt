/*
 * Feeds a RecyclerView with a selection screen made of a header row for the selection, poster rows
 * for its products, and placeholder rows. updateItems diffs the new list against the current one
 * with SelectionScreenItemsDiffUtil, then swaps the contents and dispatches the changes.
 * getItemViewType maps each item class to an int type, onCreateViewHolder inflates the layout for
 * that type, and onBindViewHolder hands the item to that holder's bind. Holders report taps
 * through the adapter's shared clickListener and longClickListener, tagged with the string click
 * types in the companion object. Image base URLs arrive asynchronously from settingsInteractor,
 * and the poster base is cached in imageBaseUrl so that every product holder reuses it.
 */
package me.velnodor.android.app.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.ui.BaseViewHolder
import me.velnodor.android.app.ui.models.SelectionScreenViewModel
import me.velnodor.android.app.ui.widget.PieProgressDrawable
import me.velnodor.android.app.utils.dpToPx
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.ioToMain
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemPosterBinding
import me.velnodor.android.databinding.ItemSelectionHeaderBinding

import timber.log.Timber

class SelectionScreenAdapter(val settingsInteractor: ISettingsInteractor) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Called with a click type string, an element that depends on the type (null for add and like,
   * the link string, the filter index, or the product), and the tapped view.
   */
  var clickListener: ((clickType: String, element: Any?, view: View) -> Unit)? = null
  /**
   * Only poster rows call this, on a long press, with PRODUCT_VIEW_CLICK_TYPE and the bound
   * product.
   */
  var longClickListener: ((clickType: String, element: Any?, view: View) -> Unit)? = null
  /**
   * Poster base URL shared by all product holders. While it is null, each poster load first
   * requests it from settingsInteractor. Once set, posters load straight from imageBaseUrl plus
   * the poster path.
   */
  var imageBaseUrl: String? = null

  /**
   * The adapter's only copy of the rows. It is mutated in place, never replaced, so positions
   * given to bind and getItemViewType always index this list.
   */
  private val items: ArrayList<SelectionScreenViewModel.SelectionView> = arrayListOf()

  fun updateItems(updatedViews: ArrayList<SelectionScreenViewModel.SelectionView>) {

    // oldList is the same list object as items, not a snapshot. The diff therefore has to be
    // calculated before clear and addAll change it; otherwise the old list would already look
    // empty or new.
    val oldList = items

    val diffResult = DiffUtil.calculateDiff(SelectionScreenItemsDiffUtil(oldList, updatedViews))

    items.clear()
    items.addAll(updatedViews)
    // Dispatching after the list is replaced means RecyclerView sees the new contents when it
    // rebinds the positions it was told about.
    diffResult.dispatchUpdatesTo(this)
  }

  override fun getItemCount(): Int = items.size

  override fun getItemViewType(position: Int): Int {

    // Guards against NO_POSITION (-1), which would otherwise throw on items[-1]; the plain default
    // row is used instead.
    if (position == RecyclerView.NO_POSITION) {

      return DEFAULT_VIEW_TYPE
    }

    val item = items[position]

    return when (item) {
      is SelectionScreenViewModel.HeaderSelectionView -> HEADER_VIEW_TYPE
      is SelectionScreenViewModel.ProductSelectionView -> MEDIA_ITEM_VIEW_TYPE
      is SelectionScreenViewModel.PlaceholderSelectionView -> PLACEHOLDER_VIEW_TYPE
      else -> DEFAULT_VIEW_TYPE
    }
  }

  /**
   * Dispatches on the holder class chosen in onCreateViewHolder. The casts hold because
   * getItemViewType picks that holder from the same item's class. DefaultSelectionViewHolder has
   * nothing to bind, so it matches no branch.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    if (holder is HeaderSelectionViewHolder) {
      holder.bind(items[position] as SelectionScreenViewModel.HeaderSelectionView)
    } else if (holder is ProductSelectionViewHolder) {
      holder.bind(items[position] as SelectionScreenViewModel.ProductSelectionView)
    } else if (holder is PlaceholderSelectionViewHolder) {
      holder.bind(items[position] as SelectionScreenViewModel.PlaceholderSelectionView)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

    return when (viewType) {
      HEADER_VIEW_TYPE -> {
        val binding = ItemSelectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        HeaderSelectionViewHolder(binding)
      }
      MEDIA_ITEM_VIEW_TYPE -> {
        val binding = ItemPosterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ProductSelectionViewHolder(binding)
      }
      PLACEHOLDER_VIEW_TYPE -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_selection_placeholder, parent, false)

        PlaceholderSelectionViewHolder(view)
      }
      else -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_default, parent, false)

        DefaultSelectionViewHolder(view)
      }
    }
  }

  private class DefaultSelectionViewHolder(view: View) : RecyclerView.ViewHolder(view)

  private inner class PlaceholderSelectionViewHolder(view: View) : BaseViewHolder<SelectionScreenViewModel.PlaceholderSelectionView>(view) {

    /**
     * The placeholder layout is static, so binding leaves it as inflated.
     */
    override fun bind(viewData: SelectionScreenViewModel.PlaceholderSelectionView) {}
  }

  private inner class HeaderSelectionViewHolder(private val binding: ItemSelectionHeaderBinding) : BaseViewHolder<SelectionScreenViewModel.HeaderSelectionView>(binding.root) {

    private fun onAddClicked(view: View) {

      clickListener?.let { listener ->

        listener(ADD_BUTTON_CLICK_TYPE, null, view)
      }
    }

    private fun onLikeClicked(view: View) {

      clickListener?.let { listener ->

        listener(LIKE_BUTTON_CLICK_TYPE, null, view)
      }
    }

    private fun onLinkClicked(selection: Selection, view: View) {

      clickListener?.let { listener ->

        listener(LINK_BUTTON_CLICK_TYPE, selection.link, view)
      }
    }

    /**
     * Asks for the base URI on every call with argument 1f and loads base plus link into the view.
     * The subscription is kept in disposables, and errors are only logged.
     */
    fun loadImage(link: String, view: ImageView) {

      disposables.add(
          settingsInteractor.getSelectionImageUri(1f).ioToMain().subscribe(
              { url -> Glide.with(view).load(url + link).into(view) },
              { error -> Timber.e(error) }
          )
      )
    }

    override fun bind(viewData: SelectionScreenViewModel.HeaderSelectionView) {

      val selection = viewData.selection

      // With an image, the emoji is hidden and the image view takes the image's aspect ratio. For
      // example, width 1200 and height 600 set the constraint ratio string to "1200:600".
      if (selection.image != null) {

        binding.emoji.gone()
        binding.image.visible()

        val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = "${selection.image?.width}:${selection.image?.height}"

        selection.image?.pathImage?.let { link ->

          loadImage(link, binding.image)
        }
      } else {

        binding.emoji.visible()
        binding.image.gone()
      }

      // Each colour falls back to a resource colour only when styles or that colour string is
      // null. A non-null string goes to Color.parseColor, which throws if it cannot parse it.
      val nameTextColor = selection.styles?.nameColor?.let { color ->

        Color.parseColor(color)
      } ?: ContextCompat.getColor(binding.root.context, R.color.grey_800)

      val elementsTextColor = selection.styles?.substringColor?.let { color ->

        Color.parseColor(color)
      } ?: ContextCompat.getColor(binding.root.context, R.color.grey_800)

      val descriptionTextColor = selection.styles?.descriptionColor?.let { color ->

        Color.parseColor(color)
      } ?: ContextCompat.getColor(binding.root.context, R.color.grey_800)

      val linkTextColor = selection.styles?.linkColor?.let { color ->

        Color.parseColor(color)
      } ?: ContextCompat.getColor(binding.root.context, R.color.colorAccent)

      binding.textView6.setTextColor(nameTextColor)
      binding.textView5.setTextColor(elementsTextColor)
      binding.description.setTextColor(descriptionTextColor)
      binding.link.setTextColor(linkTextColor)

      binding.emoji.text = selection.emoji
      binding.textView6.text = selection.name
      // Builds the count line from watched count, the localized films word and the element count.
      // For example, 3 watched of 10 elements gives "3 <films text> 10".
      binding.textView5.text = selection.moviesWatched.toString() +
          " ${binding.root.resources.getString(R.string.user_profile_films_text)} " + selection.elements.size

      if (selection.description != null) {

        binding.description.visible()
        binding.description.text = selection.description
      } else {

        binding.description.gone()
      }

      if (selection.link != null) {

        binding.link.visible()
        binding.link.text = selection.link
      } else {

        binding.link.gone()
      }

      @DrawableRes
      val likeDrawable: Int
      @ColorRes
      val likeColor: Int
      @DrawableRes
      val dividerBackground: Int

      // Liked and not-liked states swap the icon, text colour and divider background together, so
      // all three must be set in both branches.
      if (selection.liked) {

        likeDrawable = R.drawable.ic_liked_16x16
        likeColor = android.R.color.white
        dividerBackground = R.drawable.divider_like_button_liked
      } else {

        likeDrawable = R.drawable.ic_like_16x16
        likeColor = R.color.grey_default
        dividerBackground = R.drawable.divider_like_button
      }

      binding.textView3.setTextColor(ContextCompat.getColor(binding.root.context, likeColor))
      // With zero likes the text is empty and the drawable padding is 0, leaving the icon alone
      // without a gap. Otherwise the count is shown 4dp to the right of the icon.
      binding.textView3.text = if (selection.likesCount == 0) {

        binding.textView3.compoundDrawablePadding = 0
        ""
      } else {

        binding.textView3.compoundDrawablePadding = 4.dpToPx(binding.root.context.resources.displayMetrics)
        selection.likesCount.toString()
      }

      binding.textView3.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, 0, 0, 0)
      binding.divider1.background = ContextCompat.getDrawable(binding.root.context, dividerBackground)

      // Listeners are reattached on each bind, so the link listener captures the selection
      // currently bound to this holder.
      binding.textView1.setOnClickListener { view -> onAddClicked(view) }
      binding.textView3.setOnClickListener { view ->  onLikeClicked(view)}
      // The toggle reports its new index, which is passed to clickListener as the element for
      // FILTER_BUTTON_CLICK_TYPE.
      binding.switcherToggle.onStateChanged = { view, index ->

        clickListener?.let { clickListener ->

          clickListener(FILTER_BUTTON_CLICK_TYPE, index, view)
        }
      }
      binding.link.setOnClickListener { view -> onLinkClicked(selection, view) }
    }
  }

  private inner class ProductSelectionViewHolder(private val binding: ItemPosterBinding) : BaseViewHolder<SelectionScreenViewModel.ProductSelectionView>(binding.root) {

    /**
     * Set by bind and read by the click handlers and the poster callback at the time they run, so
     * they always see the item currently bound, not the one bound when a listener was created.
     */
    var productView: SelectionScreenViewModel.ProductSelectionView? = null
      private set

    private fun onPosterClicked(view: View) {

      clickListener?.let { listener ->

        listener(PRODUCT_VIEW_CLICK_TYPE, productView?.product, view)
      }
    }

    private fun onPosterLongClicked(view: View): Boolean {

      longClickListener?.let { listener ->

        listener(PRODUCT_VIEW_CLICK_TYPE, productView?.product, view)
      }

      // Returning true consumes the long press, so the view does not also go on to handle it as an
      // ordinary click.
      return true
    }

    fun loadPosterImage(link: String, view: ImageView) {

      // Rounded corners of 4dp converted to pixels for this screen. CenterCrop runs first, then
      // the rounding, so the corners apply to the cropped image.
      val cornerRadius = 4.dpToPx(view.resources.displayMetrics)

      if (imageBaseUrl == null) {
        // The base URL is cached on the adapter for later posters
        val requestedView = productView
        // Several holders can each start this request while imageBaseUrl is still null. Every
        // response overwrites the cached value.
        disposables.add(
            settingsInteractor.getMoviePosterUri(0.3f)
                .ioToMain().subscribe(
                    { baseUrl ->
                      imageBaseUrl = baseUrl
                      // The holder may have been rebound to another item before the base URL
                      // arrived. Comparing by identity against the item captured at request time
                      // skips the load, so a stale poster never lands on the new item.
                      if (productView !== requestedView) return@subscribe
                      // The full URL is also written back onto the product, so the product carries
                      // the resolved poster path.
                      productView?.product?.posterFullPath = baseUrl + link

                      Glide.with(view).load(baseUrl + link)
                          .transform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL)))
                          .into(view)
                    },
                    { error ->
                      Timber.e(error)
                    }
                )
        )
      } else {

        productView?.product?.posterFullPath = imageBaseUrl + link

        Glide.with(view).load(imageBaseUrl + link)
            .transform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL)))
            .into(view)
      }
    }

    override fun bind(viewData: SelectionScreenViewModel.ProductSelectionView) {
      this.productView = viewData
      val userInfo = viewData.product.userProductInfo

      binding.textViewSecond.text = viewData.product.product?.title

      // The rating branch runs when the user or the last season has a rate or a review. Status
      // text is shown only when there is neither.
      if (userInfo.isReviewed || userInfo.rate != null || viewData.product.lastSeasonRate != null || viewData.product.isLastSeasonReviewed) {

        @DrawableRes
        val drawableLeft = if (userInfo.rate == null && viewData.product.lastSeasonRate == null) {
          0
        } else {
          R.drawable.round_star_yellow_12dp
        }

        @DrawableRes
        val drawableRight = if (userInfo.isReviewed || viewData.product.isLastSeasonReviewed) {
          R.drawable.ic_m_16
        } else {
          0
        }

        binding.userRate.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, drawableRight, 0)
        val lastScore = viewData.product.lastSeasonRate
        val userScore = userInfo.rate
        // The last-season rate wins over the user rate. For example, lastSeasonRate 8 and rate 6
        // display "8".
        binding.userRate.text = when {
          lastScore != null -> {
            lastScore.toString()
          }
          userScore != null -> {
            userScore.toString()
          }
          else -> {
            ""
          }
        }
        binding.userRate.visible()
      } else if (userInfo.status != null && userInfo.status != "removed") {

        binding.userRate.visible()
        binding.userRate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        when (userInfo.status) {

          "watched" -> {
            binding.userRate.text = binding.root.context.getText(R.string.media_item_mark_watched)
          }

          "watching" -> {
            binding.userRate.text = binding.root.context.getText(R.string.media_item_mark_watching)
          }

          "removed" -> {
            binding.userRate.text = ""
          }

          "want" -> {
            binding.userRate.text = binding.root.context.getText(R.string.media_item_mark_want)
          }
        }
      } else {
        binding.userRate.gone()
      }

      if (viewData.product.hasMoreReviews) {
        // Safe calls are used because these binding fields are nullable, which view binding
        // generates for views that are absent from some layout variants.
        binding.groupFirst?.visible()
      } else {
        binding.groupFirst?.gone()
      }


      // The third group is shown only for items of type "show" that the user has marked watched.
      if (viewData.product.product?.type == "show" && userInfo.status == "watched") {
        binding.groupThird?.visible()
      } else {
        binding.groupThird?.gone()
      }

      if (userInfo.status == "watching") {

        binding.episodesLayout.visible()
        binding.unwatchedEpisodeProgress.visible()

        val pieDrawable = PieProgressDrawable()

        pieDrawable.setColor(ContextCompat.getColor(binding.root.context, android.R.color.white))
        pieDrawable.isFilled = true

        pieDrawable.setStrokeWidth(1f, binding.root.resources.displayMetrics)

        pieDrawable.setPadding(1f, binding.root.resources.displayMetrics)

        binding.unwatchedEpisodeProgress.setImageDrawable(pieDrawable)

        // Percentage of released episodes watched, truncated to an int. For example, 7 of 20 gives
        // 35. When the released count is 0 or missing, or there is no show info, progress is null
        // and no level is set.
        val progress = userInfo.userShowInfo?.let { showInfo ->

          val released = viewData.product.product?.itemsReleasedCount ?: 0
          if (released > 0) ((showInfo.episodesWatched.toFloat() / released.toFloat()) * 100).toInt() else null
        }

        progress?.let { pieDrawable.setLevel(it) }
        binding.unwatchedEpisodeProgress.invalidate()

        // Missing counts count as 0. For example, 20 released minus 7 watched shows 13, and a
        // result of 0 or less hides the counter.
        val episodesLeft = (viewData.product.product?.itemsReleasedCount
            ?: 0) - (userInfo.userShowInfo?.episodesWatched ?: 0)
        if (episodesLeft > 0) {

          binding.unwatchedEpisodesCounter.visible()
          binding.unwatchedEpisodesCounter.text = episodesLeft.toString()
        } else {

          binding.unwatchedEpisodesCounter.gone()
        }
      } else {
        binding.episodesLayout.gone()
      }

      // The second group is hidden on every bind, whatever the data.
      binding.groupSecond?.gone()

      binding.root.setOnClickListener { view -> onPosterClicked(view) }
      binding.root.setOnLongClickListener { view -> onPosterLongClicked(view) }

      // Without a poster path no load starts, and the image view keeps whatever it showed before.
      viewData.product.product?.posterPath?.let { link ->

        loadPosterImage(link, binding.filmImage)
      }
    }
  }

  class SelectionScreenItemsDiffUtil(private val oldItems: List<SelectionScreenViewModel.SelectionView>,
                                     private val newItems: List<SelectionScreenViewModel.SelectionView>) : DiffUtil.Callback() {

    /**
     * Compares with equals, so a row counts as changed whenever any compared field differs.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {

      return oldItems[oldPosition] == newItems[newPosition]
    }

    /**
     * Items match when their types match. Two product rows match only if their
     * userProductInfo.productId values are equal.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {

      return if (newItems[newPosition].type == oldItems[oldPosition].type) {

        // The cast below assumes every item whose type equals MEDIA_ITEM_VIEW_TYPE is a
        // ProductSelectionView.
        if (newItems[newPosition].type == MEDIA_ITEM_VIEW_TYPE) {

          val newItem = newItems[newPosition] as SelectionScreenViewModel.ProductSelectionView
          val oldItem = oldItems[oldPosition] as SelectionScreenViewModel.ProductSelectionView

          newItem.product.userProductInfo.productId == oldItem.product.userProductInfo.productId
        } else {

          true
        }
      } else {

        false
      }
    }

    override fun getNewListSize(): Int = newItems.size

    override fun getOldListSize(): Int = oldItems.size
  }

  companion object {

    /**
     * Int view types returned by getItemViewType and switched on in onCreateViewHolder. DEFAULT
     * covers unknown item classes and NO_POSITION.
     */
    private const val DEFAULT_VIEW_TYPE = 0
    private const val HEADER_VIEW_TYPE = 1
    private const val MEDIA_ITEM_VIEW_TYPE = 2
    private const val PLACEHOLDER_VIEW_TYPE = 3

    /**
     * Strings passed as the first argument to clickListener and longClickListener, so listeners
     * can tell which control fired.
     */
    const val PRODUCT_VIEW_CLICK_TYPE = "product_view"
    const val LINK_BUTTON_CLICK_TYPE = "link_view"
    const val FILTER_BUTTON_CLICK_TYPE = "filter_button"
    const val ADD_BUTTON_CLICK_TYPE = "add_button"
    const val LIKE_BUTTON_CLICK_TYPE = "like_button"
  }
}
