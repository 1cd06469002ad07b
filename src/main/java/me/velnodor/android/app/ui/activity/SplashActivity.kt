/*
 * Acts as a routing screen with no layout. onCreate injects the presenter and asks it to route.
 * The presenter answers with startOnboarding or startMainScreen, and each of these starts its
 * target and finishes this activity. The splash component is cleared only when the activity is
 * finishing.
 */
package me.velnodor.android.app.ui.activity

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.SplashPresenter
import me.velnodor.android.app.presentation.view.SplashView
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SplashActivity: MvpAppCompatActivity(), SplashView {

    @Inject
    @InjectPresenter
    lateinit var mSplashPresenter: SplashPresenter

    @ProvidePresenter
    fun providePresenter() = mSplashPresenter

    override fun startOnboarding() {
        startActivity(Intent(this, OnboardingActivity::class.java))
        this.finish()
    }

    override fun startMainScreen() {
        // Both transition animations are set to 0, so no transition animation plays when the main
        // screen opens.
        this.overridePendingTransition(0, 0)
        startActivity(Intent(this, MainActivity::class.java))
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        componentManager().splashComponent.componentInstance.inject(this)
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so Moxy has already attached this view to the presenter.
        mSplashPresenter.routeNextScreen()
    }

    override fun onDestroy() {
        if (isFinishing) {
            componentManager().splashComponent.clear()
        }
        super.onDestroy()
    }
}
