/*
 * Shows a bottom sheet for the user's phone number. Tapping the pick row pushes PickPhone into the
 * settings interactor's phoneRelay, and tapping the delete row pushes DeletePhone; each action
 * then dismisses the sheet. The interactor is injected from the settings component in onCreate.
 * The view binding exists only between onCreateView and onDestroyView. onViewCreated either wires
 * the delete row or hides it, depending on the "shared_user_phone" argument.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.domain.interactors.DeletePhone
import me.velnodor.android.app.domain.interactors.PickPhone
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.utils.MvpAppCompatBottomSheetDialogFragment
import me.velnodor.android.app.utils.gone
import me.velnodor.android.databinding.FragmentChangePhoneBinding

class ChangePhoneFragment : MvpAppCompatBottomSheetDialogFragment() {
    private var _binding: FragmentChangePhoneBinding? = null
    @Inject
    lateinit var mSettingsInteractor: ISettingsInteractor
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    companion object {

        /**
         * The bundle is empty, so the "shared_user_phone" flag is absent. getBoolean then returns
         * false, and onViewCreated hides the delete row.
         */
        fun newInstance(): ChangePhoneFragment {
            val args = Bundle()
            val fragment = ChangePhoneFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun onPickPhoneClick(view: View) {
        // The event goes out before dismiss closes the sheet.
        mSettingsInteractor.phoneRelay
            .accept(PickPhone)
        dismiss()
    }

    private fun onDeletePhoneClick(view: View) {
        mSettingsInteractor.phoneRelay
            .accept(DeletePhone)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and setupBottomSheet, so the interactor is set before
        // anything can reach it.
        componentManager().settingsComponent
            .componentInstance
            .injectChangePhoneFragment(this)

        super.onCreate(savedInstanceState)
        setupBottomSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangePhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep a reference to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textSecond.setOnClickListener { onPickPhoneClick(it) }
        val args = arguments
        // With no arguments neither branch runs, so the delete row keeps its layout visibility and
        // gets no click listener.
        if (null != args) {
            if (args.getBoolean("shared_user_phone")) {
                binding.deletePhoneText.setOnClickListener { onDeletePhoneClick(it) }
            } else {
                binding.deletePhoneText.gone()
            }
        }
    }
}
