/*
 * Shows a vertical list of explore widgets driven by an ExploreShowsPresenter, with the same
 * wiring as ExploreFragment. It is injected through the shared exploreComponent, using
 * injectExploreShowsFragment. Injection must happen before super.onCreate so that Moxy, via
 * getPresenterInstance, receives the injected presenter. Adapter click callbacks become presenter
 * navigation, like or refresh calls. The presenter's view callbacks update the adapter, the scroll
 * position and the refresh indicator.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import me.velnodor.android.app.data.entities.local.WidgetLocal
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.Selection
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.ExploreShowsPresenter
import me.velnodor.android.app.presentation.view.ExploreShowsView
import me.velnodor.android.app.ui.ScrollToTop
import me.velnodor.android.app.ui.adapter.ExploreAdapter
import me.velnodor.android.app.utils.toSharedViewObject
import me.velnodor.android.databinding.FragmentExploreShowsBinding

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ExploreShowsFragment : MvpAppCompatFragment(), ExploreShowsView, ScrollToTop {

    companion object {

        /**
         * Unlike ExploreFragment.newInstance, this sets no arguments bundle, so arguments stays
         * null.
         */
        fun newInstance() = ExploreShowsFragment()
    }

    /**
     * Dagger sets this field in onCreate, and Moxy uses it through getPresenterInstance instead of
     * creating a presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var mExplorePresenter: ExploreShowsPresenter

    private var _binding: FragmentExploreShowsBinding? = null

    /**
     * This throws a NullPointerException if accessed before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * This must be assigned before onViewCreated, because there it becomes the RecyclerView
     * adapter and receives every click listener.
     */
    lateinit var exploreAdapter: ExploreAdapter

    @ProvidePresenter
    fun getPresenterInstance(): ExploreShowsPresenter = mExplorePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the same exploreComponent that ExploreFragment injects from and clears.
        componentManager().exploreComponent.let {
            it.componentInstance.injectExploreShowsFragment(this)

        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentExploreShowsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Clears the same exploreComponent that ExploreFragment also clears in its own onDestroy.
        componentManager().exploreComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding after the view is destroyed keeps the old view tree from being
        // held by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ExploreShowsFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@ExploreShowsFragment.exploreAdapter
        }
        // The isReviewed flag is unused. The view is wrapped with toSharedViewObject, and its
        // label is set before it is handed to openProduct.
        exploreAdapter.itemClickListener = { itemView, id, isReviewed, label, position, source  ->
            mExplorePresenter.openProduct(id, itemView.toSharedViewObject().apply {
                this.label = label
            }, position, source)
        }

        exploreAdapter.categoryClickListener = { id, status, type, position, source ->
            mExplorePresenter.openChangeStatus(id, status, type, position, source)
        }

        exploreAdapter.videoClickListener = {
            _, trailerUrl, productId, position, source ->
            mExplorePresenter.openVideo(trailerUrl, productId, position, source)
        }

        // A null id from the adapter throws a NullPointerException here.
        exploreAdapter.counterClickListener = { _, id, position, liked, source ->
            mExplorePresenter.likeCollection(id!!, liked, position, source)
        }

        // A null id or name throws here, while a null emoji is allowed through.
        exploreAdapter.selectionClickListener = { _, id, position, name, emoji, source ->
            mExplorePresenter.openCollection(id!!, name!!, emoji, position, source)
        }

        // Pull-to-refresh reloads everything through getExplore. The presenter later ends the
        // spinner via showLoading.
        binding.swipeRefresh.setOnRefreshListener { mExplorePresenter.getExplore() }
    }

    override fun updateElement(productInfoResponse: ProductInfoResponse) {
        exploreAdapter.updateProductInfo(productInfoResponse)
    }

    override fun addData(widgets: ArrayList<WidgetLocal>) {
        exploreAdapter.setWidgets(widgets)
    }

    override fun updateSelection(selection: Selection) {
        exploreAdapter.updateSelection(selection)
    }

    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun showLoading(visible: Boolean) {
        binding.swipeRefresh.isRefreshing = visible
    }
}
