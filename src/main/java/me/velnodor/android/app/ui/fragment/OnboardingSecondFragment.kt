/*
 * Shows one onboarding page whose only work is loading the badges_second drawable into badgeImage
 * with rounded corners. The view binding lives from onCreateView to onDestroyView, and Moxy fills
 * mOnboardingSecondPresenter through its binder.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import me.velnodor.android.R
import me.velnodor.android.app.presentation.presenter.OnboardingSecondPresenter
import me.velnodor.android.app.presentation.view.OnboardingSecondView
import me.velnodor.android.databinding.FragmentOnboardingSecondBinding

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class OnboardingSecondFragment :
    MvpAppCompatFragment(),
    OnboardingSecondView {

    companion object {
        fun newInstance() = OnboardingSecondFragment()
    }

    @InjectPresenter
    lateinit var mOnboardingSecondPresenter: OnboardingSecondPresenter

    private var _binding: FragmentOnboardingSecondBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, since
     * _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingSecondBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view tree while the fragment itself may still live.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Radius 64 and margin 0 are raw pixels, so the rounding does not scale with screen
        // density.
        Glide.with(requireContext())
            .load(R.drawable.badges_second)
            .transform(RoundedCornersTransformation(64, 0))
            .into(binding.badgeImage)
    }
}
