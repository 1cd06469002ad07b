/*
 * Tells Moxy about the single presenter field of ChangeStatusFragment. It registers one
 * PresenterField tagged "changeStatusPresenter" with no presenter id. The field obtains the
 * presenter instance through the fragment's providePresenter and writes the presenter Moxy
 * attaches back into the fragment's field.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.ChangeStatusPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ChangeStatusFragment$$PresentersBinder` : PresenterBinder<ChangeStatusFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ChangeStatusFragment>> {
        val list: MutableList<PresenterField<in ChangeStatusFragment>> =
            ArrayList(1)
        list.add(ChangeStatusPresenterBinder())
        return list
    }

    inner class ChangeStatusPresenterBinder :
        PresenterField<ChangeStatusFragment>("changeStatusPresenter", null, ChangeStatusPresenter::class.java) {
        override fun bind(
            delegateTarget: ChangeStatusFragment,
            presenter: MvpPresenter<*>,
        ) {
            // The cast matches the ChangeStatusPresenter class declared for this field.
            delegateTarget.changeStatusPresenter = (presenter as ChangeStatusPresenter)
        }

        override fun providePresenter(delegateTarget: ChangeStatusFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
