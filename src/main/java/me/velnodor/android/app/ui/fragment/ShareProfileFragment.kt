/*
 * Bottom-sheet dialog with two actions on a profile link: one view asks the presenter to copy the
 * link, the other to share it. The presenter answers through shareProfile or closeDialog. The link
 * comes from the "shared_user_uri" argument and is set on the presenter when Moxy obtains it,
 * after Dagger injection in onCreate.
 */
package me.velnodor.android.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.ShareProfilePresenter
import me.velnodor.android.app.presentation.view.ShareProfileView
import me.velnodor.android.app.ui.widget.StatusBarListener
import me.velnodor.android.app.utils.MvpAppCompatBottomSheetDialogFragment
import me.velnodor.android.databinding.FragmentShareProfileBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import timber.log.Timber

class ShareProfileFragment : MvpAppCompatBottomSheetDialogFragment(), ShareProfileView {

    private var binding: FragmentShareProfileBinding? = null

    @Inject
    @InjectPresenter
    lateinit var shareProfilePresenter: ShareProfilePresenter

    @ProvidePresenter
    fun providePresenter(): ShareProfilePresenter =
        shareProfilePresenter.apply {
            // This runs when Moxy asks for the presenter, so link is set before the presenter is
            // used. It is null when the arguments lack the key or newInstance received null.
            link = arguments?.getString("shared_user_uri")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        componentManager().dialogComponent.componentInstance.injectShareProfileFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareProfileBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        componentManager().dialogComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // A dim amount of 0 leaves the content behind the sheet undimmed. The host is then asked
        // to refresh its status bar, and a host that is not a StatusBarListener only produces a
        // logged exception.
        dialog?.window?.setDimAmount(0F)
        try {
            (context as StatusBarListener).updateStatusBarStyle()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.group.setOnClickListener { shareProfilePresenter.copyLink() }
        binding!!.group2.setOnClickListener { shareProfilePresenter.shareProfile() }
    }

    override fun closeDialog() {
        dismiss()
    }

    override fun shareProfile(link: String) {
        // Sends the link as plain text through ACTION_SEND to whichever app handles it.
        Intent().run {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
            startActivity(this)
        }
    }

    companion object {
        fun newInstance(args: Bundle?): ShareProfileFragment {
            val fragment = ShareProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
