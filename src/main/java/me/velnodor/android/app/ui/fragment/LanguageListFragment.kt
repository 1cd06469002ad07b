/*
 * Shows a bottom-sheet list of countries and reports the user's pick to the host activity.
 * onCreate injects the presenter and passes it the "TYPE_LANGUAGE_CODE" argument, and the
 * presenter then calls showLanguages to fill languagesAdapter. A tap runs the adapter's
 * clickListener. It uses that same argument to choose which OnLanguageClickListener method gets
 * the code, then closes the sheet.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import me.velnodor.android.app.data.entities.responses.Country
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.LanguageListPresenter
import me.velnodor.android.app.presentation.view.LanguageListView
import me.velnodor.android.app.ui.adapter.LanguageAdapter
import me.velnodor.android.app.utils.MvpAppCompatBottomSheetDialogFragment
import me.velnodor.android.databinding.FragmentLanguageListBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class LanguageListFragment: MvpAppCompatBottomSheetDialogFragment(), LanguageListView {

    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws outside that
     * window.
     */
    private var _binding: FragmentLanguageListBinding? = null

    @Inject
    @InjectPresenter
    lateinit var mLanguageListPresenter: LanguageListPresenter

    private val binding get() = _binding!!

    /**
     * Must be assigned before onViewCreated or showLanguages runs, because both read it without a
     * check.
     */
    lateinit var languagesAdapter: LanguageAdapter

    @ProvidePresenter
    fun getPresenter(): LanguageListPresenter = mLanguageListPresenter

    override fun showLanguages(languages: List<Country>) {
        languagesAdapter.addLanguages(languages)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate, because the Moxy delegate started there
        // asks getPresenter for the presenter, and reading the lateinit field any earlier would
        // throw.
        componentManager().settingsComponent.componentInstance.injectLanguageListFragment(this@LanguageListFragment)
        super.onCreate(savedInstanceState)
        setupBottomSheet()

        // With the empty bundle from newInstance the key is absent, so setType is never called.
        arguments?.let {
            it.getString("TYPE_LANGUAGE_CODE")?.let { type ->
                mLanguageListPresenter.setType(type)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLanguageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = languagesAdapter

        // "language", "store" and "cinema" each go to their own listener method, and any other or
        // missing type fires no callback while the sheet still closes. The host activity must
        // implement OnLanguageClickListener, or the cast throws ClassCastException.
        languagesAdapter.clickListener = { code ->
            when(arguments?.get("TYPE_LANGUAGE_CODE")) {
                "language" -> {
                    (activity as OnLanguageClickListener).onLanguageSelected(code)
                }
                "store" -> {
                    (activity as OnLanguageClickListener).onStoreSelected(code)
                }
                "cinema" -> {
                    (activity as OnLanguageClickListener).onCinemaSelected(code)
                }
            }

            dismiss()
        }
    }


    companion object {
        fun newInstance(): LanguageListFragment {
            val args = Bundle()
            val fragment = LanguageListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The host activity implements this, and each method receives the code of the tapped row.
     */
    interface OnLanguageClickListener {
        fun onLanguageSelected(languageCode: String)
        fun onStoreSelected(storefrontCode: String)
        fun onCinemaSelected(cinemaCode: String)
    }
}
