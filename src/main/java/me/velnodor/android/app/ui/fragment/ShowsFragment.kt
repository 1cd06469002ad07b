/*
 * Shows a two-column grid of products for one profile and forwards user actions to a Moxy
 * presenter, which drives the screen through the ShowsView callbacks. Dagger injection in
 * onCreate, keyed by the profile arguments, supplies the presenter, and createPresenter then
 * configures it with the same arguments. The view binding lives only between onCreateView and
 * onDestroyView, while the CompositeDisposable lives until onDestroy. The import-click
 * subscription belongs to one view, so it is tracked separately and disposed with that view.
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
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.ShowsPresenter
import me.velnodor.android.app.presentation.view.ShowsView
import me.velnodor.android.app.ui.ScrollToTop
import me.velnodor.android.app.ui.adapter.PosterAdapter
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.toSharedViewObject
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentShowsBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ShowsFragment : MvpAppCompatFragment(), ShowsView, ScrollToTop {

    @Inject
    @InjectPresenter
    lateinit var mShowsPresenter: ShowsPresenter

    /**
     * Moxy calls this while creating the presenter, so mShowsPresenter must already be injected.
     * With no arguments bundle the id becomes 0L and the name null, and a bundle without the id
     * key also yields 0.
     */
    @Suppress("unused")
    @ProvidePresenter
    fun createPresenter(): ShowsPresenter {
        return mShowsPresenter.apply {
            profileId = arguments?.getLong("profile_id") ?: 0L
            profileName = arguments?.getString("profile_uri")
        }
    }

    /**
     * Must be assigned before onViewCreated and before the presenter calls setData,
     * updateSelfProduct or clearList, or the lateinit access throws.
     */
    lateinit var showsAdapter: PosterAdapter
    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so the import-click stream alone can be swapped or dropped
     * without clearing the other subscriptions.
     */
    private var importClickDisposable: Disposable? = null

    private var binding: FragmentShowsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val b get() = binding!!

    companion object {
        fun newInstance(args: Bundle): ShowsFragment {
            val fragment = ShowsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Callable when no view exists, because the null check avoids the exception b would throw
     * before onCreateView or after onDestroyView.
     */
    override fun scrollToTop() {
        if (binding != null) {
            b.recyclerView.scrollToPosition(0)
        }
    }

    override fun setData(data: MutableList<ProductInfoResponse>) {
        showsAdapter.updateProducts(data)
    }

    /**
     * Clearing the click listener detaches the one RxView.clicks installed, so taps stop reaching
     * onImportClicked while the subscription itself stays in disposables.
     */
    override fun hideEmptyList() {
        b.importLayout.gone()
        b.emptyList.gone()
        b.textView2.setOnClickListener(null)
    }

    override fun showEmptyList(show: Boolean) {
        if (show) {
            b.importLayout.visible()
            b.emptyList.gone()
            // CompositeDisposable.remove also disposes, so a repeated showEmptyList(true) never
            // leaves two click streams calling onImportClicked.
            importClickDisposable?.let { disposables.remove(it) }
            // throttleFirst passes the first tap and drops the rest for two seconds, so taps at 0
            // s, 0.5 s and 2.1 s call onImportClicked twice.
            importClickDisposable = RxView.clicks(b.textView2)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                mShowsPresenter.onImportClicked()
                            }
                            .also { disposables.add(it) }
        } else {
            b.importLayout.gone()
            b.emptyList.visible()
            b.textView2.setOnClickListener(null)
        }
    }

    override fun updateSelfProduct(productInfoResponse: ProductInfoResponse) {
        showsAdapter.updateProductDetails(productInfoResponse)
    }

    override fun clearList() {
        showsAdapter.clearProducts()
    }

    /**
     * Injection runs before super.onCreate so the lateinit presenter is set when Moxy calls
     * createPresenter. The component key joins both arguments, so id 42 and profile_uri "abc" give
     * "profile42abc".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        componentManager().profileComponent.getInstance(
                "profile${arguments?.getLong("profile_id")}${
                    arguments?.getString("profile_uri")
                }"
        ).injectShows(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowsBinding.inflate(inflater, container, false)
        return b.root
    }

    /**
     * Remaining subscriptions are cleared here, on final destroy; the import click subscription is
     * released in onDestroyView.
     */
    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    /**
     * Removing the stream from the composite disposes the subscription bound to this view's
     * textView2, and nulling binding releases the view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        importClickDisposable?.let { disposables.remove(it) }
        importClickDisposable = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = GridLayoutManager(
                context,
                2
        )
        b.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = showsAdapter
            // The cache size is a view count derived from pixels, so a screen 1920 px tall keeps
            // up to 960 off-screen item views before recycling them.
            setItemViewCacheSize(resources.displayMetrics.heightPixels / 2)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Runs on every scroll and also after layouts with dx = dy = 0, and passes the
                // attached child count, the total item count and the first visible position.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    mShowsPresenter.onScrolled(
                            layoutManager.childCount,
                            layoutManager.itemCount,
                            layoutManager.findFirstVisibleItemPosition()
                    )
                }
            })
        }
        showsAdapter.showEpisodeCounter = false
        // The shared-element object is labelled with the poster path before it goes to the
        // presenter together with the item position.
        showsAdapter.itemClickListener = { v, product, position ->
            val sharedViewObject = v.toSharedViewObject()
            sharedViewObject.label = product.posterFullPath
            mShowsPresenter.onProductClicked(product, sharedViewObject, position)
        }

        showsAdapter.itemLongClickListener = { product, productType, position ->
            mShowsPresenter.onChangeStatusClicked(product, productType, position)
        }
    }
}
