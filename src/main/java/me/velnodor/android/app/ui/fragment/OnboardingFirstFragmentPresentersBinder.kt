/*
 * Binds OnboardingFirstFragment's single presenter field for Moxy. The fragment declares no
 * provider method, so unlike the other binders here, providePresenter builds a new
 * OnboardingFirstPresenter with its no-argument constructor. bind then writes that instance into
 * mOnboardingFirstPresenter.
 */
package me.velnodor.android.app.ui.fragment

import java.util.ArrayList
import me.velnodor.android.app.presentation.presenter.OnboardingFirstPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OnboardingFirstFragment$$PresentersBinder` : PresenterBinder<OnboardingFirstFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in OnboardingFirstFragment>> {
    val list = ArrayList<PresenterField<in OnboardingFirstFragment>>(1)
    list.add(MOnboardingFirstPresenterBinder())
    return list
  }
  inner class MOnboardingFirstPresenterBinder :
      PresenterField<OnboardingFirstFragment>("mOnboardingFirstPresenter", null, OnboardingFirstPresenter::class.java) {
    override fun bind(presenterHolder: OnboardingFirstFragment,
        delegatedPresenter: MvpPresenter<*>) {
      presenterHolder.mOnboardingFirstPresenter = delegatedPresenter as OnboardingFirstPresenter
    }

    override fun providePresenter(delegateHolder: OnboardingFirstFragment): MvpPresenter<*> =
        OnboardingFirstPresenter()
  }
}
