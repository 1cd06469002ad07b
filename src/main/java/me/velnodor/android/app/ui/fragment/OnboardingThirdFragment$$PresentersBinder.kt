/*
 * Supplies Moxy with the single presenter field of OnboardingThirdFragment. The binder's
 * providePresenter creates a new OnboardingThirdPresenter, and bind writes the presenter Moxy
 * returns into mOnboardingThirdPresenter.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.OnboardingThirdPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OnboardingThirdFragment$$PresentersBinder` :
    PresenterBinder<OnboardingThirdFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OnboardingThirdFragment>> {
        // Capacity 1 matches the one field added below.
        val list = ArrayList<PresenterField<in OnboardingThirdFragment>>(1)
        list.add(MOnboardingThirdPresenterBinder())
        return list
    }

    inner class MOnboardingThirdPresenterBinder() :
        PresenterField<OnboardingThirdFragment>(
            "mOnboardingThirdPresenter",
            null,
            OnboardingThirdPresenter::class.java
        ) {

        override fun bind(
            target: OnboardingThirdFragment,
            presenter: MvpPresenter<*>
        ) {
            // Fails with ClassCastException if the presenter stored under this tag is not an
            // OnboardingThirdPresenter.
            target.mOnboardingThirdPresenter = presenter as OnboardingThirdPresenter
        }

        override fun providePresenter(target: OnboardingThirdFragment): MvpPresenter<*> {
            return OnboardingThirdPresenter()
        }
    }
}
