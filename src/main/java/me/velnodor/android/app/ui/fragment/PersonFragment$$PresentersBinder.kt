/*
 * Lets Moxy obtain PersonFragment's presenter from the fragment itself. providePresenter calls
 * initPersonPresenter, which hands back the injected instance with its person id set, and bind
 * writes the presenter Moxy keeps back into personPresenter.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.PersonPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Helper class that provides MvpPresenter for target Fragment.
 */
class `PersonFragment$$PresentersBinder` : PresenterBinder<PersonFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PersonFragment>> {
        val list: MutableList<PresenterField<in PersonFragment>> = java.util.ArrayList(1)
        list.add(PersonPresenterBinder())
        return list
    }

    inner class PersonPresenterBinder :
        PresenterField<PersonFragment>("personPresenter", null, PersonPresenter::class.java) {
        override fun bind(target: PersonFragment, presenter: MvpPresenter<*>) {
            target.personPresenter = presenter as PersonPresenter
        }

        override fun providePresenter(target: PersonFragment): MvpPresenter<*> {
            // Works only after PersonFragment.onCreate has run inject, since personPresenter is
            // lateinit until then.
            return target.initPersonPresenter()
        }
    }
}
