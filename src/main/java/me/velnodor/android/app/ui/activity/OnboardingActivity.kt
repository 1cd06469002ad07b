/*
 * Runs a three-page onboarding pager whose logic lives in a Moxy presenter that Dagger injects.
 * onCreate injects the presenter, inflates the binding and calls initViews. initViews builds the
 * pager, wires the taps and reports every page shown to the presenter while fading the indicator,
 * divider and overlay views. The presenter calls back through nextPage, which moves forward or
 * reports the end of the pager, and through startMainActivity, which leaves onboarding. The Dagger
 * component is dropped only when the activity is really finishing.
 */
package me.velnodor.android.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.OnboardingPresenter
import me.velnodor.android.app.presentation.view.OnboardingView
import me.velnodor.android.app.ui.adapter.ViewPagerAdapter
import me.velnodor.android.app.ui.fragment.OnboardingFirstFragment
import me.velnodor.android.app.ui.fragment.OnboardingSecondFragment
import me.velnodor.android.app.ui.fragment.OnboardingThirdFragment
import me.velnodor.android.databinding.ActivityOnboardingBinding
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OnboardingActivity : MvpAppCompatActivity(), OnboardingView {

    /**
     * Dagger fills this in onCreate before super.onCreate runs. Moxy then takes the same instance
     * through providePresenter, so injection has to come first.
     */
    @Inject
    @InjectPresenter
    lateinit var mOnboardingPresenter: OnboardingPresenter

    @ProvidePresenter
    fun providePresenter() = mOnboardingPresenter

    /**
     * Set in initViews. nextPage reads its count, so nextPage must not run before initViews.
     */
    lateinit var viewPagerAdapter: ViewPagerAdapter

    private lateinit var ui: ActivityOnboardingBinding

    private fun initViews(){
        // ViewPager does not call onPageSelected for the page it starts on, so page 0 is reported
        // here by hand once any saved page has been restored.
        ui.viewPager.post {
            if (ui.viewPager.currentItem == 0) {
                mOnboardingPresenter.onScreenShown(0)
                // Shows the indicator as onPageSelected does for page 0; the divider is left as it is.
                ui.indicatorView.alpha = 1f
            }
        }
        ui.titleText.setOnClickListener {
            mOnboardingPresenter.finishOnboarding()
        }
        // Passes the current page index (0 to 2) so the presenter knows where the user skipped
        // from.
        ui.nextButton.setOnClickListener {
            mOnboardingPresenter.skipOnboarding(ui.viewPager.currentItem)
        }

        // The order of addFragment sets the page indices (first 0, second 1, third 2). Both the
        // when in onPageSelected and the last-page check in nextPage depend on these indices.
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        viewPagerAdapter.addFragment(OnboardingFirstFragment.newInstance(), OnboardingFirstFragment::class.java.simpleName)
        viewPagerAdapter.addFragment(OnboardingSecondFragment.newInstance(), OnboardingSecondFragment::class.java.simpleName)
        viewPagerAdapter.addFragment(OnboardingThirdFragment.newInstance(), OnboardingThirdFragment::class.java.simpleName)
        ui.viewPager.adapter = viewPagerAdapter
        ui.viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Page 0 shows the indicator and hides the divider. Page 1 shows the divider and hides
            // the indicator and overlay. Page 2 hides the divider and shows the overlay, and
            // leaves the indicator at whatever alpha it already had, for example 0 when the user
            // arrives from page 1.
            override fun onPageSelected(position: Int) {
                mOnboardingPresenter.onScreenShown(position)
                when(position){
                    0 ->{
                        ui.indicatorView.animate()
                            .setDuration(150).alpha(1f)
                        ui.dividerView.animate()
                            .setDuration(300).alpha(0f)
                    }
                    1 -> {
                        ui.dividerView.animate()
                            .setDuration(150).alpha(1f)
                        ui.indicatorView.animate()
                            .setDuration(300).alpha(0f)
                        ui.overlayView.animate()
                            .setDuration(300).alpha(0f)



                    }
                    2 -> {
                        ui.dividerView.animate()
                            .setDuration(300).alpha(0f)
                        ui.overlayView.animate()
                            .setDuration(300).alpha(1f)

                    }
                }
            }

        })

    }

    /**
     * With three pages, count-1 is 2. From page 1 this smooth-scrolls to page 2. On page 2 it asks
     * the presenter for showUserPosition instead of moving.
     */
    override fun nextPage() {
        val count = viewPagerAdapter.count
        if(ui.viewPager.currentItem < count-1) {
            ui.viewPager.setCurrentItem(ui.viewPager.currentItem + 1, true)
        } else if(ui.viewPager.currentItem == count-1) {
            mOnboardingPresenter.showUserPosition()
        }

    }

    /**
     * On the first page back works as usual and leaves the activity. On any later page it steps
     * back one page instead.
     */
    override fun onBackPressed() {
        when (ui.viewPager.currentItem) {
            0 -> super.onBackPressed()
            else -> {
                ui.viewPager.setCurrentItem(ui.viewPager.currentItem - 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        componentManager().onboardingComponent.componentInstance.inject(this)
        super.onCreate(savedInstanceState)
        val decor = this.window.decorView
        // OR-ing the light-status-bar flag keeps the flags already set and asks for dark status
        // bar icons.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        ui = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(ui.root)

        // This must run after setContentView, because initViews reads ui.
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Rotation destroys the activity without finishing it, so the component and its presenter
        // survive the configuration change.
        if (isFinishing) {
            componentManager().onboardingComponent.clear()
        }
    }

    /**
     * The screen string travels to MainActivity as the "link_to" extra. Finishing removes
     * onboarding from the back stack.
     */
    override fun startMainActivity(screen: String) {
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra("link_to", screen)
        })
        this.finish()
    }
}
