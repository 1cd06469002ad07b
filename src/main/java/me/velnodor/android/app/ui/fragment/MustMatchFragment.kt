/*
 * A bottom sheet that shows up to three ratings read from its arguments: a match score with a
 * colored bar, an IMDb rating and a tomatoes percentage. A score whose value is 0 hides its row,
 * and several of those checks also hide matchDivider. The DI component is injected in onCreate and
 * cleared in onDestroy, so it is tied to the fragment's lifetime. Both tappable views only dismiss
 * the sheet.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import javax.inject.Inject
import me.velnodor.android.R
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.MustMatchPresenter
import me.velnodor.android.app.presentation.view.MustMatchView
import me.velnodor.android.app.utils.MvpAppCompatBottomSheetDialogFragment
import me.velnodor.android.app.utils.dpToPx
import me.velnodor.android.app.utils.gone
import me.velnodor.android.databinding.FragmentMustMatchBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class MustMatchFragment : MvpAppCompatBottomSheetDialogFragment(), MustMatchView {
    private var _binding: FragmentMustMatchBinding? = null
    private val binding get() = _binding!!

    @Inject
    @InjectPresenter
    lateinit var mMustMatchPresenter: MustMatchPresenter

    @ProvidePresenter
    fun getPresenter(): MustMatchPresenter = mMustMatchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        componentManager().mustMatchComponent.componentInstance.inject(this@MustMatchFragment)

        super.onCreate(savedInstanceState)
        setupBottomSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMustMatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        componentManager().mustMatchComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getFloat and getInt return 0 for an absent key, so these values are null only when
        // arguments itself is null.
        val predictedRate = arguments?.getFloat("predicted_rate")
        val velnodorRate = arguments?.getFloat("velnodor_rate")
        val imdbRate = arguments?.getFloat("imdb_rate")
        val tomatoesRate = arguments?.getInt("tomatoes_rate")

        // The predicted rate takes priority over the velnodor rate. When both are 0, the match row
        // and its divider are hidden.
        if (predictedRate != 0f) {
            // The score is shown multiplied by ten as a Float string, so 7.5 becomes "75.0".
            binding.hintText.text = (predictedRate?.times(10)).toString()

            if (predictedRate != null) {
                updateRatingViews(predictedRate)
            }

        } else if (velnodorRate != 0f) {
            binding.hintText.text = (velnodorRate?.times(10)).toString()

            if (velnodorRate != null) {
                updateRatingViews(velnodorRate)
            }
        } else {
            binding.matchDivider.gone()
            binding.matchLayout.gone()
        }

        // Any non-zero value is shown unchanged, so 8.1 displays as "8.1".
        if (imdbRate != null && imdbRate != 0f) {
            binding.labelText.text = imdbRate.toString()
        } else {
            binding.matchDivider.gone()
            binding.imdbLayout.gone()
        }

        // A value of 92 shows as "92%".
        if (tomatoesRate != null && tomatoesRate != 0){
            binding.badgeText.text = "${tomatoesRate}%"
        } else {
            binding.tomatoesLayout.gone()
        }

        // && binds tighter than ||, so the divider is hidden when tomatoesRate is null, when it is
        // 0 and imdbRate is null, or when imdbRate is 0.
        if (tomatoesRate == null || tomatoesRate == 0 && imdbRate == null || imdbRate == 0f) {
            binding.matchDivider.gone()
        }


        // Both views close the sheet the same way.
        binding.divider.setOnClickListener { onCloseClick(it) }
        binding.titleText.setOnClickListener { onDismissClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * Colors both score texts and sizes buttonDivider as a bar proportional to rate out of 10.
     */
    private fun updateRatingViews(rate: Float) {
        val labelRatingBackgroundRes: Int?
        val labelRatingColorRes: Int

        // 7.5 and up is green, 6 up to 7.5 is yellow and below 6 is red. A rate not above 0 keeps
        // the red text but gets no bar background.
        if (rate >= 7.5){
            labelRatingBackgroundRes = R.drawable.bg_rating_outstanding
            labelRatingColorRes = R.color.green_darker
        } else if (rate >= 6) {
            labelRatingBackgroundRes = R.drawable.bg_rating_medium
            labelRatingColorRes = R.color.yellow_dark_quaternary
        } else {
            labelRatingBackgroundRes = if (rate > 0) R.drawable.bg_rating_low else null
            labelRatingColorRes = R.color.red_light
        }

        binding.hintText.setTextColor(
            resources.getColor(labelRatingColorRes)
        )

        binding.footerText.setTextColor(
            resources.getColor(labelRatingColorRes)
        )

        binding.buttonDivider.background =
            if (labelRatingBackgroundRes != null) ContextCompat.getDrawable(requireContext(), labelRatingBackgroundRes) else null

        // Full screen width minus 66 dp, scaled by rate / 10. If 66.dpToPx gives 198 on a 1080 px
        // screen, a rate of 7.5 yields (1080 - 198) * 7.5 / 10 = 661.5, which is set as 661 px.
        val dividerWidth = (resources.displayMetrics.widthPixels - 66.dpToPx(resources.displayMetrics)) * rate / 10

        binding.buttonDivider.layoutParams.width = dividerWidth.toInt()
    }


    companion object {
        /**
         * The caller's bundle becomes the arguments without a copy. predicted_rate, velnodor_rate
         * and imdb_rate must be stored as floats and tomatoes_rate as an int; a key stored under
         * another type reads back as 0.
         */
        fun newInstance(bundle: Bundle): MustMatchFragment {
            val fragment = MustMatchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
