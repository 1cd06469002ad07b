/*
 * Supplies Moxy with the single presenter field of OnboardingActivity, which gets an
 * OnboardingPresenter from the activity and assigns it to mOnboardingPresenter.
 */
package me.velnodor.android.app.ui.activity

import me.velnodor.android.app.presentation.presenter.OnboardingPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for OnboardingActivity, with a single presenter field.
 */
class `OnboardingActivity$$PresentersBinder` : PresenterBinder<OnboardingActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OnboardingActivity>> {
        // A second presenter on the activity would need its own field object in this list.
        return mutableListOf(MOnboardingPresenterBinder())
    }

    /**
     * The name must match the property mOnboardingPresenter in the activity.
     */
    inner class MOnboardingPresenterBinder : PresenterField<OnboardingActivity>("mOnboardingPresenter", null, OnboardingPresenter::class.java) {
        override fun bind(target: OnboardingActivity, presenter: MvpPresenter<*>) {
            target.mOnboardingPresenter = presenter as OnboardingPresenter
        }

        override fun providePresenter(delegateTag: OnboardingActivity): MvpPresenter<*> {
            // The presenter returned here must be an OnboardingPresenter, or the cast in bind
            // fails.
            return delegateTag.providePresenter()
        }
    }

}
