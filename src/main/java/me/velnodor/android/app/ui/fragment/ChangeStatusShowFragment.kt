/*
 * Shows a bottom sheet listing status actions for a product as rows in a RecyclerView, driven by a
 * Moxy presenter and an adapter, both injected from the dialog component. onCreate injects, then
 * hands the ratings, product type, id and dialog type to the presenter. The presenter pushes rows
 * back through setData and closes the sheet through closeDialog. Each row click arrives as a
 * string id, which onViewCreated maps to one presenter action. The edit review request goes to the
 * hosting context through ChangeStatusClickListener.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.ChangeStatusShowPresenter
import me.velnodor.android.app.presentation.view.ChangeStatusShowView
import me.velnodor.android.app.ui.adapter.ChangeStatusAdapter
import me.velnodor.android.app.ui.models.ChangeStatusViewModel
import me.velnodor.android.app.utils.MvpAppCompatBottomSheetDialogFragment
import me.velnodor.android.databinding.FragmentChangeStatusShowProductBinding
import moxy.presenter.InjectPresenter
import timber.log.Timber

class ChangeStatusShowFragment : MvpAppCompatBottomSheetDialogFragment(), ChangeStatusShowView {
    /**
     * Implemented by the hosting context; showEditReviewDialog reaches it by casting context.
     */
    interface ChangeStatusClickListener {
        fun onChangeStatusClick()
    }

    private var _binding: FragmentChangeStatusShowProductBinding? = null

    @InjectPresenter
    @Inject
    lateinit var changeStatusPresenter: ChangeStatusShowPresenter
    private val binding get() = _binding!!

    @Inject
    lateinit var changeStatusAdapter: ChangeStatusAdapter

    companion object {
        fun newInstance(data: Bundle): ChangeStatusShowFragment {
            val fragment = ChangeStatusShowFragment()
            fragment.arguments = data
            return fragment
        }
    }

    fun providePresenter() = changeStatusPresenter

    override fun showEditReviewDialog() {
        // If the context does not implement the listener, or is null, the cast throws. The
        // exception is only logged, so the request has no effect.
        try {
            (context as ChangeStatusClickListener).onChangeStatusClick()
        } catch (cce: Exception) {
            Timber.e(cce)
        }
    }

    override fun setData(newViews: List<ChangeStatusViewModel.ChangeStatusView>) {
        changeStatusAdapter.replaceItems(newViews)
    }

    override fun closeDialog() {
        dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        componentManager().dialogComponent
            .componentInstance
            .injectChangeStatusShowFragment(this)

        super.onCreate(savedInstanceState)
        setupBottomSheet()
        // setData takes the type from "bundle_type" and the dialog type from "dialog_type"; the
        // presenter reads the user's status from the server.
        val productType = arguments?.getString("bundle_type")
        // getLong gives 0 for a missing key, so id is null only when there are no arguments. In
        // that case the presenter receives no data at all.
        val id = arguments?.getLong("REVIEW_PRODUCT_ID")
        val dialogType = arguments?.getString("dialog_type")

        if (null != id) {
            // The ratings are assigned before setData, so they are already set when it runs.
            changeStatusPresenter.predictedRating = arguments?.getString("predicted_rating")
            changeStatusPresenter.velnodorRating = arguments?.getString("velnodor_rating")
            changeStatusPresenter.setData(productType, id, dialogType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentChangeStatusShowProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Clears the dialog component that injected both the adapter and the presenter;
        // ChangeStatusFragment clears the same component.
        componentManager().dialogComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = changeStatusAdapter
        }
        // The second argument is ignored, and any id not listed falls through with no effect.
        // "cancel" closes the sheet without calling the presenter.
        changeStatusAdapter.itemClickListener = { idView, _ ->
            when (idView) {
                "watched_all_episodes" -> changeStatusPresenter.watchedAllEpisodes()
                "unwatched_all_episodes" -> changeStatusPresenter.unwatchedAllEpisodes()
                "notifications_on" -> changeStatusPresenter.enableNotification(true)
                "notifications_off" -> changeStatusPresenter.enableNotification(false)
                "watching_add" -> changeStatusPresenter.watchingClick()
                "watched_add" -> changeStatusPresenter.watchedClick()
                "want_add" -> changeStatusPresenter.wantClick()
                "remove" -> changeStatusPresenter.removeClick()
                "cancel" -> closeDialog()
            }
        }
    }
}
