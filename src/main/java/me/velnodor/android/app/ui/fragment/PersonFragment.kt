/*
 * Shows a person's profile. The presenter fills the header fields through the PersonView setters
 * and feeds a grid list, and a bottom sheet on itemLayout opens by tapping, swiping up or
 * dragging. Gestures and list clicks become PersonPresenter calls. onCreate injects from a
 * per-profile component before super.onCreate, because Moxy's provider returns that injected
 * presenter, and onDestroy removes the component under the same key. Drag state lives in local
 * variables captured by the touch listener.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.bottomsheet.BottomSheetBehavior

import javax.inject.Inject

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.math.abs

import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.di.person.PersonComponent
import me.velnodor.android.app.presentation.presenter.PersonPresenter
import me.velnodor.android.app.presentation.view.PersonView
import me.velnodor.android.app.ui.adapter.PersonScreenAdapter
import me.velnodor.android.app.ui.models.PersonScreenViewModel
import me.velnodor.android.app.ui.widget.StatusBarListener
import me.velnodor.android.app.utils.dpToPx
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.toSharedViewObject
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentPersonBinding

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import timber.log.Timber

class PersonFragment :
    MvpAppCompatFragment(),
    PersonView {

    companion object {
        /**
         * Expects a Long under "profile_id". Bundle.getLong returns 0 for a missing key, so the
         * presenter id and the component key, "person0", both fall back to 0.
         */
        fun newInstance(args: Bundle): PersonFragment {
            return PersonFragment().apply {
                arguments = args
            }
        }
    }

    @Inject
    @InjectPresenter
    lateinit var personPresenter: PersonPresenter

    @ProvidePresenter
    fun initPersonPresenter(): PersonPresenter {
        // Reuses the instance injected in onCreate rather than building one, and sets its id from
        // the arguments, or 0 when the arguments are null.
        return personPresenter.apply {
            setPersonId(arguments?.getLong("profile_id") ?: 0L)
        }
    }

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private var layoutManager: GridLayoutManager? = null
    lateinit var personAdapter: PersonScreenAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Profile 42 gives key "person42". Null arguments give "personnull", while setPersonId
        // would get 0.
        componentManager()
            .personComponent
            .getInstance("person${arguments?.getLong("profile_id")}")
            .inject(this)
        super.onCreate(savedInstanceState)

        // let the host activity update its status bar
        try {
            (context as StatusBarListener).updateStatusBarStyle()
        } catch (e: Exception) {
            // A host that is not a StatusBarListener, or a null context, throws here. The error is
            // only logged, and creation goes on.
            Timber.e(e)
        }
    }

    private var _binding: FragmentPersonBinding? = null
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        componentManager()
            .personComponent
            .removeInstance("person${arguments?.getLong("profile_id")}")
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Listeners and animations are cleared before _binding is nulled, because the binding
        // getter throws once it is null.
        binding.containerLayout.clearAnimation()
        binding.itemLayout.clearAnimation()
        binding.containerLayout.setOnTouchListener(null)
        bottomSheetBehavior.setBottomSheetCallback(null)
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** установка параметров BottomSheet */
        bottomSheetBehavior = BottomSheetBehavior.from(binding.itemLayout).apply {
            // A 70 dp peek keeps the sheet's top strip visible when collapsed. isHideable false
            // stops it from being dragged away completely.
            peekHeight = 70.dpToPx(resources.displayMetrics)
            isHideable = false
        }

        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The raw BottomSheetBehavior state constant is passed as the tab index. From here
                // on, every state change replaces the darkSPace click listener, which expands the
                // sheet only while it is collapsed.
                personPresenter.setTabIndex(newState)
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.darkSPace.setOnClickListener {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                } else {
                    binding.darkSPace.setOnClickListener(null)
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.darkSPace.gone()
                    // Runs on every transition into the expanded state, so a sheet opened twice is
                    // tracked twice.
                    personPresenter.trackProductListShow()
                } else {
                    binding.darkSPace.visible()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from 0 when collapsed to 1 when expanded. darkSPace fades as 1
                // - offset, so 0.25 gives 0.75. The icon and status text drop to about 0.3 as soon
                // as the sheet moves and reach 0 at offset 0.3.
                val opacity = 1f
                binding.darkSPace.alpha = opacity - slideOffset
                binding.iconImage.alpha = if (slideOffset == 0f) opacity
                else opacity - (slideOffset + 0.7f)
                binding.statusText.alpha = if (slideOffset == 0f) opacity
                else opacity - (slideOffset + 0.7f)
            }
        })

        // handle click to expand collapsed sheet
        binding.darkSPace.setOnClickListener {
            // Covers taps before the first state change. onStateChanged later swaps this listener.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

            layoutManager = GridLayoutManager(context, 2)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = personAdapter
            layoutManager?.apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // On the 2-span grid, view type 4 takes one span, so two such items share
                        // a row. Every other type fills the whole row.
                        return if (personAdapter.getItemViewType(position) == 4) 1 else spanCount
                    }
                }
            }
            // Dispatches on the id string. item and role are cast per id, so a mismatched type
            // throws ClassCastException, and unknown ids are ignored.
            personAdapter.clickListener = { idView, item, view, position, role ->
                when (idView) {
                    "product" -> {
                        personPresenter.openProduct(
                            item as ProductInfoResponse,
                            view?.toSharedViewObject(),
                            position,
                            role as String?
                        )
                    }
                    "user" -> {
                        personPresenter.openProfile(item as Long)
                    }
                    "like" -> {
                        personPresenter.toggleLike()
                    }
                    "user_list" -> {
                        personPresenter.openFans()
                    }
                }
            }

            personAdapter.longClickListener = { idView, item, _, position, role ->
                when (idView) {
                    "product" -> {
                        personPresenter.openProductReview(item as ProductInfoResponse, position, role as String?)
                    }
                }
            }

        // state for handling swipe to open/close product list bottom sheet
        var movingDown = false
        var firstPosition = 0f
        var yFirst = 0f
        var xFirst = 0f

        // set onTouch listener to handle bottom sheet
        binding.containerLayout.setOnTouchListener { _, event ->
            var yDistance: Float

            // get coordinates at first touch
            if (event.action == MotionEvent.ACTION_DOWN) {
                firstPosition = event.rawY
                movingDown = false
                yFirst = event.y
                xFirst = event.x
            }

            // expand sheet or move it
            if (event.action == MotionEvent.ACTION_MOVE) {
                // A positive yDistance means the finger moved up. Past 5 px up, the sheet is
                // expanded, unless a downward drag has already started, in which case the views
                // move back up.
                yDistance = yFirst - event.y
                if (yDistance > 5) {
                    if (!movingDown) {
                        expandSheet()
                    } else {
                        moveSheet(yFirst, event.y, yDistance)
                    }
                } else if (abs(yFirst - event.y) > abs(xFirst - event.x) || movingDown) {
                    // A mainly vertical move, or any move once a downward drag has started, marks
                    // a downward drag. For example, down at y 100 and now at 130 gives -30, which
                    // adds 30 to both translations.
                    yDistance = yFirst - event.y
                    movingDown = true
                    moveSheet(yFirst, event.y, yDistance)
                }
            }

            // check if user want to close profile or move back
            if (event.action == MotionEvent.ACTION_UP) {
                // Closes the profile only for a downward drag of more than 210 raw pixels: rawY
                // 400 to 650 gives 250. Anything shorter snaps both views back to 0.
                yDistance = event.rawY - firstPosition
                if (yDistance > 210 && movingDown) {
                    personPresenter.goBack()
                } else {
                    resetSheetOffset()
                }
            }
            // Consuming every event keeps ACTION_MOVE and ACTION_UP coming to this listener for
            // the whole gesture.
            true
        }
    }

    override fun setName(name: String) {
        binding.emptyText.text = name
    }

    override fun setFans(fansCount: String) {
        binding.nameText.text = fansCount
    }

    override fun setRating(rating: String) {
        binding.countText.text = rating
    }

    override fun setWatched(watched: String, allProducts: String) {
        // Joins the two counts around the watched_two text, so "3" and "10" give "3 <watched_two>
        // 10". The resource text becomes part of the format pattern.
        binding.detailText.text =
            String.format("%s ${resources.getString(R.string.watched_two)} %s", watched, allProducts)
    }

    override fun setImage(path: String) {
        // Glide.with(this) ties the request to this fragment's lifecycle. The bitmap is
        // center-cropped first, and then only its top corners are rounded with a 10 dp radius.
        Glide.with(this)
            .load(path)
            .transform(
                CenterCrop(),
                RoundedCornersTransformation(
                    10.dpToPx(resources.displayMetrics),
                    0,
                    RoundedCornersTransformation.CornerType.TOP
                )
            )
            .into(binding.avatarImage)
    }

    override fun setBottomSheetState(state: Int) {
        // The overlay and the icon and text alpha are set here at once, rather than waiting for
        // the sheet callbacks. They are fully shown when collapsed and hidden in any other state.
        bottomSheetBehavior.state = state

        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.darkSPace.visible()
            binding.statusText.alpha = 1f
            binding.iconImage.alpha = 1f
        } else {
            binding.statusText.alpha = 0f
            binding.iconImage.alpha = 0f
            binding.darkSPace.gone()
        }
    }

    override fun setDetailedInfo(views: MutableList<out PersonScreenViewModel.PersonView>) {
        personAdapter.setItems(views)
    }

    /** показать/скрыть экран загрузки */
    override fun showLoading(show: Boolean) {
        if (show) {
            binding.progressBar.visible()
        } else {
            binding.progressBar.gone()
        }
    }

    private fun expandSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun moveSheet(pointerY: Float, eventY: Float, distance: Float) {
        // Subtracts from the current translation, so offsets add up over the move events of one
        // drag until resetSheetOffset zeroes them on release.
        binding.containerLayout.translationY = binding.containerLayout.translationY - distance
        binding.itemLayout.translationY = binding.itemLayout.translationY - distance
    }

    private fun resetSheetOffset() {
        binding.containerLayout.translationY = 0F
        binding.itemLayout.translationY = 0F
    }
}
