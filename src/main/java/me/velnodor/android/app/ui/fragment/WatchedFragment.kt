/*
 * Shows one profile's watched posters in a two-column grid and forwards scroll, tap and long-press
 * events to a presenter, which calls back through the view methods to add, update, remove or empty
 * items. onCreate injects the adapter and presenter from the profile component before
 * super.onCreate, since Moxy calls createPresenter during that call and needs the lateinit field
 * set. The binding lives from onCreateView to onDestroyView. A CompositeDisposable keeps the
 * throttled import click subscription while the empty prompt is visible.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductUserResponse
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.di.profile.ProfileComponent
import me.velnodor.android.app.presentation.presenter.WatchedPresenter
import me.velnodor.android.app.presentation.view.WatchedView
import me.velnodor.android.app.ui.ScrollToTop
import me.velnodor.android.app.ui.adapter.PosterAdapter
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentWatchedBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WatchedFragment : MvpAppCompatFragment(), WatchedView, ScrollToTop {

    private var _binding: FragmentWatchedBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var watchedAdapter: PosterAdapter

    @Inject
    @InjectPresenter
    lateinit var mWatchedPresenter: WatchedPresenter

    /**
     * Returns the injected presenter instead of a new one, after setting its profile id and uri
     * from the arguments.
     */
    @ProvidePresenter
    fun createPresenter(): WatchedPresenter {
        val presenter = mWatchedPresenter
        // A missing bundle or profile_id key yields 0L, the value showEpisodeCounter reads as no
        // profile.
        presenter.profileId = arguments?.getLong("profile_id") ?: 0L
        presenter.profileUri = arguments?.getString("profile_uri")
        return presenter
    }

    private val disposables = CompositeDisposable()

    companion object {
        fun newInstance(bundle: Bundle) = WatchedFragment().apply {
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The key joins id and uri, e.g. 7 and "ann" give "profile7ann", and a null bundle gives
        // "profilenullnull".
        componentManager().profileComponent
            .getInstance(
                "profile${arguments?.getLong("profile_id")}" +
                    "${arguments?.getString("profile_uri")}"
            )
            .injectWatched(this@WatchedFragment)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentWatchedBinding.inflate(
        inflater,
        container,
        false
    ).also { _binding = it }.root

    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the import subscription holding subtitleView but leaves the composite
        // reusable after the view is recreated.
        disposables.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two-column grid; the next line turns off change animations so in-place updates such as
        // updateProduct rebind a card without a cross-fade, and its cast assumes the default
        // SimpleItemAnimator.
        val gridLayoutManager = GridLayoutManager(context, 2)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = watchedAdapter
            // Counts items: on a 2000 px tall screen up to 1000 off-screen views are cached.
            setItemViewCacheSize(resources.displayMetrics.heightPixels / 2)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Reports the raw counts on every scroll callback in either direction, with no
                // threshold applied here.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val firstVisibleItemPosition =
                        gridLayoutManager.findFirstVisibleItemPosition()
                    val visibleItemCount = gridLayoutManager.childCount
                    val totalItemCount = gridLayoutManager.itemCount
                    mWatchedPresenter.onPageScrolled(
                        visibleItemCount,
                        totalItemCount,
                        firstVisibleItemPosition
                    )
                }
            })
        }

        watchedAdapter.apply {
            // Hidden only when profile_id is exactly 0; without a bundle null == 0L is false, so
            // the counter shows.
            showEpisodeCounter = !(arguments?.getLong("profile_id") == 0L)

            // The tapped card view is ignored; only the product and its adapter position reach the
            // presenter.
            itemClickListener = { _, productItem, pos ->
                mWatchedPresenter.onProductClicked(productItem, pos)
            }

            // A long press passes the product, its type and its position so the presenter can
            // change its status.
            itemLongClickListener = { productItem, productType, pos ->
                mWatchedPresenter.onProductStatusChanged(productItem, productType, pos)
            }
        }
    }

    override fun scrollToTop() {
        binding.recyclerView?.scrollToPosition(0)
    }

    override fun showEmptyList(visibility: Boolean) {
        if (visibility) {
            binding.importLayout.visible()
            binding.emptyList.gone()

            // Clearing just before adding keeps at most one throttled subscription on
            // subtitleView.
            disposables.clear()
            disposables.add(
                RxView.clicks(binding.subtitleView)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mWatchedPresenter.onImportClicked() }
            )
        } else {
            binding.importLayout.gone()
            binding.emptyList.visible()
            // Removes any click listener still on subtitleView while the plain empty message
            // shows.
            binding.subtitleView.setOnClickListener(null)
        }
    }

    override fun hideEmptyList() {
        binding.importLayout.gone()
        binding.emptyList.gone()
        binding.subtitleView.setOnClickListener(null)
    }

    override fun clearList() {
        watchedAdapter.clearProducts()
    }

    override fun addData(data: List<ProductInfoResponse>) {
        watchedAdapter.addProducts(data)
        // Each batch hides the empty-state views, even an empty one; a later showEmptyList call is
        // needed to show them again.
        hideEmptyList()
    }

    override fun updateSelfProduct(product: ProductInfoResponse) {
        watchedAdapter.updateProductDetails(product)
    }

    override fun removeProduct(productId: Long) {
        // Removal goes by product id, not by adapter position.
        watchedAdapter.removeProductById(productId)
    }

    override fun addProduct(product: ProductInfoResponse) {
        watchedAdapter.addProduct(product)
    }

    override fun updateProduct(product: ProductUserResponse) {
        // Unlike updateSelfProduct, this passes the user-side ProductUserResponse to the adapter's
        // updateProductUser.
        watchedAdapter.updateProductUser(product)
    }
}
