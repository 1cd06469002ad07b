/*
 * Tells Moxy how to fill LanguageListFragment's single presenter field, registered under the
 * field's name. Moxy gets the instance from providePresenter, which defers to the fragment's
 * getPresenter and so returns the Dagger-injected presenter. bind then writes the chosen instance
 * back into mLanguageListPresenter.
 */
package me.velnodor.android.app.ui.fragment

import java.util.ArrayList
import me.velnodor.android.app.presentation.presenter.LanguageListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LanguageListFragment$$PresentersBinder` : PresenterBinder<LanguageListFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in LanguageListFragment>> {
    val list = ArrayList<PresenterField<in LanguageListFragment>>(1)
    list.add(MLanguageListPresenterBinder())
    return list
  }
  inner class MLanguageListPresenterBinder :
      PresenterField<LanguageListFragment>("mLanguageListPresenter", null, LanguageListPresenter::class.java) {
    override fun bind(presenterHolder: LanguageListFragment, delegatedPresenter: MvpPresenter<*>)
        {
      presenterHolder.mLanguageListPresenter = delegatedPresenter as LanguageListPresenter
    }

    /**
     * Reads the injected lateinit field, so it must run after the injection in onCreate.
     */
    override fun providePresenter(delegateHolder: LanguageListFragment): MvpPresenter<*> =
        delegateHolder.getPresenter()
  }
}
