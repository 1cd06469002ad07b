/*
 * Shows a vertical list of stores for choosing a country, in one of two modes picked by the
 * country_type argument. The injected presenter receives the mode in createPresenter and pushes
 * the list and the current selection back through setData and markStore. Row taps send the chosen
 * code to updateCountry, and the toolbar icon calls exit. The binding exists only between
 * onCreateView and onDestroyView.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import me.velnodor.android.R
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.ui.models.StoreItemViewModel
import me.velnodor.android.app.presentation.presenter.StoreSettingsPresenter
import me.velnodor.android.app.presentation.view.StoreSettingsView
import me.velnodor.android.app.ui.adapter.StoreAdapter
import me.velnodor.android.databinding.FragmentStoresLayoutBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class StoreSettingsFragment : MvpAppCompatFragment(), StoreSettingsView {

    @Inject
    @InjectPresenter
    lateinit var storeSettingsPresenter: StoreSettingsPresenter

    /**
     * A missing country_type passes null to setMode.
     */
    @Suppress("unused")
    @ProvidePresenter
    fun createPresenter(): StoreSettingsPresenter {
        return storeSettingsPresenter.apply {
            setMode(arguments?.getString("country_type"))
        }
    }

    /**
     * Must be set before onViewCreated and before any presenter call to setData or markStore, or
     * the lateinit access throws.
     */
    lateinit var storeAdapter: StoreAdapter

    private var binding: FragmentStoresLayoutBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val b get() = binding!!

    companion object {
        fun newInstance(args: Bundle): StoreSettingsFragment {
            val fragment = StoreSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun markStore(storeCode: String) {
        storeAdapter.selectByCode(storeCode)
    }

    override fun setData(countries: MutableList<StoreItemViewModel.StoreView>) {
        storeAdapter.setStores(countries)
    }

    /**
     * Injection comes before super.onCreate so the presenter exists when Moxy invokes
     * createPresenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        componentManager().settingsComponent.componentInstance.injectStoreSettingsFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoresLayoutBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the two known modes retitle the toolbar, so any other value or a missing argument
        // keeps the title from the layout.
        arguments?.getString("country_type")?.let {
            when (it) {
                "country_store" -> b.toolbar.setTitle(R.string.country_store)
                "country_releases" -> b.toolbar.setTitle(R.string.country_releases)
            }
        }

        b.recyclerView.apply {
            adapter = storeAdapter
            layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
            )
        }
        // The click's second value is cast to String, so a store whose code is not a String throws
        // ClassCastException here.
        storeAdapter.setOnStoreClick { _, code, _ ->
            storeSettingsPresenter.updateCountry(code as String)
        }

        // The navigation icon closes the screen.
        b.toolbar.setNavigationOnClickListener {
            storeSettingsPresenter.exit()
        }
    }
}
