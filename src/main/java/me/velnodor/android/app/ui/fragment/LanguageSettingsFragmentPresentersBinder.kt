/*
 * Registers LanguageSettingsFragment's single presenter field with Moxy under the name
 * "languageSettingsPresenter". providePresenter returns the Dagger-injected instance through the
 * fragment's getPresenter. bind stores the instance Moxy settles on back into that field.
 */
package me.velnodor.android.app.ui.fragment

import java.util.ArrayList
import me.velnodor.android.app.presentation.presenter.LanguageSettingsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LanguageSettingsFragment$$PresentersBinder` : PresenterBinder<LanguageSettingsFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in LanguageSettingsFragment>> {
    val list = ArrayList<PresenterField<in LanguageSettingsFragment>>(1)
    list.add(LanguageSettingsPresenterBinder())
    return list
  }
  inner class LanguageSettingsPresenterBinder :
      PresenterField<LanguageSettingsFragment>("languageSettingsPresenter", null, LanguageSettingsPresenter::class.java) {
    override fun bind(presenterHolder: LanguageSettingsFragment,
        delegatedPresenter: MvpPresenter<*>) {
      presenterHolder.languageSettingsPresenter = delegatedPresenter as LanguageSettingsPresenter
    }

    /**
     * Depends on onCreate having injected the field first, or the lateinit read throws.
     */
    override fun providePresenter(delegateHolder: LanguageSettingsFragment): MvpPresenter<*> =
        delegateHolder.getPresenter()
  }
}
