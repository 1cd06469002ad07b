/*
 * Shows a product's detail screen: a poster card that animates from a start position and scale
 * taken from a SharedViewObject in the arguments, over a bottom sheet holding a RecyclerView of
 * product sections. onCreate injects the presenter from a component keyed by product id.
 * onViewCreated wires the sheet callback, adapter callbacks and card touch handling to presenter
 * calls, and the presenter drives the view methods back. The start transform measured in the first
 * pre-draw pass is shared by the enter animation and the exit animation, which ends by calling
 * goBack. All view access goes through binding, which is set only between onCreateView and the end
 * of onDestroyView.
 */
package me.velnodor.android.app.ui.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlin.math.abs
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.Genre
import me.velnodor.android.app.data.entities.responses.PersonInfo
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.UserReview
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.ProductFragmentPresenter
import me.velnodor.android.app.presentation.view.ProductFragmentView
import me.velnodor.android.app.ui.BackButtonListener
import me.velnodor.android.app.ui.adapter.ProductScreenAdapter
import me.velnodor.android.app.ui.models.ProductScreenViewModel
import me.velnodor.android.app.ui.widget.PieProgressDrawable
import me.velnodor.android.app.ui.widget.StatusBarListener
import me.velnodor.android.app.utils.SharedViewObject
import me.velnodor.android.app.utils.dpToPx
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.toSharedViewObject
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentProductBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import timber.log.Timber

class ProductFragment : MvpAppCompatFragment(), ProductFragmentView, BackButtonListener {

    @Inject
    @InjectPresenter
    lateinit var mProductPresenter: ProductFragmentPresenter

    /**
     * Null outside the view lifecycle, so callbacks that can fire late (animation end, image load)
     * check it before use.
     */
    private var binding: FragmentProductBinding? = null

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    lateinit var productAdapter: ProductScreenAdapter

    /**
     * Replaced in onViewCreated by the "transition_view" argument when present; its fields feed
     * the start transform below.
     */
    var sharedViewObject = SharedViewObject()
        private set

    var preDrawObserver: ViewTreeObserver? = null
        private set

    var popupWindow: PopupWindow? = null
        private set

    private var popupView: View? = null
    /**
     * Holds the last poster Glide delivered, so the next load shows the previous image while it
     * loads.
     */
    var placeholder: Drawable? = null

    /**
     * Offset and scale of the card at the start of the enter animation and the end of the exit
     * animation, relative to its laid-out position.
     */
    var startTranslationX = 0
    var startTranslationY = 0
    var startScaleX = 0f
    var startScaleY = 0f

    private var layoutManager: LinearLayoutManager? = null
    private var dragOffset = 0
    /**
     * Stays true for the fragment instance, so a view recreated later skips the intro.
     */
    private var introFinished = false

    private val animationDuration = 300L
    private val interpolator = DecelerateInterpolator()
    /**
     * A single shared instance, so the isRunning check in runExitAnimation can stop a second exit
     * from starting while one is running.
     */
    private val exitAnimatorSet = AnimatorSet()

    /**
     * Translations and overlay alpha snap back at once, while the two scales animate back to 1.
     */
    private fun resetSheetTransforms() {
        binding!!.frameSecond.translationY = 0f
        binding!!.frameSecond.animate().scaleX(1f).scaleY(1f)
        binding!!.overlayView.alpha = 1f
        binding!!.relativeContent.translationY = 0f
        binding!!.relativeContent.animate().scaleX(1f).scaleY(1f)
    }

