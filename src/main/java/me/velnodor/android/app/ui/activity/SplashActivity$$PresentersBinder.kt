package me.velnodor.android.app.ui.activity

import me.velnodor.android.app.presentation.presenter.SplashPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for SplashActivity, with a single presenter field.
 */
class `SplashActivity$$PresentersBinder` : PresenterBinder<SplashActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SplashActivity>> {
        return mutableListOf(MSplashPresenterBinder())
    }

    /**
     * The name must match the property mSplashPresenter in the activity.
     */
    inner class MSplashPresenterBinder : PresenterField<SplashActivity>("mSplashPresenter", null, SplashPresenter::class.java) {
        override fun bind(target: SplashActivity, presenter: MvpPresenter<*>) {
            target.mSplashPresenter = presenter as SplashPresenter
        }

        override fun providePresenter(delegateTag: SplashActivity): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

}
