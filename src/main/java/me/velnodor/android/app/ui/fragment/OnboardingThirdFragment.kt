/*
 * Shows an onboarding page that only loads the badges_third drawable into badgeImage with rounded
 * corners. Moxy supplies mOnboardingThirdPresenter through its binder, and the view binding is
 * valid only between onCreateView and onDestroyView.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import me.velnodor.android.R
import me.velnodor.android.app.presentation.presenter.OnboardingThirdPresenter
import me.velnodor.android.app.presentation.view.OnboardingThirdView
import me.velnodor.android.databinding.FragmentOnboardingThirdBinding

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class OnboardingThirdFragment :
    MvpAppCompatFragment(),
    OnboardingThirdView {

    companion object {
        /**
         * Attaches an empty arguments Bundle, so arguments is non-null for this fragment even
         * though it carries no keys.
         */
        fun newInstance() = OnboardingThirdFragment().apply {
            arguments = Bundle()
        }
    }

    @InjectPresenter
    lateinit var mOnboardingThirdPresenter: OnboardingThirdPresenter

    private var _binding: FragmentOnboardingThirdBinding? = null
    /**
     * Throws NullPointerException outside the view lifecycle, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingThirdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Radius 64 and margin 0 are raw pixels, so the rounded corners keep the same pixel size
        // on every screen density.
        Glide.with(requireContext())
            .load(R.drawable.badges_third)
            .transform(RoundedCornersTransformation(64, 0))
            .into(binding.badgeImage)
    }

}
