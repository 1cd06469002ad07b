/*
 * Shows a leaderboard screen that a Moxy presenter drives through the RatingView callbacks. A
 * fixed header holds the first three places, an extra row holds the current user's own place when
 * it is below third, and a RecyclerView adapter holds the remaining entries. Dagger injection runs
 * in onCreate before super.onCreate, and the component is cleared in onDestroy. The width of the
 * first place's bar is measured once after the first layout and scales every other bar against the
 * leader's points. Avatar loads use Rx subscriptions that are collected in a CompositeDisposable
 * and cleared together with the view.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.UserRating
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.di.rating.RatingComponent
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.presenter.RatingPresenter
import me.velnodor.android.app.presentation.view.RatingView
import me.velnodor.android.app.ui.adapter.LeaderboardAdapter
import me.velnodor.android.app.utils.formatCompactLong
import me.velnodor.android.app.utils.formatGrouped
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentRatingBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import timber.log.Timber

class RatingFragment : MvpAppCompatFragment(), RatingView {

    companion object {
        fun newInstance() = RatingFragment()
    }

    @Inject
    lateinit var settingsInteractor: ISettingsInteractor

    @Inject
    lateinit var ratingAdapter: LeaderboardAdapter

    @Inject
    @InjectPresenter
    lateinit var ratingPresenter: RatingPresenter

    /**
     * The presenter binder reads this getter in providePresenter, so Moxy receives the instance
     * Dagger injected rather than creating its own.
     */
    val presenter: RatingPresenter
        get() = ratingPresenter

    /**
     * Pixel width of the first place's progress bar, read after layout. While it is null, every
     * scaled bar width falls back to 0; setting it later does not resize bars already drawn.
     */
    private var containerWidth: Int? = null

    /**
     * Holds the avatar subscriptions so onDestroyView can cancel them before the binding is
     * released.
     */
    private val disposables = CompositeDisposable()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentRatingBinding? = null

    /**
     * Throws if a view callback arrives outside that window.
     */
    private fun requireBinding(): FragmentRatingBinding {
        return binding!!
    }

    override fun showData(ratingList: List<UserRating>) {
        ratingAdapter.replaceRatings(ratingList)
    }

    fun setContainerWidth(width: Int?) {
        containerWidth = width
    }

    override fun showLoading(isLoading: Boolean) {
        requireBinding().refreshLayout.isRefreshing = isLoading
    }

    /**
     * Reads indexes 0, 1 and 2, so the list must hold at least three entries. Index 1 goes to
     * itemTopThird and index 2 to itemTopFourth; itemTopSecond is left for the user's own row in
     * setSelfRating.
     */
    override fun setTopPlaces(list: List<UserRating>) {
        val binding = requireBinding()
        // The interactor emits a prefix string, and each avatar URL is that prefix followed by the
        // user's imageUri.
        disposables.add(
            settingsInteractor.getProfilePictureUri(0.1f)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Glide
                        .with(requireContext())
                        .load("$it${list[0].user.imageUri}")
                        .circleCrop()
                        .placeholder(R.drawable.shape_oval_white)
                        .into(binding.itemTopFirst.image)
                    Glide
                        .with(requireContext())
                        .load("$it${list[1].user.imageUri}")
                        .circleCrop()
                        .placeholder(R.drawable.shape_oval_white)
                        .into(binding.itemTopThird.image)
                    Glide
                        .with(requireContext())
                        .load("$it${list[2].user.imageUri}")
                        .circleCrop()
                        .placeholder(R.drawable.shape_oval_white)
                        .into(binding.itemTopFourth.image)
                }, {
                    Timber.e(it)
                })
        )
        // When name is null, the name falls back to "@uri".
        with(binding) {
            itemTopFirst.textName.text = list[0].user.name
                ?: "@${list[0].user.uri}"
            itemTopFirst.textPoints.text = list[0].rating.points.formatGrouped()
            itemTopFirst.textDays.text = list[0].rating.position.formatCompactLong()
            itemTopFirst.imageBadge.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.img_diamond))
            // Places passed to openProfile are zero-based: 0, 1 and 2 for the header rows.
            itemTopFirst.root.setOnClickListener { presenter.openProfile(list[0].user.id, 0) }
            itemTopThird.textName.text = list[1].user.name
                ?: "@${list[1].user.uri}"
            itemTopThird.textPoints.text = list[1].rating.points.formatGrouped()
            itemTopThird.textDays.text = list[1].rating.position.formatCompactLong()
            itemTopThird.imageBadge.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.img_gold_medal))
            // Example: with a measured width of 1000, a leader at 500 points and this user at 400,
            // the bar is 1000 * 0.8 = 800 px.
            itemTopThird.lineProgress.layoutParams.width = containerWidth?.let {
                (it * (list[1].rating.points.toFloat() / list[0].rating.points.toFloat())).toInt()
            } ?: 0
            itemTopThird.root.setOnClickListener { presenter.openProfile(list[1].user.id, 1) }
            itemTopFourth.textName.text = list[2].user.name
                ?: "@${list[2].user.uri}"
            itemTopFourth.textPoints.text = list[2].rating.points.formatGrouped()
            itemTopFourth.textDays.text = list[2].rating.position.formatCompactLong()
            itemTopFourth.imageBadge.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.img_bronze_medal))
            itemTopFourth.lineProgress.layoutParams.width = containerWidth?.let {
                (it * (list[2].rating.points.toFloat() / list[0].rating.points.toFloat())).toInt()
            } ?: 0
            itemTopFourth.root.setOnClickListener { presenter.openProfile(list[2].user.id, 2) }
        }
    }

    override fun showEmpty(isEmpty: Boolean) {
        if (isEmpty) requireBinding().emptyMessage.visible() else requireBinding().emptyMessage.gone()
    }

    /**
     * Positions 1 to 3 only relabel the matching header row as "you". Any other position fills and
     * shows itemTopSecond and the dots between the rows. The loading holder is hidden in every
     * case.
     */
    override fun setSelfRating(ownRating: UserRating, maxPoints: Long) {
        val binding = requireBinding()
        when (ownRating.rating.position) {
            1L -> binding.itemTopFirst.textName.text = resources.getText(R.string.you)
            2L -> binding.itemTopThird.textName.text = resources.getText(R.string.you)
            3L -> binding.itemTopFourth.textName.text = resources.getText(R.string.you)
            else -> {
                binding.itemTopSecond.textName.text = resources.getText(R.string.you)
                binding.itemTopSecond.textPoints.text = ownRating.rating.points.formatGrouped()
                binding.itemTopSecond.textDays.text = ownRating.rating.position.formatCompactLong()
                // Scales against maxPoints from the presenter rather than the leader's points
                // taken from the header list.
                val proportion = containerWidth?.let {
                    (it * (ownRating.rating.points.toFloat() / maxPoints)).toInt()
                } ?: 0
                // the own bar never gets shorter than this share of the full width
                val minProportion = containerWidth?.let {
                    (it / 2.5).toInt()
                } ?: 0
                // Example: with a width of 1000 the minimum is 400, so 100 of 1000 max points (100
                // px) still gets a 400 px bar.
                binding.itemTopSecond.lineProgress.layoutParams.width = if (proportion > minProportion) proportion else minProportion
                binding.dots.visible()
                binding.itemTopSecond.root.visible()
                // Started after the row is made visible. The subscription joins disposables, so it
                // is cancelled if the view is destroyed first.
                settingsInteractor.getProfilePictureUri(0.1f)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Glide
                            .with(requireContext())
                            .load("$it${ownRating.user.imageUri}")
                            .circleCrop()
                            .placeholder(R.drawable.shape_oval_white)
                            .into(binding.itemTopSecond.image)
                    }, {
                        Timber.e(it)
                    }).let { disposables.add(it) }
                // Positions are one-based, so dec() gives the same zero-based place numbering as
                // the header rows and the list.
                binding.itemTopSecond.root.setOnClickListener { presenter.openProfile(ownRating.user.id, ownRating.rating.position.dec().toInt()) }
            }
        }
        binding.loadingHolder.gone()
    }

    /**
     * Injection must come before super.onCreate, because Moxy binds presenters there through
     * providePresenter, which returns the injected field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        componentManager()
            .ratingComponent
            .componentInstance
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRatingBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Clears the rating component only when the fragment itself is destroyed, not on view
     * destruction, so the injected objects outlive view recreation.
     */
    override fun onDestroy() {
        componentManager()
            .ratingComponent
            .clear()
        super.onDestroy()
    }

    /**
     * Subscriptions are cancelled before the binding is nulled, so a late avatar result cannot
     * call requireBinding on a released view.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Widths are 0 until the first layout pass, so the bar's width is read in a global layout
        // listener instead of here.
        val viewTreeObserver = requireBinding().itemTopFirst.lineProgress.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself, so the width is captured only once.
                    requireBinding().itemTopFirst.lineProgress.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setContainerWidth(requireBinding().itemTopFirst.lineProgress.width)
                }
            })
        }
        with(requireBinding().recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = ratingAdapter
            isNestedScrollingEnabled = false
        }
        // Adapter places start at 0 for the first list row, which is fourth overall; adding 3
        // keeps the numbering used for the header rows.
        ratingAdapter.setItemClickListener { _, id, place ->
            // the list starts after the three places shown above it
            presenter.openProfile(id, place + 3)
        }
        with(requireBinding()) {
            imageTop.setOnClickListener { presenter.goBack() }
            // Pull-to-refresh is turned off, and the spinner is driven only by showLoading.
            refreshLayout.isEnabled = false
        }
    }
}
