/*
 * Shows a collection as a two-column product grid inside a bottom sheet, with a filter popup and a
 * sliding reference panel at the bottom. The presenter drives the screen through the SelectionView
 * methods, and taps on grid items, panel buttons and the filter badge go back to the presenter.
 * Shared flags link these paths: panelShown and detailsShown control the panel animation, and
 * scrollPending plus switcherToggle let a programmatic scroll activate the filter toggle once it
 * settles. Injection happens in onCreate, before Moxy provides the presenter, and the list, sheet
 * and listeners are wired in onViewCreated.
 */
package me.velnodor.android.app.ui.fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.local.Filter
import me.velnodor.android.app.data.entities.local.Sorting
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.SelectionPresenter
import me.velnodor.android.app.presentation.view.SelectionView
import me.velnodor.android.app.ui.adapter.SelectionScreenAdapter
import me.velnodor.android.app.ui.popup.FilterPopup
import me.velnodor.android.app.ui.widget.GridLayoutManagerScrollDisabler
import me.velnodor.android.app.ui.widget.StatusBarListener
import me.velnodor.android.app.ui.widget.SwitcherToggle
import me.velnodor.android.app.utils.dpToPx
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.invisible
import me.velnodor.android.app.ui.models.SelectionScreenViewModel
import me.velnodor.android.app.utils.toSharedViewObject
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentSelectionBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import timber.log.Timber

class SelectionFragment : MvpAppCompatFragment(), SelectionView {

    companion object {
        /**
         * The arguments should hold "COLLECTION_ID", "COLLECTION_NAME" and "COLLECTION_EMOJI",
         * which initPresenterFromArguments reads.
         */
        fun newInstance(args: Bundle) = SelectionFragment().apply {
            arguments = args
        }
    }

    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null.
     */
    private var binding: FragmentSelectionBinding? = null

    /**
     * Throws NullPointerException when called while binding is null, for example from a callback
     * that runs after the view is destroyed.
     */
    private fun requireBinding() = binding!!

    @Inject
    lateinit var selectionScreenAdapter: SelectionScreenAdapter

    /**
     * Dagger injects this field in onCreate, and Moxy then takes it through
     * initPresenterFromArguments and assigns it back through the generated binder.
     */
    @Inject
    @InjectPresenter
    lateinit var selectionPresenter: SelectionPresenter

    /**
     * Sets up the injected presenter from the fragment arguments. When the bundle exists but has
     * no id, getLong returns 0. Name and emoji are only set when present.
     */
    @ProvidePresenter
    fun initPresenterFromArguments() =
        selectionPresenter.apply {
            arguments?.let {
                setCollectionId(it.getLong("COLLECTION_ID"))
            }
            arguments?.getString("COLLECTION_NAME")?.let {
                setCollectionName(it)
            }
            arguments?.getString("COLLECTION_EMOJI")?.let {
                setCollectionEmoji(it)
            }
        }

    /**
     * Bottom sheet behavior
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Created in onViewCreated with two spans and also used as the list's layout manager. It is
     * null before that. Scrolling is switched off while the filter popup is open.
     */
    var scrollDisabler: GridLayoutManagerScrollDisabler? = null
        private set

    /**
     * fields indicating reference visibility
     */
    var panelShown = false
        private set
    /**
     * True while the presenter wants the reference panel shown. The scroll listener only slides
     * the panel in or out while this is set.
     */
    var detailsShown = false
        private set

    /**
     * Set before a programmatic scroll. When the list becomes idle, the scroll listener clears it
     * and activates switcherToggle.
     */
    var scrollPending = false


    /**
     *  Custom popup and toggles
     */
    private var filterPopup: FilterPopup? = null

    /**
     * The filter toggle view last clicked in the grid. It is activated after a scroll to the top
     * and deactivated when the popup closes.
     */
    var switcherToggle: SwitcherToggle? = null
        private set

    /**
     * Mode 1, sent by the adapter as the click data, opens the full filters. Any other value opens
     * the filter header.
     */
    private fun applyFilterToggle(toggle: SwitcherToggle, mode: Int) {
        switcherToggle = toggle
        if (mode == 1) selectionPresenter.openFilters()
        else selectionPresenter.openFilterHeader()
    }

