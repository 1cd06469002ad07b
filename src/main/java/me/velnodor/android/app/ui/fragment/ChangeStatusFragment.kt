/*
 * Shows a bottom sheet for moving a product between the user's want, watching and watched lists,
 * driven by a Moxy presenter injected from the dialog component. onCreate injects, then passes the
 * bundle's source, ratings, status, dialog type and product id to the presenter. The presenter
 * calls back setStatus to choose which buttons appear and closeDialog to dismiss. Every button
 * click reads "REVIEW_PRODUCT_ID" from the arguments again and forwards it to the presenter.
 * onDestroy clears the shared dialog component.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import me.velnodor.android.R
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.ChangeStatusPresenter
import me.velnodor.android.app.presentation.view.ChangeStatusView
import me.velnodor.android.app.utils.MvpAppCompatBottomSheetDialogFragment
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentChangeStatusProductBinding
import moxy.presenter.InjectPresenter

class ChangeStatusFragment : MvpAppCompatBottomSheetDialogFragment(), ChangeStatusView {
    private var _binding: FragmentChangeStatusProductBinding? = null

    @InjectPresenter
    @Inject
    lateinit var changeStatusPresenter: ChangeStatusPresenter

    private val binding get() = _binding!!

    companion object {

        /**
         * The caller's bundle becomes the arguments unchanged. It must carry the keys onCreate
         * reads: "bundle_status", "bundle_type", "REVIEW_PRODUCT_ID", "analytic_category",
         * "predicted_rating" and "velnodor_rating".
         */
        fun newInstance(data: Bundle): ChangeStatusFragment {
            val fragment = ChangeStatusFragment()
            fragment.arguments = data
            return fragment
        }
    }

    private fun onWantClick(
        dialogType: String,
        view: View,
    ) {
        // getLong yields 0 when the key is missing and null only when there are no arguments. The
        // boolean is true only when the dialog type is exactly "show".
        changeStatusPresenter.wantClick(arguments?.getLong("REVIEW_PRODUCT_ID"), dialogType == "show")
    }

    private fun onWatchClick(
        dialogType: String,
        view: View,
    ) {
        changeStatusPresenter.watchedClick(arguments?.getLong("REVIEW_PRODUCT_ID"), dialogType == "show")
    }

    private fun onRemoveClick(view: View) {
        changeStatusPresenter.removeClick(arguments?.getLong("REVIEW_PRODUCT_ID"))
    }

    private fun onEditReviewClick(view: View) {
        changeStatusPresenter.onEditClick(arguments?.getLong("REVIEW_PRODUCT_ID"))
    }

    /**
     * Called by the presenter binder, so Moxy uses this injected presenter instead of creating its
     * own.
     */
    fun providePresenter() = changeStatusPresenter

    override fun closeDialog() {
        dialog?.dismiss()
    }

    override fun setStatus(
        status: String?,
        dialogType: String,
    ) {
        // Each case only makes buttons visible. A null status shows want and watch; "want" shows
        // remove and watch; "watched" or "watching" shows want and remove, plus edit review unless
        // the type is "show". Any other status makes no button visible but still gets the
        // listeners below.
        if (status != null) {
            when (status) {
                "watched", "watching" -> {
                    binding.wantButton.visible()
                    binding.removeButton.visible()
                    if (dialogType != "show") {
                        binding.editReviewButton.visible()
                    }
                    // string resource ids for the remove button label
                    binding.removeButton.text = if (status == "watched") getText(R.string.remove_from_watched) else getText(R.string.remove_from_watching)
                }
                "want" -> {
                    binding.removeButton.visible()
                    binding.watchButton.visible()
                    binding.removeButton.text = getText(R.string.remove_from_want)
                }
            }
        } else {
            binding.wantButton.visible()
            binding.watchButton.visible()
        }

        // Listeners are bound again on every setStatus call, so they capture the dialogType of the
        // latest call.
        binding.wantButton.setOnClickListener { onWantClick(dialogType, it) }
        binding.watchButton.setOnClickListener { onWatchClick(dialogType, it) }
        binding.removeButton.setOnClickListener { onRemoveClick(it) }
        binding.editReviewButton.setOnClickListener { onEditReviewClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and setupBottomSheet, because the binder's providePresenter
        // returns this injected field.
        componentManager().dialogComponent
            .componentInstance
            .injectChangeStatusFragment(this)

        super.onCreate(savedInstanceState)
        setupBottomSheet()
        val status = arguments?.getString("bundle_status")
        val dialogType = arguments?.getString("bundle_type")
        // Null only when arguments is null, and in that case setData is skipped. A missing key
        // alone gives 0, not null.
        val id = arguments?.getLong("REVIEW_PRODUCT_ID")
        changeStatusPresenter.setSource(arguments?.getString("analytic_category"))
        changeStatusPresenter.setPredictedRating(arguments?.getString("predicted_rating"))
        changeStatusPresenter.setVelnodorRating(arguments?.getString("velnodor_rating"))
        changeStatusPresenter.setStatus(arguments?.getString("bundle_status"))

        if (null != id) {
            changeStatusPresenter.setData(status, dialogType, id)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentChangeStatusProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Clears the dialog component used for injection in onCreate; ChangeStatusShowFragment
        // injects from and clears the same component.
        componentManager().dialogComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
