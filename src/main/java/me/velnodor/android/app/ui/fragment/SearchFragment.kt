/*
 * Search screen built on Moxy: user input is forwarded to SearchPresenter, which drives the screen
 * back through the SearchView overrides. Dagger injection in onCreate must finish before Moxy
 * fetches the presenter through providePresenter. onViewCreated builds two type tabs, attaches the
 * horizontal poster list with its click callbacks, and streams debounced query text to the
 * presenter. The presenter then switches between search and suggest mode, toggles the progress,
 * empty and title views, and pushes results into showData. View state is released in
 * onDestroyView, and the injected component in onDestroy.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.SearchPresenter
import me.velnodor.android.app.presentation.view.SearchView
import me.velnodor.android.app.ui.adapter.PosterAdapter
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.focusAndShowKeyboard
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.hideKeyboard
import me.velnodor.android.app.utils.invisible
import me.velnodor.android.app.utils.toSharedViewObject
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentSearchBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import timber.log.Timber

class SearchFragment : MvpAppCompatFragment(), SearchView {

    private var binding: FragmentSearchBinding? = null

    @Inject
    lateinit var posterAdapter: PosterAdapter
    private var layoutManager: LinearLayoutManager? = null
    private var smoothScroller: LinearSmoothScroller? = null

    @Inject
    @InjectPresenter
    lateinit var mSearchPresenter: SearchPresenter

    private val disposables = CompositeDisposable()

    @ProvidePresenter
    fun providePresenter(): SearchPresenter = mSearchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because Moxy's delegate resolves presenters there
        // through providePresenter, and mSearchPresenter would still be uninitialized otherwise.
        componentManager().searchComponent.componentInstance.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        // This is the counterpart of the inject call in onCreate: the search component is cleared
        // once per fragment, not on each view teardown.
        disposables.clearDisposables()
        componentManager().searchComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the container usable, so the text subscription added by
        // the next onViewCreated still runs.
        disposables.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            // Starting from an empty strip with no listeners means the code below leaves exactly
            // two tabs, movies at index 0 and shows at index 1, and one selection listener.
            tabLayout.removeAllTabs()
            tabLayout.clearOnTabSelectedListeners()

            tabLayout.newTab()
                .setCustomView(R.layout.search_tab_item).run {
                    customView?.findViewById<TextView>(R.id.title)?.text = resources.getText(R.string.movies)
                    // The click is taken on the custom view, so selecting the tab and sending the
                    // type string to the presenter happen together; the tab strip's own selection
                    // never calls selectType.
                    customView?.setOnClickListener {
                        this.select()
                        mSearchPresenter.selectType("movies")
                    }
                    tabLayout.addTab(this)
                }

            tabLayout.newTab()
                .setCustomView(R.layout.search_tab_item).run {
                    customView?.findViewById<TextView>(R.id.title)?.text = resources.getText(R.string.tv_shows)
                    customView?.setOnClickListener {
                        this.select()
                        mSearchPresenter.selectType("shows")
                    }
                    tabLayout.addTab(this)
                }

            // Sets the indicator background of the tab's custom view
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<View>(R.id.indicator)?.also {
                        it.setBackground(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.bg_tab_indicator_selected
                            )
                        )
                    }
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<View>(R.id.indicator)?.also {
                        it.setBackground(
                            ContextCompat.getDrawable(
                                context!!,
                                R.drawable.bg_tab_indicator_selected
                            )
                        )
                    }
                }

                // Only the tab being left gets the transparent background; reselecting the current
                // tab keeps its selected drawable.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<View>(R.id.indicator)?.also {
                        it.setBackground(
                            ResourcesCompat.getDrawable(
                                resources,
                                android.R.color.transparent,
                                context?.theme
                            )
                        )
                    }
                }
            })

            // This fires onTabSelected for the movies tab because the listener is already
            // attached, but the custom-view click does not run, so no type reaches the presenter
            // here.
            tabLayout.getTabAt(0)?.select()

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            resultsList.also {
                if (it.layoutManager == null) {
                    it.layoutManager = layoutManager
                }
                it.adapter = posterAdapter
            }

            posterAdapter.run {
                showEpisodeCounter = false
                // Clicks hide the keyboard first, and a product without an id is ignored;
                // otherwise the presenter gets the id, a shared-view object for the clicked view
                // labelled with the poster path, and the adapter position.
                itemClickListener = { view, product, position ->
                    queryText.hideKeyboard()
                    product.product?.id?.also {
                        mSearchPresenter.onItemClick(it, view.toSharedViewObject().apply { label = product.posterFullPath }, position)
                    }
                }
                itemLongClickListener = { product, type, position ->
                    queryText.hideKeyboard()
                    mSearchPresenter.onItemLongClick(product, type, position)
                }
            }

            // textChanges emits the current text on subscribe and then on every edit, so an empty
            // query also reaches the presenter. debounce passes a value only after 600 ms without
            // another: typing "ab" with a 300 ms gap yields one search("ab"), 600 ms after the b.
            // observeOn is needed because debounce emits off the main thread.
            queryText.also { queryText ->
                queryText.focusAndShowKeyboard()
                // The search key is reported as handled so the editor does nothing else with it;
                // searching is driven only by the text stream.
                queryText.setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> true
                        else -> false
                    }
                }

                // Passes the typed query to the presenter
                disposables.add(
                    RxTextView.textChanges(queryText)
                        .map { it.toString() }
                        .debounce(600, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ mSearchPresenter.search(it) }, { Timber.e(it) })
                )
            }

            // Cancel works in two steps. With text present it clears the field, which reaches the
            // presenter as search("") after the debounce. With an empty field it hides the
            // keyboard and ends the search.
            cancelText.setOnClickListener {
                if (queryText.length() == 0) {
                    queryText.hideKeyboard()
                    mSearchPresenter.cancelSearch()
                } else {
                    queryText.editableText.clear()
                }
            }

            // SNAP_TO_START aligns the target item with the start edge of the list, so showData
            // brings item 0 fully back into view.
            smoothScroller = object : LinearSmoothScroller(context) {
                override fun getHorizontalSnapPreference(): Int {
                    return LinearSmoothScroller.SNAP_TO_START
                }
            }
        }
    }

    /**
     * In search mode the tabs and the progress area are shown and the adapter uses view type 1;
     * setSuggestViewAdapter reverses this with type 2.
     */
    override fun setSearchViewAdapter() {
        with(binding!!) {
            tabLayout.visible()
            progressLayout.visible()
        }
        posterAdapter.viewType = 1
    }

    override fun hideSuggestTitle() {
        with(binding!!) {
            titleText.invisible()
            tabLayout.visible()
        }
    }

    /**
     * The whole list is replaced, then scrolled back to the first item, and the layout animation
     * is rerun so each result set starts from the beginning.
     */
    override fun showData(results: List<ProductInfoResponse>) {
        posterAdapter.replaceProducts(results)
        smoothScroller?.targetPosition = 0
        layoutManager?.startSmoothScroll(smoothScroller)
        binding!!.resultsList.scheduleLayoutAnimation()
    }

    override fun setSuggestViewAdapter() {
        with(binding!!) {
            tabLayout.invisible()
            progressLayout.gone()
        }
        posterAdapter.viewType = 2
    }

    override fun hideEmptyMessage() {
        binding!!.emptyText.gone()
    }

    override fun showSuggestTitle() {
        with(binding!!) {
            tabLayout.invisible()
            titleText.visible()
            titleText.text = getText(R.string.suggest_title)
        }
    }

    override fun hideProgress() {
        with(binding!!) {
            progressBar.invisible()
            cancelText.visible()
        }
    }

    override fun showEmptyMessage() {
        with(binding!!) {
            emptyText.text = getText(R.string.nothing_is_found)
            emptyText.visible()
        }
    }

    override fun showProgress() {
        with(binding!!) {
            progressBar.visible()
            cancelText.invisible()
        }
    }

    /**
     * Unlike showData, this neither scrolls nor reruns the layout animation.
     */
    override fun updateProduct(product: ProductInfoResponse) {
        posterAdapter.replaceProduct(product)
    }

    companion object {
        fun newInstance(): SearchFragment {
            val args = Bundle()
            val fragment = SearchFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
