/*
 * Shows one profile's posters in a two-column grid and forwards scroll, tap and long-press events
 * to a presenter, which calls back through the view methods to fill, edit or empty the list.
 * onCreate injects the adapter and presenter from the profile component before super.onCreate,
 * because Moxy asks createPresenter for the presenter during that call and the lateinit field must
 * already be set. The view binding exists only between onCreateView and onDestroyView. A
 * CompositeDisposable holds the throttled click subscription on the import prompt while the empty
 * state is shown.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.di.profile.ProfileComponent
import me.velnodor.android.app.presentation.presenter.WantPresenter
import me.velnodor.android.app.presentation.view.WantView
import me.velnodor.android.app.ui.ScrollToTop
import me.velnodor.android.app.ui.adapter.PosterAdapter
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.toSharedViewObject
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentWantBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WantFragment : MvpAppCompatFragment(), WantView, ScrollToTop {

    private var _binding: FragmentWantBinding? = null
    /**
     * Throws NullPointerException outside the view's lifetime, which is why scrollToTop checks
     * _binding first.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var wantAdapter: PosterAdapter

    @Inject
    @InjectPresenter
    lateinit var mWantPresenter: WantPresenter

    /**
     * Hands Moxy the injected instance rather than a new one, after giving it the user id and
     * nickname from the arguments.
     */
    @ProvidePresenter
    fun createPresenter(): WantPresenter {
        val presenter = mWantPresenter
        // With no bundle, or no profile_id key, the id is 0L, the same value showEpisodeCounter
        // treats as no profile.
        presenter.setUserId(arguments?.getLong("profile_id") ?: 0L)
        presenter.setNickname(arguments?.getString("profile_uri"))
        return presenter
    }

    private val disposables = CompositeDisposable()

    companion object {
        fun newInstance(bundle: Bundle) = WantFragment().apply {
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The key joins both arguments, e.g. id 42 and uri "bob" give "profile42bob", and a null
        // bundle gives "profilenullnull", so fragments with the same arguments request the same
        // key.
        componentManager().profileComponent
            .getInstance(
                "profile${arguments?.getLong("profile_id")}" +
                    "${arguments?.getString("profile_uri")}"
            )
            .injectWant(this@WantFragment)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentWantBinding.inflate(
        inflater,
        container,
        false
    ).also { _binding = it }.root

    override fun onDestroy() {
        // Releases the click subscriptions added by showEmptyList. This also happens when the
        // view is destroyed or the empty list is hidden.
        disposables.clearDisposables()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the import subscription, which holds subtitleView, but leaves the
        // composite reusable for a recreated view.
        disposables.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gridLayoutManager = GridLayoutManager(context, 2)

        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = wantAdapter
            // The cache size counts items, not pixels: a 2400 px tall screen keeps up to 1200
            // views off screen.
            setItemViewCacheSize(resources.displayMetrics.heightPixels / 2)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Sends the raw counts on every scroll callback in either direction; no
                    // threshold is applied here.
                    val firstVisibleItemPosition =
                        gridLayoutManager.findFirstVisibleItemPosition()
                    val visibleItemCount = gridLayoutManager.childCount
                    val totalItemCount = gridLayoutManager.itemCount
                    mWantPresenter.onScrolled(
                        visibleItemCount,
                        totalItemCount,
                        firstVisibleItemPosition
                    )
                }
            })
        }

        wantAdapter.apply {
            showStatusIcon = false
            // Hidden only when profile_id is exactly 0; with no bundle the test is null == 0L,
            // which is false, so the counter shows.
            showEpisodeCounter = !(arguments?.getLong("profile_id") == 0L)

            itemClickListener = { cardView, product, position ->
                mWantPresenter.onProductClicked(
                    product,
                    cardView.toSharedViewObject().apply {
                        // The shared-element object built from the tapped card carries the poster
                        // path as its label, and goes to the presenter with the adapter position.
                        label = product.posterFullPath
                    },
                    position
                )
            }

            // A long press passes the product, its type and its position to the presenter to
            // change the item's status.
            itemLongClickListener = { product, productType, position ->
                mWantPresenter.changeStatus(product, productType, position)
            }
        }
    }

    override fun scrollToTop() {
        // scrollToTop can be called while no view exists, so the binding getter would throw
        // without this check.
        if (_binding != null) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun showEmptyList(visibility: Boolean) {
        // Clearing first means repeated calls leave at most one click subscription on
        // subtitleView, and none when the list is hidden.
        disposables.clear()
        if (visibility) {
            binding.importLayout.visible()
            binding.emptyList.gone()

            disposables.add(
                RxView.clicks(binding.subtitleView)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { mWantPresenter.onImportClicked() }
            )
        } else {
            binding.importLayout.gone()
            binding.emptyList.visible()
            // Removes any click listener still set on subtitleView while the plain empty message
            // shows.
            binding.subtitleView.setOnClickListener(null)
        }
    }

    override fun hideEmptyList() {
        // Disposes the import subscription along with hiding both empty-state views.
        disposables.clear()
        binding.importLayout.gone()
        binding.emptyList.gone()
        binding.subtitleView.setOnClickListener(null)
    }

    override fun clearList() {
        wantAdapter.clearProducts()
    }

    override fun addData(data: List<ProductInfoResponse>) {
        wantAdapter.addProducts(data)
        // Every batch hides the empty-state views, even an empty one, so showing them again takes
        // a later showEmptyList call.
        hideEmptyList()
    }

    override fun updateSelfProduct(product: ProductInfoResponse) {
        wantAdapter.updateProductDetails(product)
    }

    override fun removeProduct(productId: Long) {
        // Removal goes by product id, not by position.
        wantAdapter.removeProductById(productId)
    }

    override fun addProduct(product: ProductInfoResponse) {
        wantAdapter.addProduct(product)
    }
}