    /**
     * Adds spacing only to view type 2, the items that take one of the two spans. Any other item
     * keeps the default zero offsets.
     */
    private inner class ItemOffsetDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val pos = parent.getChildAdapterPosition(view)
            if (selectionScreenAdapter.getItemViewType(pos) == 2) {
                val leftOffset: Int
                val rightOffset: Int
                // Odd positions get 14dp on the left and 1dp on the right, and even positions the
                // reverse. For example, position 3 gets left 14dp and right 1dp. Top and bottom
                // are 1 raw pixel, not dp.
                if (pos % 2 != 0) {
                    leftOffset = 14.dpToPx(resources.displayMetrics)
                    rightOffset = 1.dpToPx(resources.displayMetrics)
                } else {
                    leftOffset = 1.dpToPx(resources.displayMetrics)
                    rightOffset = 14.dpToPx(resources.displayMetrics)
                }
                outRect.set(leftOffset, 1, rightOffset, 1)
            }
        }
    }

    /**
     * Only deactivates the current toggle. The shadow itself is faded and hidden in
     * onFilterDismissed.
     */
    private fun onFilterShadowClick(v: View) {
        switcherToggle?.setInactive()
    }

    /**
     * If item 0 is already the first visible item, the toggle is activated at once. Otherwise the
     * toggle waits until the smooth scroll reaches idle, through scrollPending and the scroll
     * listener.
     */
    private fun scrollToTop() {
        val manager = requireBinding().selectionList.layoutManager as GridLayoutManager
        if (manager.findFirstVisibleItemPosition() == 0) switcherToggle?.setActive()
        else {
            scrollPending = true
            requireBinding().selectionList.smoothScrollToPosition(0)
        }
    }

    /**
     * Slides the panel down by its own height plus 15dp over 300ms and sets it gone when the
     * animation ends. panelShown is cleared first, so a second call during the animation does
     * nothing.
     */
    private fun hidePanel() {
        if (!panelShown) return
        panelShown = false
        val deltaY = requireBinding().referenceItem.root.height + 15.dpToPx(resources.displayMetrics)
        TranslateAnimation(0F, 0F, 0F, deltaY.toFloat()).apply {
            duration = 300L
            interpolator = DecelerateInterpolator()
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        requireBinding().referenceItem.root.gone()
                    }
                }
            )
        }.also {
            requireBinding().referenceItem.root.startAnimation(it)
        }
    }

    /**
     * The mirror of hidePanel: starts 15dp below the panel's height and slides up over 450ms. The
     * view is made visible at animation start because it may be gone after hidePanel.
     */
    private fun showPanel() {
        if (panelShown) return
        panelShown = true
        val deltaY = requireBinding().referenceItem.root.height + 15.dpToPx(resources.displayMetrics)
        TranslateAnimation(0F, 0F, deltaY.toFloat(), 0F).apply {
            duration = 450L
            interpolator = DecelerateInterpolator()
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        requireBinding().referenceItem.root.visible()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {}
                }
            )
        }.also {
            requireBinding().referenceItem.root.startAnimation(it)
        }
    }

    /**
     * The last color the presenter sent. It is reused to tint the filter popup each time the popup
     * is shown.
     */
    private var selectedColor: String? = null

    override fun setBackgroundColor(color: String) {
        selectedColor = color
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. SRC_ATOP
        // tints only the painted pixels of the container background.
        requireBinding().constraintContainer.background.setColorFilter(
            Color.parseColor(color),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun showFilterCounter(visible: Boolean, counter: String) {
        if (visible) requireBinding().filterBadge.root.visible()
        else requireBinding().filterBadge.root.gone()
        // The counter text is updated even when the badge is hidden.
        requireBinding().filterBadge.textView.text = counter
    }

    override fun showMessage() {
        Toast.makeText(context, R.string.no_results_label, Toast.LENGTH_SHORT)
            .show()
    }

    override fun hideFilterView() {
        filterPopup?.dismiss()
    }

    override fun showErrorMessage(error: String) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Dismisses any open popup first. The popup is built once with listeners that forward to the
     * presenter, then reused; its name, sortings, filters and color are refreshed on every call.
     */
    override fun showFilterView(sortings: List<Sorting>, filters: List<Filter>) {
        filterPopup?.dismiss()
        if (filterPopup == null) {
            filterPopup = FilterPopup(requireContext()).apply {
                init()
                setOnNameSelected { _ ->
                    selectionPresenter.reloadSelection()
                }
                setOnSortChanged { index, _ ->
                    selectionPresenter.selectSorting(index)
                }
                setOnFilterChanged { _, filter ->
                    selectionPresenter.updateFilter(filter)
                }
                setOnDismissListener {
                    onFilterDismissed()
                }
            }
        }
        filterPopup?.apply {
            setName("selection")
            setSortings(sortings)
            setFilters(filters)
            selectedColor?.let { setColor(it) }
        }

        /**
         * measurement of popup position
         */
        val targetView =
            (requireBinding().selectionList.layoutManager as GridLayoutManager).findViewByPosition(0)
        val screenHeight = context?.resources?.displayMetrics?.heightPixels ?: 0
        val itemHeight = targetView?.height ?: 0
        val minHeight = 240.dpToPx(resources.displayMetrics)
        // Estimates the space below the first item. With a screen of 2000px, an item of 1500px,
        // scroll offset 0 and minHeight 720px (240dp at density 3), 500 ≤ 720, so the list scrolls
        // and the method returns without showing the popup. With offset 400 the space is 900 and
        // the popup is shown.
        if (screenHeight - (itemHeight - requireBinding().selectionList.computeVerticalScrollOffset()) <= minHeight) {
            scrollPending = true
            requireBinding().selectionList.smoothScrollBy(0, minHeight)
            return
        }
        // Stays {0, 0} if targetView is null, because getLocationOnScreen is then skipped.
        val location = intArrayOf(0, 0)
        targetView?.getLocationOnScreen(location)
        val params = requireBinding().filterShadow.layoutParams
        // The shadow covers the screen below the anchor item. For example, a 2000px screen, item
        // top 100, height 600 and 32dp = 96px give a height of 1204px.
        params.height = resources.displayMetrics.heightPixels - location[1] - itemHeight -
                (context?.resources?.displayMetrics?.let { 32.dpToPx(it) } ?: 0)
        requireBinding().filterShadow.layoutParams = params
        requireBinding().filterShadow.setOnClickListener(::onFilterShadowClick)
        // After fading in the shadow and hiding the badge, the popup is anchored under item 0 and
        // grid scrolling is frozen until onFilterDismissed.
        requireBinding().filterShadow.animate().alpha(0.9f).setDuration(50).start()
        requireBinding().filterShadow.visible()
        requireBinding().filterBadge.root.gone()
        filterPopup?.showAsDropDown(targetView, 0, 0)
        scrollDisabler?.isScrollEnabled = false
    }

    override fun showPopupProgress(visible: Boolean) {
        filterPopup?.onProgress = visible
    }

    /**
     * Reverses each step showFilterView took to show the popup, and asks the presenter to refresh
     * the filter summary.
     */
    private fun onFilterDismissed() {
        switcherToggle?.setInactive()
        selectionPresenter.updateFilterSummary()
        scrollDisabler?.isScrollEnabled = true
        requireBinding().filterShadow.animate().alpha(0f).setDuration(50).start()
        requireBinding().filterShadow.setOnClickListener(null)
        requireBinding().filterShadow.gone()
    }


    override fun showLoading(show: Boolean) {
        requireBinding().progressBar.run {
            if (show) visible() else gone()
        }
    }

    /**
     * The adapter's view types decide both the span size and the item offsets, so the order of
     * this list sets the grid layout.
     */
    override fun setScreen(selectionViews: ArrayList<SelectionScreenViewModel.SelectionView>) {
        selectionScreenAdapter.updateItems(selectionViews)
    }

    private fun onPanelClick(v: View) = selectionPresenter.openReferenceProfile()

    private fun onFollowButtonClick(v: View) = selectionPresenter.followReferenceClicked()

    private fun onPersonButtonClick(v: View) = selectionPresenter.likeReferenceClicked()

    private fun onTopButtonClick(v: View) = scrollToTop()


    /**
     * When visible is false, only detailsShown and the panel view change; panelShown keeps its
     * value. When visible is true, a null name or uri hides that field, and a null followed counts
     * as not followed.
     */
    override fun setReference(
        visible: Boolean,
        type: String?,
        imageUrl: String?,
        name: String?,
        uri: String?,
        followed: Boolean?,
        count: Long?
    ) {
        if (visible) {
            detailsShown = true
            // Made visible directly as well, because showPanel returns early when panelShown is
            // already true and then would not touch visibility.
            requireBinding().referenceItem.root.visible()
            showPanel()
            if (name != null) {
                requireBinding().referenceItem.referenceName.visible()
                requireBinding().referenceItem.referenceName.text = name
            } else requireBinding().referenceItem.referenceName.gone()
            if (uri != null) {
                requireBinding().referenceItem.referenceUri.visible()
                requireBinding().referenceItem.referenceUri.text = uri
            } else requireBinding().referenceItem.referenceUri.gone()
            val iconResId: Int
            val imgColor: Int
            val bgDrawableResId: Int
            // Type "user" shows the follow button and type "person" shows the person button. Any
            // other type leaves both buttons as they were.
            when (type == "user") {
                true -> {
                    requireBinding().referenceItem.personButton.root.gone()
                    requireBinding().referenceItem.followButton.root.visible()
                    if (followed == true) {
                        requireBinding().referenceItem.followButton.followSign.visible()
                        requireBinding().referenceItem.followButton.labelView.setTextColor(
                            resources.getColor(
                                android.R.color.transparent
                            )
                        )
                        requireBinding().referenceItem.followButton.labelView.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.bg_blue_pill)
                    } else {
                        requireBinding().referenceItem.followButton.followSign.invisible()
                        requireBinding().referenceItem.followButton.labelView.setTextColor(
                            resources.getColor(
                                R.color.cElectricBlue
                            )
                        )
                        requireBinding().referenceItem.followButton.labelView.background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_white_pill
                            )
                    }
                }
                else -> when (type == "person") {
                    true -> {
                        requireBinding().referenceItem.personButton.root.visible()
                        requireBinding().referenceItem.followButton.root.gone()
                        // Followed persons get a white icon and text on a small blue pill. Others
                        // get a pink icon and text on a white pill.
                        if (followed == true) {
                            iconResId = R.drawable.ic_user_white_small
                            imgColor = android.R.color.white
                            bgDrawableResId = R.drawable.bg_blue_pill_small
                        } else {
                            iconResId = R.drawable.ic_user_accent_small
                            imgColor = R.color.cPink
                            bgDrawableResId = R.drawable.bg_white_pill
                        }
                        requireBinding().referenceItem.personButton.personCount.setTextColor(
                            ContextCompat.getColor(requireContext(), imgColor)
                        )
                        requireBinding().referenceItem.personButton.personCount.text =
                            if (count == 0L) {
                                requireBinding().referenceItem.personButton.personCount.compoundDrawablePadding =
                                    0
                                ""
                            } else {
                                requireBinding().referenceItem.personButton.personCount.compoundDrawablePadding =
                                    4.dpToPx(requireContext().resources.displayMetrics)
                                resources.getQuantityString(
                                    R.plurals.people_count,
                                    count?.toInt() ?: 0,
                                    count
                                )
                            }
                        requireBinding().referenceItem.personButton.personCount.setCompoundDrawablesWithIntrinsicBounds(
                            iconResId, 0, 0, 0
                        )
                        requireBinding().referenceItem.personButton.personBackground.background =
                            ContextCompat.getDrawable(requireContext(), bgDrawableResId)
                    }
                    else -> {}
                }
            }
            Glide.with(requireContext()).load(imageUrl)
                .placeholder(R.drawable.interest_placeholder)
                .error(R.drawable.interest_placeholder)
                .circleCrop()
                .into(requireBinding().referenceItem.referenceImage)
            // Returns early here, since showPanel above already set panelShown.
            showPanel()
        } else {
            detailsShown = false
            requireBinding().referenceItem.root.gone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, where Moxy may call initPresenterFromArguments and needs
        // selectionPresenter already injected.
        componentManager().collectionComponent.componentInstance.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectionBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroy() {
        // Skipped when onViewCreated never ran, because touching the lateinit field unset would
        // throw.
        if (::bottomSheetBehavior.isInitialized)
            bottomSheetBehavior.setBottomSheetCallback(null)
        // Frees the collection component that onCreate injected from.
        componentManager().collectionComponent.clear()
        super.onDestroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so teardown during super.onDestroyView can still reach the views.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Any host context that is not a StatusBarListener fails the cast; the exception is only
        // logged.
        try {
            (context as StatusBarListener).updateStatusBarStyle()
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Restores a panel whose animation left it hidden, but only while both flags say it should
        // show.
        if (panelShown && detailsShown) requireBinding().referenceItem.root.visible()
    }

    override fun onStop() {
        // Closing the popup here runs its dismiss handling before the fragment stops. The
        // presenter's removeFromCollection runs after super.onStop.
        filterPopup?.dismiss()
        super.onStop()
        selectionPresenter.removeFromCollection()
    }

    private fun openAddProducts() {
        selectionPresenter.trackAddTap()
        // The dialog's callback asks the presenter to add the collection.
        AddProductsFragment.newInstance().apply {
            setOnAddProducts(object : AddProductsFragment.OnAddProducts {
                override fun onAddProducts() {
                    selectionPresenter.addCollection()
                }
            })
        }.show(requireFragmentManager(), "AddProductsFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBehavior = BottomSheetBehavior.from(
            requireBinding().constraintContainer
        )
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)
        with(bottomSheetBehavior) {
            // A peek height of 1 with hideable set makes the sheet close when dragged down. The
            // callback then treats hidden or collapsed as going back.
            peekHeight = 1
            isHideable = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        scrollDisabler = GridLayoutManagerScrollDisabler(requireContext(), 2)

        with(requireBinding().selectionList) {
            layoutManager = scrollDisabler
            adapter = selectionScreenAdapter
            addItemDecoration(ItemOffsetDecoration())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Reads the RecyclerView's scrollState through the with receiver instead of
                    // newState, and acts only once the list is idle after a programmatic scroll.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                        scrollPending
                    ) {
                        scrollPending = false
                        switcherToggle?.setActive()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (detailsShown) {
                        // canScrollVertically(-1) is false only at the very top. The panel slides
                        // in at the top and out as soon as the list leaves it.
                        if (!panelShown && !canScrollVertically(-1))
                            showPanel()
                        else if (panelShown &&
                            this@with.canScrollVertically(-1)) hidePanel()
                    }
                    // Each scroll event reports child count, item count and first visible
                    // position, so the presenter can decide whether to load more.
                    val visibleCount = scrollDisabler?.childCount
                    val totalCount = scrollDisabler?.itemCount
                    val firstVisible = scrollDisabler?.findFirstVisibleItemPosition()
                    if (visibleCount != null && totalCount != null && firstVisible != null)
                        selectionPresenter.onScrollLoadMore(visibleCount, totalCount, firstVisible)
                }
            })
        }

        selectionScreenAdapter.apply {
            // Dispatches on the view id string from the adapter. Each id expects a fixed data
            // type, and a different type throws ClassCastException.
            clickListener = { idView: String, data: Any?, v: View? ->
                when (idView) {
                    "link_view" -> selectionPresenter.openExternalLink(data as String)
                    "filter_button" -> applyFilterToggle(v as SwitcherToggle, data as Int)
                    "product_view" -> {
                        val productInfo = data as ProductInfoResponse
                        // A null view gives no shared element, and the product then opens without
                        // one.
                        val sharedObject = if (v != null) v.toSharedViewObject() else null
                        sharedObject?.productId = productInfo.userProductInfo.productId
                        selectionPresenter.openProduct(productInfo, sharedObject)
                    }
                    "like_button" -> selectionPresenter.likeCollection()
                    "add_button" -> openAddProducts()
                    else -> {}
                }
            }
            longClickListener = { idView: String, data: Any?, _: View? ->
                if (idView == "product_view") {
                    selectionPresenter.openReview(data as ProductInfoResponse)
                }
            }
        }

        scrollDisabler?.apply {
            // Type 2 items take one of the two spans, and every other type spans the full width.
            // This matches the pairing used by ItemOffsetDecoration.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(pos: Int): Int =
                    if (selectionScreenAdapter.getItemViewType(pos) == 2) 1
                    else spanCount
            }
        }

        /**
         * Selected Item Bottom Panel
         */
        requireBinding().referenceItem.apply {
            followButton.root.setOnClickListener(::onFollowButtonClick)
            personButton.root.setOnClickListener(::onPersonButtonClick)
            root.setOnClickListener(::onPanelClick)
        }

        /**
         * Top button processing
         */
        requireBinding().filterBadge.root.setOnClickListener(::onTopButtonClick)


    }

    /**
     * Built when the fragment is constructed and attached in onViewCreated. Dragging the sheet to
     * hidden or collapsed asks the presenter to go back.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, progress: Float) {
            //no behaviour needed
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> selectionPresenter.openBack()
            }
        }
    }
}