    /**
     * Only a collapsed sheet is expanded; any other state is left alone.
     */
    private fun expandSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun lightenStatusBar() {
        // A host that does not implement StatusBarListener, or a null context, makes the cast
        // throw; the exception is only logged.
        try {
            (context as StatusBarListener).updateStatusBarStyle()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun darkenStatusBar() {
        try {
            (context as StatusBarListener).resetStatusBar()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun animateEnter() {
        // The pivot is set before the early return so scaling is always about the top-left corner,
        // matching start offsets measured from the card's top-left screen position.
        binding!!.cardView.pivotX = 0f
        binding!!.cardView.pivotY = 0f
        if (introFinished) return

        // The sheet starts pushed down by its peek height and slides up only after the card
        // animation ends.
        var offset = bottomSheetBehavior.peekHeight.toFloat()
        binding!!.relativeContent.translationY = offset
        binding!!.cardView.scaleX = startScaleX.toFloat()
        binding!!.cardView.scaleY = startScaleY.toFloat()
        binding!!.cardView.translationX = startTranslationX.toFloat()
        binding!!.cardView.translationY = startTranslationY.toFloat()
        binding!!.overlayView.alpha = 0f

        binding!!.overlayView.animate().setDuration(animationDuration).alpha(1f)
        binding!!.cardView.animate().setDuration(animationDuration).scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
            .setInterpolator(interpolator).withEndAction {
            introFinished = true
            // The end action can run after onDestroyView has cleared binding.
            if (binding != null) {
                binding!!.relativeContent?.animate()?.setDuration(animationDuration)?.translationY(0f)?.setInterpolator(interpolator)
            }
        }
    }

    private fun runExitAnimation(runnable: Runnable) {
        // handleBackPressed can be called many times (for example on every onSlide past the
        // threshold), so a running exit is not restarted.
        if (exitAnimatorSet.isRunning) return

        // When the orientation differs from the one the shared view was captured in, the card fades out in place
        val orientationChanged = resources.configuration.orientation != sharedViewObject.orientation

        // With the card pivoted on its centre and no horizontal offset, it shrinks in place and a6
        // fades it out.
        if (orientationChanged) {
            binding!!.cardView?.pivotX = (binding!!.cardView.width / 2).toFloat()
            binding!!.cardView?.pivotY = (binding!!.cardView.height / 2).toFloat()
            startTranslationX = 0
            startTranslationY = 0
        }

        val s1 = AnimatorSet()
        val a1 = ObjectAnimator.ofFloat(binding!!.imageMain, View.ALPHA, 0f)
        val a11 = ObjectAnimator.ofFloat(binding!!.imageMain, View.SCALE_Y, 0f)
        val a12 = ObjectAnimator.ofFloat(binding!!.imageMain, View.SCALE_X, 0f)
        s1.interpolator = interpolator
        s1.playTogether(a1, a11, a12)

        val s2 = AnimatorSet()
        val a2 = ObjectAnimator.ofFloat(binding!!.relativeContent, View.ALPHA, 0f)
        // The content fades in 50 ms, well before the 300 ms card and container animations end.
        s2.duration = 50
        s2.play(a2)

        val s3 = AnimatorSet()
        val a3 = ObjectAnimator.ofFloat(binding!!.frameContainer, View.ALPHA, 0f)
        s3.duration = animationDuration
        s3.play(a3)

        val s4 = AnimatorSet()
        val location = IntArray(2)
        binding!!.cardView?.getLocationOnScreen(location)
        // Measured again from the card's current screen y rather than reusing the value from the
        // enter pass.
        if (!orientationChanged) startTranslationY = sharedViewObject.viewId - location[1]
        val a41 = ObjectAnimator.ofFloat(binding!!.cardView, View.SCALE_Y, startScaleY.toFloat())
        val a42 = ObjectAnimator.ofFloat(binding!!.cardView, View.SCALE_X, startScaleX.toFloat())
        val a43 = ObjectAnimator.ofFloat(binding!!.cardView, View.TRANSLATION_X, startTranslationX.toFloat())
        val a44 = ObjectAnimator.ofFloat(binding!!.cardView, View.TRANSLATION_Y, startTranslationY.toFloat())
        s4.duration = animationDuration
        s4.playTogether(a41, a42, a43, a44)

        val s5 = AnimatorSet()
        val a5 = ObjectAnimator.ofFloat(binding!!.playButton, View.ALPHA, 0f)
        val a51 = ObjectAnimator.ofFloat(binding!!.playButton, View.SCALE_Y, 0f)
        val a52 = ObjectAnimator.ofFloat(binding!!.playButton, View.SCALE_X, 0f)
        s5.interpolator = interpolator
        s5.duration = animationDuration / 2
        s5.playTogether(a5, a52, a51)

        exitAnimatorSet.playTogether(s1, s2, s3, s4, s5)

        if (orientationChanged) {
            val a6 = ObjectAnimator.ofFloat(binding!!.cardView, View.ALPHA, 0f)
            exitAnimatorSet.play(a6)
        }

        // Only onAnimationEnd acts; cancellation also calls it, which is why onDestroyView removes
        // listeners before cancelling.
        exitAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) { runnable.run() }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })

        exitAnimatorSet.start()
    }

    override fun setBottomSheetState(state: Int) {
        bottomSheetBehavior.state = state
        // 0.8 is the same dim level onSlide reaches at a full slide offset of 1.
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            binding!!.frameContainer.alpha = 0.8f
            darkenStatusBar()
        } else {
            binding!!.frameContainer.alpha = 0f
            lightenStatusBar()
        }
    }

