/*
 * Displays the first onboarding page, a single image with rounded corners loaded through Glide. No
 * DI is involved: Moxy creates the presenter through the binder with a plain constructor. The
 * fragment only inflates its layout and loads the image.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.velnodor.android.R
import me.velnodor.android.app.presentation.presenter.OnboardingFirstPresenter
import me.velnodor.android.app.presentation.view.OnboardingFirstView
import me.velnodor.android.databinding.FragmentOnboardingFirstBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class OnboardingFirstFragment : MvpAppCompatFragment(), OnboardingFirstView {
    /**
     * Valid from onCreateView until onDestroyView clears it, so no destroyed view is kept.
     */
    private var _binding: FragmentOnboardingFirstBinding? = null
    private val binding get() = _binding!!

    @InjectPresenter
    lateinit var mOnboardingFirstPresenter: OnboardingFirstPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingFirstBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RoundedCornersTransformation(64, 0) rounds the corners with a 64-pixel radius and no
        // margin.
        Glide.with(requireContext())
            .load(R.drawable.img_must_pick)
            .transform(RoundedCornersTransformation(64, 0))
            .into(binding.badgeImage)
    }

    companion object {
        fun newInstance(): OnboardingFirstFragment {
            val args = Bundle()
            val fragment = OnboardingFirstFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
