/*
 * Shows the chosen release country and online store and opens a picker for each. onCreate injects
 * the presenter before super.onCreate, so the field is already set when Moxy calls getPresenter.
 * The presenter pushes text in through setReleaseCountry and setOnlineStore. onViewCreated wires
 * three clicks, and each one only calls a presenter method.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.LanguageSettingsPresenter
import me.velnodor.android.app.presentation.view.LanguageSettingsView
import me.velnodor.android.databinding.FragmentLanguageSettingsBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class LanguageSettingsFragment : MvpAppCompatFragment(), LanguageSettingsView {

    /**
     * Set in onCreateView and cleared in onDestroyView, and binding throws while it is null.
     */
    private var _binding: FragmentLanguageSettingsBinding? = null
    private val binding get() = _binding!!
    @Inject
    @InjectPresenter
    lateinit var languageSettingsPresenter: LanguageSettingsPresenter

    @ProvidePresenter
    fun getPresenter() = languageSettingsPresenter

    /**
     * The release country is written into titleText.
     */
    override fun setReleaseCountry(releaseCountry: String) {
        binding.titleText.text = releaseCountry
    }

    /**
     * The store name is written into textView2.
     */
    override fun setOnlineStore(store: String) {
        binding.textView2.text = store;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        componentManager().settingsComponent.componentInstance.injectLanguageSettingsFragment(this@LanguageSettingsFragment)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLanguageSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation icon asks the presenter to go back.
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // group2 opens the store country list, and group opens the release country list.
        binding.group2.setOnClickListener { onFirstActionClick(it) }
        binding.group.setOnClickListener { onSecondActionClick(it) }

    }

    private fun onNavigationClick(view: View) {
        languageSettingsPresenter.goBack()
    }

    private fun onFirstActionClick(view: View) {
        languageSettingsPresenter.openStoreCountries()
    }

    private fun onSecondActionClick(view: View) {
        languageSettingsPresenter.openReleaseCountries()
    }


    companion object {
        fun newInstance(): LanguageSettingsFragment {
            val args = Bundle()
            val fragment = LanguageSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