    private fun updateDragProgress(yFirst: Float, yCurrent: Float, yDiff: Float) {
        binding!!.frameSecond.scaleX = 1f
        binding!!.frameSecond.scaleY = 1f
        // View.y already includes translationY, so each move event adds -yDiff on top of the
        // current offset; for example y 0 and yDiff -40 give translationY 40.
        binding!!.frameSecond.translationY = binding!!.frameSecond.y + -yDiff
        binding!!.relativeContent.translationY = binding!!.relativeContent.y + 1
        // Dims the overlay in proportion to the drag; for example yFirst 100 and a current y of
        // 200 give alpha 0.5.
        binding!!.overlayView.alpha = yFirst / yCurrent
        dragOffset = abs(yDiff).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because Moxy binds presenters there and
        // providePresenter reads mProductPresenter through createPresenter. The key is
        // "ProductFragment" plus the id, e.g. "ProductFragment42", and onDestroy removes the same
        // key.
        componentManager().productComponent.getInstance("ProductFragment" + arguments?.getLong("PRODUCT_ID", 0L))
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun setProductModel(viewModels: List<ProductScreenViewModel.ProductView>) {
        productAdapter.updateItems(viewModels)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        componentManager().productComponent.removeInstance("ProductFragment" + arguments?.getLong("PRODUCT_ID", 0L))
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Listeners are removed first, because cancel would otherwise fire onAnimationEnd and call
        // goBack after the view is gone.
        exitAnimatorSet.removeAllListeners()
        exitAnimatorSet.cancel()
        binding!!.cardView.setOnTouchListener(null)
        bottomSheetBehavior.setBottomSheetCallback(null)
        popupWindow?.dismiss()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getSerializable("transition_view")?.let { sharedViewObject = it as SharedViewObject }
        preDrawObserver = binding!!.cardView?.viewTreeObserver
        // Runs once after layout, when the card's screen location and size are valid for computing
        // the start transform.
        preDrawObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding!!.cardView?.viewTreeObserver?.removeOnPreDrawListener(this)
                if (sharedViewObject.label != null) setProductPoster(sharedViewObject.label!!, true)

                val location = IntArray(2)
                binding!!.cardView?.getLocationOnScreen(location)
                // The start offset is the difference between the shared view's coordinates and the
                // card's current screen position.
                startTranslationX = sharedViewObject.left - location[0]
                startTranslationY = sharedViewObject.viewId - location[1]
                startScaleX = (sharedViewObject.top.toFloat()) / binding!!.cardView.width
                startScaleY = (sharedViewObject.width.toFloat()) / binding!!.cardView.height

                animateEnter()

                if (preDrawObserver == null || !preDrawObserver!!.isAlive) return true
                preDrawObserver?.removeOnPreDrawListener(this)
                return true
            }
        })

        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.relativeContent)
        bottomSheetBehavior.run {
            // Peek height is the screen height minus 392 dp; for example 2000 px at density 2.5
            // gives 2000 − 980 = 1020 px.
            setPeekHeight(resources.displayMetrics.heightPixels - (392 * resources.displayMetrics.density).toInt())
            setHideable(true)
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    binding!!.frameContainer?.alpha = slideOffset * 0.8f
                    // Below -0.3 the sheet is sliding toward hidden, so the screen starts closing.
                    if (slideOffset < -0.3f) {
                        handleBackPressed()
                    }
                }
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    mProductPresenter.setInitialTab(newState)
                    if (newState == BottomSheetBehavior.STATE_EXPANDED)
                        darkenStatusBar()
                    else
                        lightenStatusBar()
                }
            })
        }

        binding!!.recyclerView.let {
            layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.layoutManager = layoutManager
            it.adapter = productAdapter
        }

        // Routes adapter clicks by a string id to presenter calls; unknown ids are ignored,
        // "season" with a null id does nothing, and the three season buttons require a non-null
        // id.
        productAdapter.actionCallback = { idView: String, id: Long?, view: View?, data: Any? ->
            when (idView) {

                "genre_id" -> mProductPresenter.genre_click(data as Genre)
                "person_id" -> mProductPresenter.cast_click(data as PersonInfo, id?.toInt())
                "rating" -> mProductPresenter.openMustMatch()

                "review_counter" -> mProductPresenter.header_openUserReviews("review")
                "want_counter" -> mProductPresenter.header_openUserReviews("want")
                "watched_counter" -> mProductPresenter.header_openUserReviews("watched")

                "season" -> id?.let { mProductPresenter.selectSeason(it.toInt()) }
                "related_product_id" -> mProductPresenter.openProduct(data as ProductInfoResponse, view?.toSharedViewObject(), id?.toInt())

                "watched" -> mProductPresenter.header_clickWatched()
                "want" -> mProductPresenter.header_clickWant()

                "review_id" -> mProductPresenter.review_click(data as UserReview)
                "rating_id" -> mProductPresenter.openUserReview(data as UserReview)

                "change_status" -> mProductPresenter.header_clickActions()

                "showtimes_top" -> mProductPresenter.openCinemaTicketsTop()
                "showtimes_bottom" -> mProductPresenter.openCinemaTickets()

                "streamings_bottom" -> mProductPresenter.openStreamingsBottom()
                "streamings_top" -> mProductPresenter.openStreamingsTop()

                "season_dropdown" -> mProductPresenter.expandSeasons()

                "episode_id" -> if (view != null) showPopup(view)

                "watched_season_button" -> mProductPresenter.season_watch(id!!)
                "unwatched_season_button" -> mProductPresenter.season_unwatch(id!!)
                "rate_season_button" -> mProductPresenter.review_click(id!!)
            }
        }

        // Marking an episode by swipe also closes any open episode popup.
        productAdapter.swipeCallback = { idView: String, id: Long?, _: Any? ->
            when (idView) {
                "episode_id_swiped" -> { mProductPresenter.episode_mark(id!!) ; popupWindow?.dismiss() }
            }
        }

        binding!!.playButton.setOnClickListener { mProductPresenter.openVideo() }
        binding!!.imageMain.setOnClickListener { handleBackPressed() }

        var yFirst = 0f
        var xFirst = 0f
        var firstPosition = 0f
        var movingDown = false

        // Swiping up expands the sheet, dragging down far enough closes the screen
        binding!!.cardView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                firstPosition = event.rawY
                movingDown = false
                yFirst = event.y
                xFirst = event.x
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                // Upward motion of more than 5 px expands the sheet unless a downward drag has
                // already begun.
                if (yFirst - event.y > 5f) {
                    if (!movingDown) {
                        expandSheet()
                    } else {
                        updateDragProgress(yFirst, event.y, yFirst - event.y)
                    }
                } else if (abs(yFirst - event.y) > abs(xFirst - event.x) || movingDown) {
                    movingDown = true
                    updateDragProgress(yFirst, event.y, yFirst - event.y)
                }
            }
            if (event.action == MotionEvent.ACTION_UP) {
                // Closes only if the finger ended more than 210 raw pixels below where it went
                // down during a drag-down; otherwise the transforms are restored.
                if (event.rawY - firstPosition > 210f && movingDown) {
                    handleBackPressed()
                } else {
                    resetSheetTransforms()
                }
            }
            // Consuming every event keeps MOVE and UP events arriving at this listener.
            true
        }
    }

    override fun showUserRate(userRate: Int, mustMatch: Boolean) {
        // The view shows the rating icon on the left when userRate is non-zero and the cinema icon
        // on the right when mustMatch is set; for example userRate 0 with mustMatch true shows
        // only the right icon with empty text.
        if (userRate == 0 && !mustMatch) {
            hideUserRate()
            return
        }
        binding!!.userRate.let { textView ->
            textView.visible()
            textView.setCompoundDrawablesWithIntrinsicBounds(
                (if (userRate != 0) R.drawable.ds_ic_rating_small
                else 0),
                0,
                if (mustMatch) R.drawable.ds_cinema else 0,
                0
            )
            textView.text = (if (userRate != 0) userRate.toString() else "")
        }
    }

    override fun showPlayButton() {
        binding!!.playButton.visible()
    }

    override fun showHasMoreReviews(show: Boolean) {
        if (show) binding!!.threeDotsLayout.visible() else binding!!.threeDotsLayout.gone()
    }

    override fun hideUserRate() {
        binding!!.userRate.gone()
    }

    override fun showLoading(show: Boolean) {
        if (show) binding!!.progressBar.visible() else binding!!.progressBar.gone()
    }

    override fun setProductPoster(link: String, needFade: Boolean) {
        val transition = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(needFade).build()
        Glide.with(requireContext())
            .load(link)
            .transition(DrawableTransitionOptions().crossFade(transition))
            .placeholder(placeholder)
            .into(object : DrawableImageViewTarget(binding!!.imageSecondary) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (binding != null) {
                        binding!!.imageSecondary?.setImageDrawable(resource)
                        placeholder = resource
                    }
                }
            })
    }

    override fun handleBackPressed() {
        runExitAnimation(Runnable { mProductPresenter.goBack() })
    }

    override fun setStatus(status: String?) {
        // "want" reuses the userRate view for a status text with no icons; any other status,
        // including null, hides all three views.
        when (status) {
            "watched" -> {
                binding!!.episodesLayout.gone()
                binding!!.watchedLayout.visible()
            }
            "watching" -> {
                binding!!.episodesLayout.visible()
                binding!!.watchedLayout.gone()
            }
            "want" -> {
                binding!!.episodesLayout.gone()
                binding!!.watchedLayout.gone()
                binding!!.userRate.run {
                    visible()
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    setText(context.resources.getText(R.string.product_status_become_spoiler))
                }
            }
            else -> {
                binding!!.userRate.gone()
                binding!!.episodesLayout.gone()
                binding!!.watchedLayout.gone()
            }
        }
    }

    override fun setUnwatchedCounter(count: Long, diff: Int) {
        binding!!.episodesLayout.visible()
        binding!!.unwatchedEpisodeProgress.visible()

        val drawable = PieProgressDrawable()
        drawable.setColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        drawable.isFilled = true
        drawable.setStrokeWidth(1f, resources.displayMetrics)
        drawable.setPadding(1f, resources.displayMetrics)
        binding!!.unwatchedEpisodeProgress.setImageDrawable(drawable)
        // diff is passed straight through as the drawable level.
        drawable.level = diff
        binding!!.unwatchedEpisodeProgress.invalidate()

        // The counter is shown only for a positive count; zero or a negative value hides it.
        if (count > 0L) {
            binding!!.unwatchedEpisodesCounter.visible()
            binding!!.unwatchedEpisodesCounter.text = count.toString()
        } else {
            binding!!.unwatchedEpisodesCounter.gone()
        }
    }

    /**
     * Called by the generated presenter binder when Moxy needs the presenter; it returns the
     * injected instance after giving it the product id, which defaults to 0.
     */
    fun createPresenter(): ProductFragmentPresenter {
        if (arguments != null) {
            mProductPresenter.setProductId(requireArguments().getLong("PRODUCT_ID", 0))
        }
        return mProductPresenter
    }

    private fun showPopup(anchor: View) {
        // The popup and its view are created once and reused, so only one popup is shown at a
        // time.
        popupWindow?.dismiss()

        if (popupView == null) {
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            popupView = inflater.inflate(R.layout.popup_mark_as, null)
        }
        if (popupWindow == null)
            popupWindow = PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false)

        popupWindow?.isOutsideTouchable = true
        // The offsets move the popup up and to the left of its usual spot below the anchor.
        val y = -(popupWindow?.height!!) - 100.dpToPx(resources.displayMetrics)
        val x = -24.dpToPx(resources.displayMetrics)

        popupWindow?.showAsDropDown(anchor, x, y)
        // Any touch on the popup closes it and is consumed.
        popupView?.setOnTouchListener { _, _ -> popupWindow?.dismiss() ; true }
    }

    companion object {
        fun newInstance(args: Bundle): ProductFragment {
            return ProductFragment().apply {
                arguments = args
            }
        }
    }

}
