/*
 * Binds MustMatchFragment's single presenter field for Moxy. providePresenter goes through the
 * fragment's getPresenter, so Moxy receives the instance Dagger injected in onCreate. bind assigns
 * the resulting instance back to mMustMatchPresenter.
 */
package me.velnodor.android.app.ui.fragment

import java.util.ArrayList
import me.velnodor.android.app.presentation.presenter.MustMatchPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MustMatchFragment$$PresentersBinder` : PresenterBinder<MustMatchFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in MustMatchFragment>> {
    val list = ArrayList<PresenterField<in MustMatchFragment>>(1)
    list.add(MMustMatchPresenterBinder())
    return list
  }
  inner class MMustMatchPresenterBinder :
      PresenterField<MustMatchFragment>("mMustMatchPresenter", null, MustMatchPresenter::class.java) {
    override fun bind(presenterHolder: MustMatchFragment, delegatedPresenter: MvpPresenter<*>) {
      presenterHolder.mMustMatchPresenter = delegatedPresenter as MustMatchPresenter
    }

    override fun providePresenter(delegateHolder: MustMatchFragment): MvpPresenter<*> =
        delegateHolder.getPresenter()
  }
}
