/*
 * Shows a bottom-sheet dialog that confirms unfollowing a user. The first text closes it. The
 * second reads "profile_id" from the arguments and asks the presenter to unfollow that profile.
 * The presenter reports success through unfollowUser, which dismisses the sheet. The dialog
 * component is injected in onCreate and cleared in onDestroy.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.FollowUserPresenter
import me.velnodor.android.app.presentation.view.FollowUserView
import me.velnodor.android.app.utils.MvpAppCompatBottomSheetDialogFragment
import me.velnodor.android.databinding.FragmentFollowUserBinding
import moxy.presenter.InjectPresenter

class FollowUserFragment : MvpAppCompatBottomSheetDialogFragment(), FollowUserView {

    @InjectPresenter
    @Inject
    lateinit var mFollowUserPresenter: FollowUserPresenter

    private var binding: FragmentFollowUserBinding? = null

    /**
     * Throws NullPointerException when called outside the span from onCreateView to onDestroyView.
     */
    private fun requireBinding(): FragmentFollowUserBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so Moxy finds the presenter set; setupBottomSheet runs after
        // the base dialog setup.
        componentManager().dialogComponent.componentInstance.injectFollowUserFragment(this)
        super.onCreate(savedInstanceState)
        setupBottomSheet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFollowUserBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().firstText.setOnClickListener { dismiss() }
        requireBinding().secondText.setOnClickListener {
            // With no arguments the tap does nothing; Bundle.getLong gives 0L when the key is
            // absent.
            arguments?.let {
                val profileId = it.getLong("profile_id")
                mFollowUserPresenter.unfollowUser(profileId)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the views are destroyed.
        binding = null
    }

    override fun onDestroy() {
        // Releases the dialog component at final destruction, after the presenter has been used.
        componentManager().dialogComponent.clear()
        super.onDestroy()
    }

    override fun unfollowUser() {
        // Reaching here means the presenter finished the unfollow, so the sheet closes.
        dismiss()
    }

    companion object {
        /**
         * The bundle is used as given; callers put the id under "profile_id" as a Long.
         */
        fun newInstance(bundle: Bundle): FollowUserFragment {
            val fragment = FollowUserFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Supplies the injected presenter to the Moxy binder.
     */
    fun provideMFollowUserPresenter(): FollowUserPresenter = mFollowUserPresenter
}
