/*
 * Supplies Moxy with the single presenter field of OnboardingSecondFragment. getPresenterFields
 * returns one binder: its providePresenter builds a fresh OnboardingSecondPresenter, and its bind
 * stores the presenter Moxy hands back in the fragment's mOnboardingSecondPresenter.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.OnboardingSecondPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OnboardingSecondFragment$$PresentersBinder` :
    PresenterBinder<OnboardingSecondFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OnboardingSecondFragment>> {
        val list = ArrayList<PresenterField<in OnboardingSecondFragment>>(1)
        list.add(MOnboardingSecondPresenterBinder())
        return list
    }

    inner class MOnboardingSecondPresenterBinder() :
        PresenterField<OnboardingSecondFragment>(
            "mOnboardingSecondPresenter",
            null,
            OnboardingSecondPresenter::class.java
        ) {

        override fun bind(
            target: OnboardingSecondFragment,
            presenter: MvpPresenter<*>
        ) {
            // The unchecked cast throws ClassCastException if Moxy passes a presenter of another
            // type for this tag.
            target.mOnboardingSecondPresenter = presenter as OnboardingSecondPresenter
        }

        override fun providePresenter(target: OnboardingSecondFragment): MvpPresenter<*> {
            return OnboardingSecondPresenter()
        }
    }
}
