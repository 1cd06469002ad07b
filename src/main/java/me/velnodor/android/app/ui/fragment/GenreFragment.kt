/*
 * Shows a genre's products in a two-column grid inside a bottom sheet. It sends scrolls, clicks
 * and long clicks to GenrePresenter and draws the item list that the presenter pushes back through
 * setScreen. onCreate rebuilds the genre component and injects the presenter and adapter before
 * the superclass call, and the companion binder then sets up that presenter from the arguments
 * bundle. The view binding exists only from onCreateView to onDestroyView, while the component is
 * kept until onDestroy. Dragging the sheet down to collapsed or hidden is treated as leaving the
 * screen.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.GenrePresenter
import me.velnodor.android.app.presentation.view.GenreView
import me.velnodor.android.app.ui.adapter.GenreScreenAdapter
import me.velnodor.android.app.ui.models.GenreScreenViewModel
import me.velnodor.android.app.ui.widget.OverScrollGridLayoutManager
import me.velnodor.android.app.ui.widget.StatusBarListener
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.toSharedViewObject
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentGenreBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import timber.log.Timber

class GenreFragment : MvpAppCompatFragment(), GenreView {
    companion object {

        /**
         * Callers pass a bundle that may hold genre_id, genre_emoji and genre_name, and
         * providePresenterWithArgs reads those keys later.
         */
        fun newInstance(args: Bundle): GenreFragment {
            val fragment = GenreFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    @InjectPresenter
    lateinit var genrePresenter: GenrePresenter

    /**
     * The binder calls this when Moxy needs a presenter, and it copies the arguments into the
     * injected instance. If there are no arguments, every setter gets null. If the arguments have
     * no genre_id, Bundle.getLong returns 0.
     */
    fun providePresenterWithArgs(): GenrePresenter {
        genrePresenter.setGenreId(arguments?.getLong("genre_id"))
        genrePresenter.setGenreEmoji(arguments?.getString("genre_emoji"))
        genrePresenter.setGenreName(arguments?.getString("genre_name"))
        return genrePresenter
    }

    @Inject
    lateinit var genreAdapter: GenreScreenAdapter

    private var binding: FragmentGenreBinding? = null
    /**
     * This is non-null only between onCreateView and onDestroyView, and reading it outside that
     * window throws a NullPointerException.
     */
    private val viewBinding get() = binding!!

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Leave the screen once the sheet is collapsed or hidden
            if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                genrePresenter.onBackClick()
            }
        }
    }

    override fun setScreen(views: List<GenreScreenViewModel.GenreView>) {
        genreAdapter.submitItems(views)
    }

    override fun showProgress(show: Boolean) {
        if (show) viewBinding.progressBar?.let { it.visible() }
        else viewBinding.progressBar?.let { it.gone() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to happen before super.onCreate, because the Moxy delegate started there
        // asks the binder for the presenter, and the binder reads the lateinit genrePresenter.
        val component = componentManager().genreComponent.rebuild()
        component.injectGenreFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGenreBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        // Pairs with rebuild() in onCreate, so the component is released when this fragment
        // instance is destroyed.
        componentManager().genreComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be freed while the fragment instance itself
        // may stay alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        try {
            (context as StatusBarListener).updateStatusBarStyle()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomSheetBehavior = BottomSheetBehavior.from(viewBinding.constraintLayout).apply {
            setBottomSheetCallback(bottomSheetBehaviorCallback)
            // With a peek height of one pixel and hiding allowed, a downward drag can only end
            // collapsed or hidden, and the callback treats both as leaving. The sheet starts fully
            // expanded.
            setPeekHeight(1)
            setHideable(true)
            setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        val manager = OverScrollGridLayoutManager(requireContext(), 2)
        viewBinding.recyclerView.apply {
            layoutManager = manager
            adapter = genreAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // These three values are reported on every scroll callback, in either
                    // direction and for any distance, and the presenter does its own evaluation.
                    val visibleItemCount = manager.childCount
                    val totalItemCount = manager.itemCount
                    val firstVisiblePosition = manager.findFirstVisibleItemPosition()
                    genrePresenter.onScrolled(
                        visibleItemCount, totalItemCount, firstVisiblePosition
                    )
                }
            })
        }
        genreAdapter.apply {
            clickListener = { idView, item, sharedView, position ->
                if (idView == "product") {
                    genrePresenter.onProductClick(
                        item,
                        sharedView?.toSharedViewObject(),
                        position
                    )
                }
            }
            longClickListener = { idView, item, _, position ->
                if (idView == "product") {
                    genrePresenter.onReviewStatusClick(item, position)
                }
            }
        }
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 2 takes one of the two columns, and every other type spans the full
                // row. With spanCount 2, two type-2 items sit side by side, while an item of any
                // other type fills the whole width.
                return if (genreAdapter.getItemViewType(position) == 2) 1
                else manager.spanCount
            }
        })
    }
}
